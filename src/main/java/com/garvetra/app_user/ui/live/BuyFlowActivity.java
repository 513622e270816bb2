/*
 * Screen for buying live-stream traffic. `initData` shows the remaining traffic and requests the
 * list of traffic packages. The reply fills a three-column grid; when a request fails or has no
 * data array, the grid gets an empty list. Tapping a package marks it as the adapter's current
 * index and writes its price into the submit button text. The close button finishes the screen,
 * and the protocol text loads the "user_agreement" content into a web page.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.live.adapter.BuyFlowAdapter;
import com.garvetra.app_user.ui.live.api.LiveApi;
import com.garvetra.app_user.ui.live.model.LiveFlowModel;
import com.garvetra.app_user.view.web.WebViewActivity;

import function.base.activity.BaseActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BuyFlowActivity extends BaseActivity {

    @BindView(R.id.top_img)
    ImageView mTopImg;
    @BindView(R.id.surplus_flow_tv)
    TextView mSurplusFlowTV;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.protocol_tv)
    TextView mProtocolTV;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    private BuyFlowAdapter mAdapter;
    private List<LiveFlowModel> mLiveFlowModelList = new ArrayList<>()  ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_flow;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("购买直播流量").builder();
    }

    @Override
    protected void initView() {

        // The column count of 3 matches the span count given to the spacing decoration below. The
        // two must change together, or the item gaps will be misaligned.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));

        mAdapter = new BuyFlowAdapter();

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(3, DimensUtils.dip2px(this, 6), false));
        // The whole list is refreshed so the old selection is redrawn without its highlight. The
        // button then shows the tapped package's price; for example, a price of 30 gives
        // "确认充值(￥30)".
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mAdapter.setCurIndex(position);
                mAdapter.notifyDataSetChanged();
                LiveFlowModel liveFlowModel = (LiveFlowModel) adapter.getItem(position);
                mSubmitBtn.setText(String.format("确认充值(￥%s)", liveFlowModel.getPrice()));
            }
        });

    }

    @Override
    protected void initData() {

        // The callback writes the returned count into "直播剩余流量：%sG". For example, 5 gives
        // "直播剩余流量：5G".
        CommonApiHelper.getInstance().getSurplusFlow(this,false, (count)-> mSurplusFlowTV.setText(String.format("直播剩余流量：%sG", count)));
        getFlowList();
    }

    /**
     * Every path ends in `initFlowData`: a filtered error or a missing "data" array gives an empty
     * list, so the grid is always attached once the reply arrives.
     */
    private void getFlowList(){
        new LiveApi(this, (successResult -> {
            if (ApiHelper.filterError(successResult)){
                JSONArray jsonArray = JSONUtils.getJSONArray(successResult.responseData, "data", null);
                if(jsonArray!=null){
                    ArrayList<LiveFlowModel> list = JSONUtils.getObjectList(jsonArray, LiveFlowModel.class);
                    initFlowData(list);
                }else {
                    initFlowData(new ArrayList<>());
                }
            }else{
                initFlowData(new ArrayList<>());
            }
        })).getFlowList(true);
    }

    private void initFlowData(ArrayList<LiveFlowModel> list){
        // The adapter is attached only when package data arrives, so the grid stays without an
        // adapter until then.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(list);
    }

    /**
     * Only the close button and the protocol text are routed here; other ids fall through the
     * switch without any action.
     */
    @OnClick({R.id.live_close_btn, R.id.protocol_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_close_btn:
                finish();
                break;
            case R.id.protocol_tv:
                // The agreement page opens only after `getWebContent` calls back. Its descriptions
                // become the web page content, under the title "用户充值协议".
                CommonApiHelper.getInstance().getWebContent(this, "user_agreement", (appConfigModel)-> WebViewActivity.start(this,"用户充值协议",appConfigModel.getDescriptions()));
                break;
        }
    }

}
