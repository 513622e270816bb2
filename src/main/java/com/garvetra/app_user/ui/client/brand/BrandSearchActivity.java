/*
 * Shows a brand goods list that can be switched between a one-column list and a two-column grid,
 * with price and sales sort headers. initData requests the goods once and parses the "data" array
 * into datas. datas is the shared cache that both adapters are filled from. The parity of
 * isGridLayout decides which adapter is on screen, both when results arrive and when the layout
 * button is tapped. Tapping outside the focused view hides the soft keyboard.
 */
package com.garvetra.app_user.ui.client.brand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.SearchGridAdapter;
import com.garvetra.app_user.adapter.SearchLinearAdapter;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.brand.store.popup.StoreGoodsSortPopup;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.system.KeyBoardUtils;
import function.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 品牌搜索界面
 */
public class BrandSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    SuperShapeEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.jiage_tv)
    TextView jiageTv;
    @BindView(R.id.jiage_img)
    ImageView jiageImg;
    @BindView(R.id.jiage)
    LinearLayout jiage;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.xiaoliang_img)
    ImageView xiaoliangImg;
    @BindView(R.id.xiaoliang)
    LinearLayout xiaoliang;
    @BindView(R.id.tuijian_img)
    ImageView tuijianImg;
    @BindView(R.id.tuijian)
    LinearLayout tuijian;
    @BindView(R.id.pailiegeshi)
    ImageView pailiegeshi;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    /**
     * Counts layout-button taps. Even means list and odd means grid: 0 is the list at start, 1 is
     * the grid after one tap, and 2 is the list again.
     */
    private int isGridLayout = 0;
    private SearchLinearAdapter linearAdapter;
    private SearchGridAdapter gridAdapter;
    /**
     * Passed to the sort popups as the currently checked option. saleNumAsc plays the same role
     * for the sales popup.
     */
    private int priceAsc = 0;
    private int saleNumAsc = 0;

    /**
     * Holds the last parsed result so a layout switch can refill the new adapter without a new
     * request.
     */
    private ArrayList<GoodsModel> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // Starts in list mode to match the initial isGridLayout of 0. gridAdapter stays null until
        // the first switch to grid.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        linearAdapter = new SearchLinearAdapter();
        recyclerview.setAdapter(linearAdapter);
    }

    @Override
    protected void initData() {
        // The callback runs when the response arrives. The list only changes if
        // ApiHelper.filterError accepts the result, and the request arguments are fixed values.
        new BrandGoodsApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                try {
                    JSONArray data = baseRestApi.responseData.getJSONArray("data");
                    Gson gson = new Gson();
                    //解析数据类型为类名.class,普通list的类型可以直接用
                    datas = gson.fromJson(data.toString(), new TypeToken<ArrayList<GoodsModel>>() {
                    }.getType());
                    // Fills whichever adapter the current layout shows.
                    if (isGridLayout % 2 == 0) {
                        // The adapter is chosen by the parity at response time, so a layout switch
                        // made before the response still gets filled.
                        linearAdapter.setNewData(datas);
                    } else {
                        gridAdapter.setNewData(datas);
                    }
                } catch (JSONException e) {
                    // A missing or malformed "data" array leaves datas and both adapters
                    // unchanged.
                    e.printStackTrace();
                }
            }
        }).getGoodsList("", "", "1", "0", "10", "0", "0");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked. The event is always passed on to super, so views
        // still receive it after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 启动这个Activity的最合适的方式
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BrandSearchActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.jiage, R.id.xiaoliang, R.id.pailiegeshi, R.id.tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed, so a whitespace-only entry counts as empty and shows the
                // toast.
                if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                }
                break;
            case R.id.jiage:
                // Both headers are greyed before a popup opens, so only the sort being edited
                // stands out. The sales case below does the same.
                clearView();
                showPricePopup();
                break;
            case R.id.xiaoliang:
                clearView();
                showSaleNumPopup();
                break;
            case R.id.tuijian:
                break;
            case R.id.pailiegeshi:
                // Each tap builds a new layout manager and a new adapter and fills it from datas.
                // With 2 spans, the grid lays out items in pairs.
                isGridLayout += 1;
                if (isGridLayout % 2 == 0) {
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    linearAdapter = new SearchLinearAdapter();
                    recyclerview.setAdapter(linearAdapter);
                    linearAdapter.setNewData(datas);
                } else {
                    recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
                    gridAdapter = new SearchGridAdapter();
                    recyclerview.setAdapter(gridAdapter);
                    gridAdapter.setNewData(datas);
                }

                break;
        }
    }

    /**
     * Resets both sort headers to grey text and the grey down arrow.
     */
    private void clearView() {
        jiageTv.setTextColor(Color.parseColor("#666666"));
        xiaoliangTv.setTextColor(Color.parseColor("#666666"));
        jiageImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        xiaoliangImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

    /**
     * Anchors a three-option popup under the price header, with priceAsc as the checked option.
     */
    private void showPricePopup() {
        List<String> mData = new ArrayList<>();
        mData.add("默认");
        mData.add("升序");
        mData.add("降序");
        StoreGoodsSortPopup storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(this)
                .atView(jiage)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(new StoreGoodsSortPopup(this, priceAsc, mData));
        storeGoodsSortPopup.show();
    }

    /**
     * 销量
     */
    private void showSaleNumPopup() {
        List<String> mData = new ArrayList<>();
        mData.add("默认");
        mData.add("升序");
        mData.add("降序");
        StoreGoodsSortPopup storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(this)
                .atView(xiaoliang)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(new StoreGoodsSortPopup(this, saleNumAsc, mData));
        storeGoodsSortPopup.show();
    }
}
