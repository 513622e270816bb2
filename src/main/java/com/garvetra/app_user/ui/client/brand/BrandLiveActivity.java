/*
 * Lists brands in a two-column staggered grid and loads each page from BrandApi.livingBrandList
 * using the current industry and investment-amount filters. Two popups anchored to the filter bars
 * set those filters. ClassifyPopup fills the three industry ids, SelectMoneyPop fills
 * minInvestMoney and maxInvestMoney, and each choice calls refresh() so the next request uses the
 * new values. The amount options load asynchronously in initData, and their arrival drops the
 * cached money popup. Tapping an item opens StoreDetailActivity for that brand.
 */
package com.garvetra.app_user.ui.client.brand;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.InvestAmountModel;
import com.garvetra.app_user.popup.ClassifyPopup;
import com.garvetra.app_user.popup.SelectMoneyPop;
import com.garvetra.app_user.ui.client.brand.api.BrandApi;
import com.garvetra.app_user.ui.client.brand.viewholder.BrandLiveListViewHolder;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;

import function.base.activity.RefreshActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

public class BrandLiveActivity extends RefreshActivity {

    private ClassifyPopup classifyPopup;
    private ArrayList<InvestAmountModel> investAmountModels;
    /**
     * Set together by the ClassifyPopup callback. They stay null until the user picks an industry
     * and are passed unchanged to the list request.
     */
    private String industryOneId,industryTwoId,industryThreeId;
    private InvestAmountModel selectInvestAmountModel;
    /**
     * Derived from the chosen amount option's range. Either one is null when that side of the
     * range is open, and both are null before any pick.
     */
    String minInvestMoney, maxInvestMoney;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.type)
    LinearLayout type;
    @BindView(R.id.jine_tv)
    TextView jineTv;
    @BindView(R.id.jine_img)
    ImageView jineImg;
    @BindView(R.id.jine)
    LinearLayout jine;
    SelectMoneyPop selectMoneyPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brandlive;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("品牌商直播中").builder();
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns stacked vertically. The item animator is removed so item changes are not
        // animated.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10, 2));
    }

    @Override
    public void loadListData() {
        BrandApi brandApi = new BrandApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "list", null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> list = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    setListData(list);
                }
            }
        });
        brandApi.livingBrandList(kPage, minInvestMoney, maxInvestMoney, industryOneId, industryTwoId, industryThreeId);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BrandLiveListViewHolder(inflateContentView(R.layout.item_first_nearby_new));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object msgEntity) {
        BrandLiveListViewHolder baseViewHolder = (BrandLiveListViewHolder) holder;
        BrandModel brandModel = (BrandModel) msgEntity;
        baseViewHolder.updateUI(this, brandModel);
        baseViewHolder.itemView.setOnClickListener(view -> {
            StoreDetailActivity.showBrandDetailActivity(this,String.valueOf(brandModel.getId()));
        });
    }

    @Override
    protected void initData() {
        // This is filled asynchronously. showAllMoney reads it when it builds the popup, so any
        // popup built earlier is dropped here and built again with the loaded list.
        CommonApiHelper.getInstance().getInvestAmountList(this, data -> {
            investAmountModels = data;
            selectMoneyPop = null;
        });
        // The list starts with two default-constructed BrandModel entries before any response has
        // been received.
        ArrayList<BrandModel> list=new ArrayList<>();
        list.add(new BrandModel());
        list.add(new BrandModel());
        setListData(list);
    }

    @OnClick({R.id.type, R.id.jine})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type:
                showSelectClassify();
                break;
            case R.id.jine:
                showAllMoney();
                break;
        }
    }

    /**
     * 显示行业
     */
    public void showSelectClassify() {
        // Built on the first tap only, and later taps show the same instance.
        if (classifyPopup == null) {
            // The callback replaces all three industry ids at once, shows the chosen text on the
            // bar and reloads.
            classifyPopup = new ClassifyPopup(this, (onetId, twoId, threeId, text) -> {
                industryOneId=onetId;
                industryTwoId=twoId;
                industryThreeId=threeId;
                typeTv.setText(text);
                refresh();
            });
        }
        // Anchored at the type bar with both the dimmed and the blurred background turned off.
        new XPopup.Builder(this)
                .atView(type)
                .hasShadowBg(false) // 去掉半透明背景
                .setPopupCallback(new SimpleCallback() {
                }).hasBlurBg(false)
                .asCustom(classifyPopup)
                .show();
    }


    /**
     * 显示投资金额
     */
    public void showAllMoney() {

        // The popup is built with the list as it is at that moment. It is built again once the
        // amount list has loaded.
        if (selectMoneyPop == null) {
            selectMoneyPop = new SelectMoneyPop(this, investAmountModels);
            selectMoneyPop.setICallback((t, text) -> {
                jineTv.setText(text);
                selectInvestAmountModel = t;
                // range is in 万: type 1 is below it, type 2 above it, type 3 runs "min-max".
                String[] ends = t.getRange().replaceAll("[^0-9.-]", "").split("-");
                minInvestMoney = t.getType() == 1 ? null : ends[0];
                maxInvestMoney = t.getType() == 2 ? null : ends[ends.length - 1];
                refresh();
            });
        }

        // The 30dp horizontal offset is converted to pixels with dip2px before the popup is placed
        // at the jine bar.
        new XPopup.Builder(this)
                .atView(jine)
                .offsetX(DimensUtils.dip2px(this, 30))
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                }).hasBlurBg(false)
                .asCustom(selectMoneyPop)
                .show();
    }

    /**
     * Resets both bar labels to grey text and both arrows to the grey down icon.
     */
    private void clearView(){
        typeTv.setTextColor(Color.parseColor("#666666"));
        jineTv.setTextColor(Color.parseColor("#666666"));
        typeImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        jineImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }
}
