/*
 * Shows recommended brands in the RefreshActivity list and requests each page from
 * BrandApi.getCategoryBrandList using the current industry and investment filters. Every item is
 * bound with HotBrandLiveViewHolder. The screen reuses the activity_brandlive layout and its
 * filter bars. ClassifyPopup sets the three industry ids, SelectMoneyPop sets the money bounds,
 * and each pick calls refresh(). The amount options load in initData and clear the cached money
 * popup so it is built again with them. Item spacing comes from getSpacingInPixels, not from a
 * decoration added in initView.
 */
package com.garvetra.app_user.ui.client.brand;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.garvetra.app_user.ui.client.brand.viewholder.HotBrandLiveViewHolder;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;

import function.base.activity.RefreshActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class BrandRecommendActivity extends RefreshActivity {

    private ClassifyPopup classifyPopup;
    private ArrayList<InvestAmountModel> investAmountModels;
    /**
     * Filled by the ClassifyPopup callback. They stay null until a pick and are sent unchanged
     * with the request.
     */
    private String industryOneId,industryTwoId,industryThreeId;
    private InvestAmountModel selectInvestAmountModel;
    /**
     * Derived from the chosen amount option. Each is null when that side of the range is open or
     * when nothing has been picked.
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
        NavigationBar.getInstance(this).setTitle("推荐品牌").builder();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        BrandApi brandApi=new BrandApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "list", null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> list = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    setListData(list);
                }
            }
        });
        brandApi.getCategoryBrandList(kPage,minInvestMoney,maxInvestMoney,industryOneId,industryTwoId,industryThreeId);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new HotBrandLiveViewHolder(inflateContentView(R.layout.item_hot_brand_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object msgEntity) {
        HotBrandLiveViewHolder baseViewHolder = (HotBrandLiveViewHolder) holder;
        BrandModel brandModel = (BrandModel) msgEntity;
        baseViewHolder.updateUI(this, brandModel);

    }

    @Override
    protected void initData() {
        // The amount options arrive asynchronously. showAllMoney uses them when it creates the
        // popup, so a popup built before they arrive is dropped here.
        CommonApiHelper.getInstance().getInvestAmountList(this, data -> {
            investAmountModels = data;
            selectMoneyPop = null;
        });
        // Two default-constructed BrandModel entries are set before any response has been
        // received.
        ArrayList<BrandModel> list=new ArrayList<>();
        list.add(new BrandModel());
        list.add(new BrandModel());
        setListData(list);
    }

    @OnClick({R.id.type, R.id.jine})
    @Override
    public void onClick(View view) {
        // Both filter bars arrive here through their bindings. Any other id matches no case.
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
        // Built on the first tap only, and later taps reopen the same instance.
        if (classifyPopup == null) {
            classifyPopup = new ClassifyPopup(this, (onetId, twoId, threeId, text) -> {
                industryOneId=onetId;
                industryTwoId=twoId;
                industryThreeId=threeId;
                typeTv.setText(text);
                refresh();
            });
        }
        new XPopup.Builder(this)
                .atView(type)
                .hasShadowBg(false) // 去掉半透明背景
                .hasBlurBg(false)
                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(classifyPopup)
                .show();
    }


    /**
     * 显示投资金额
     */
    public void showAllMoney() {

        // Built once, and built again after the amount options arrive.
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

        // Placed at the jine bar and shifted by 30dp converted to pixels. Unlike
        // showSelectClassify, no popup callback is attached.
        new XPopup.Builder(this)
                .atView(jine)
                .offsetX(DimensUtils.dip2px(this, 30))
                .hasShadowBg(false)
                .hasBlurBg(false)
                .asCustom(selectMoneyPop)
                .show();
    }

    /**
     * Returns both labels to grey text and both arrows to the grey down icon.
     */
    private void clearView(){
        typeTv.setTextColor(Color.parseColor("#666666"));
        jineTv.setTextColor(Color.parseColor("#666666"));
        typeImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        jineImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

}
