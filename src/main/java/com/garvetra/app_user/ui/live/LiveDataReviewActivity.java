/*
 * Shows the review after a live broadcast ends. It is launched through
 * `showLiveDataReviewActivity`, which puts a LiveInfo in the intent. `initView` reads that
 * LiveInfo back, and `initData` sets up a two-column statistics grid and a goods-sales list before
 * calling `get_end_data`. That method sends the close-live request with the room's ids. From the
 * reply it builds four statistic cells, fills the sales list and formats the total broadcast time.
 * Because the request uses `liveInfo`, the intent extra must already have been read when
 * `get_end_data` runs.
 */
package com.garvetra.app_user.ui.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.roomutil.commondef.LiveInfo;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.live.adapter.LiveDataViewGridAdapter;
import com.garvetra.app_user.ui.live.adapter.LiveGoodsSaleAdapter;
import com.garvetra.app_user.ui.live.common.msg.LiveEndEntity;
import com.garvetra.app_user.ui.live.model.LiveDataViewModel;

import function.base.activity.BaseActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.TimeUtils;
import function.utils.statusbar.StatusBarUtil;
import function.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//数据回顾
public class LiveDataReviewActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.total_time_tv)
    TextView mTotalTimeTV;
    @BindView(R.id.grid_recyclerView)
    RecyclerView mGridRecyclerView;
    @BindView(R.id.sale_recyclerView)
    RecyclerView mSaleRecyclerView;
    private LiveDataViewGridAdapter mAdapter;
    private LiveGoodsSaleAdapter mSaleAdapter;
    private List<LiveDataViewModel> liveDataViewModels;
    private LiveInfo liveInfo;

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * The LiveInfo is passed through the intent as a Serializable under "liveInfo", the same key
     * `initView` reads back.
     */
    public static void showLiveDataReviewActivity(Context context,LiveInfo liveInfo) {
        Intent intent = new Intent(context, LiveDataReviewActivity.class);
        intent.putExtra("liveInfo",liveInfo);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDataBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_data_review;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

        // Without this extra, `liveInfo` stays null, and the close-live call in `get_end_data`
        // would fail when it reads the ids.
        liveInfo = (LiveInfo) getIntent().getSerializableExtra("liveInfo");
        StatusBarUtil.setTransparentForWindow(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_btn){
            finish();
        }
    }

    @Override
    protected void initData() {

        // A new list is created for each `initData` call, so the grid only holds the four cells
        // from the latest reply.
        liveDataViewModels = new ArrayList<>();
        mGridRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LiveDataViewGridAdapter();
        mGridRecyclerView.setNestedScrollingEnabled(false);
        mGridRecyclerView.setHasFixedSize(true);
        // The decoration's span count of 2 matches the grid's column count; keep them in step.
        mGridRecyclerView.addItemDecoration(new SpaceItemDecoration(2, DimensUtils.dip2px(this, 57), false));
        mGridRecyclerView.setAdapter(mAdapter);

        mSaleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSaleAdapter = new LiveGoodsSaleAdapter();
        mSaleRecyclerView.setNestedScrollingEnabled(false);
        mSaleRecyclerView.setHasFixedSize(true);
        mSaleRecyclerView.setAdapter(mSaleAdapter);

        get_end_data();

    }

    /**
     * The request that closes the live broadcast also returns the end-of-live statistics, so this
     * screen both ends the broadcast and displays its results.
     */
    private void get_end_data() {
        DynamicApi dynamicApi = new DynamicApi(this,successResult -> {
            if (ApiHelper.filterError(successResult)){
                LiveEndEntity liveEndEntity = JSONUtils.getObject(successResult.responseData, LiveEndEntity.class);
                // The cells are added in this fixed order: viewers, likes, comments, new follows.
                // Each cell pairs a label and an icon with one field of the reply.
                liveDataViewModels.add(new LiveDataViewModel("总观看人数",R.mipmap.icon_zgkrs, liveEndEntity.getWatchNum()));
                liveDataViewModels.add(new LiveDataViewModel("点赞人数",R.mipmap.icon_zlwb, liveEndEntity.getPointNum()));
                liveDataViewModels.add(new LiveDataViewModel("评论人数",R.mipmap.icon_zdzs, liveEndEntity.getCommentNum()));
                liveDataViewModels.add(new LiveDataViewModel("新增关注",R.mipmap.icon_xzfss, liveEndEntity.getFansNum()));
                mAdapter.setNewInstance(liveDataViewModels);
                mSaleAdapter.setNewInstance(liveEndEntity.getUserLiveBroadcastRecordGoodsVo());
                try {
                    // The cumulative time is read as seconds and multiplied by 1000 to get
                    // milliseconds for the Date. For example, "3600" becomes 3,600,000 ms. Text
                    // that is not a number is only logged, and the duration text stays as it was.
                    long timel = Long.parseLong(liveEndEntity.getCumulativeTime())*1000;
                    mTotalTimeTV.setText("直播时长："+ TimeUtils.date2Hours(new Date(timel)));
                }catch (Exception e){
                    Logger.e(e.toString());
                }
            }
        });
        dynamicApi.closeLive(liveInfo.getLive_id(),liveInfo.getRoomId());
    }
}
