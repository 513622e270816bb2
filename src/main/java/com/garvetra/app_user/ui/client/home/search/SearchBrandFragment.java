/*
 * Loads brands from SearchApi page by page and binds each to a card with name, description, fee
 * range, image and fixed tags. Two header buttons open popups. One is an industry picker whose
 * listener stores three levels of industry id. The other is an investment-amount list built from a
 * second request made once in initData. Each pick, like each bus search, calls resetInfo before
 * loadListData, so the list restarts from the first page with the new filters.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.logger.Logger;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.ClassifyPopClickListener;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.InvestAmountModel;
import com.garvetra.app_user.popup.ClassifyPopup;
import com.garvetra.app_user.ui.brand.store.popup.StoreGoodsSortPopup;
import com.garvetra.app_user.ui.client.shop.api.SearchApi;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.adapter.viewholder.ListviewViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.ListRefreshState;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Brand search list. Its filters are three levels of industry id and an investment amount id, all
 * held as strings, with "" or null meaning unset. It reloads when the bus posts the brand page
 * type.
 */
public class SearchBrandFragment extends RefreshFragment {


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
    /**
     * Built on the first amount tap and reused afterwards, so its labels and callback stay those
     * of that first build.
     */
    private StoreGoodsSortPopup mStoreGoodsSortPopup;


    private ArrayList<BrandModel> datas = new ArrayList<>();
    /**
     * Replaced wholesale by the parsed reply of getInvestAmountList.
     */
    private ArrayList<InvestAmountModel> investAmountModels = new ArrayList<>();

    private String keyword = "";
    private int page = 1;
    private String industryOneId = "";//品牌商的一级行业
    private String industryTwoId = "";//品牌商的二级行业
    private String industryThreeId = "";//品牌商的三级行业
    private String investAmountId = "";//投资金额
    private BasePopupView popChooseBrandStyleView;
    /**
     * Passed to the amount popup as its initial selection; nothing shown here changes it from 0.
     */
    private int mPriceIndex = 0;
    /**
     * Labels for the amount popup; null until the amount reply is parsed.
     */
    private List<String> showAmount;
    /**
     * Id of each amount entry in reply order; the popup's chosen index is looked up here.
     */
    private int[] showAmountId;
    /**
     * The host activity's search box, found through the activity in initData; refresh reads the
     * keyword from it.
     */
    EditText etSearch;
    /**
     * Built in initData and handed to each new ClassifyPopup, so every industry pick runs the same
     * steps.
     */
    private ClassifyPopClickListener classifyPopClickListener;

    /**
     * industryOneId is "" in the tabbed layout and the caller's cateId in brand-only mode. Both are
     * kept in the arguments, so a fragment the system re-creates (through the no-argument
     * constructor) reads them back in onAttach.
     */
    public SearchBrandFragment(String keyword, String industryOneId) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("industryOneId", industryOneId);
        setArguments(bundle);
    }

    /**
     * Leaves keyword and industries at their "" defaults unless arguments were set.
     */
    public SearchBrandFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments the defaults stay; with them both fields are overwritten, even by null
        // values.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            industryOneId = getArguments().getString("industryOneId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_brand;
    }

    @Override
    protected void initData() {
        // Looked up on the activity, not on the fragment's own view, because the box belongs to
        // the host's layout.
        etSearch = getActivity().findViewById(R.id.edt_search_info);
        // A picked industry returns to page 1, stores its three levels, shows its name and reloads.
        classifyPopClickListener = (oneId, twoId, threeId, name) -> {
            resetInfo();
            industryOneId = oneId;
            industryTwoId = twoId;
            industryThreeId = threeId;
            typeTv.setText(name);
            loadListData();
        };
        // Runs once here; until it succeeds the amount button does nothing.
        getInvestAmountList();
    }

    @Override
    public void loadListData() {
        // Every path ends in setListData, with an empty list when the call fails or the reply
        // carries no "data" array.
        SearchApi searchApi = new SearchApi(getContext(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    setListData(brandModels);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });

        // kPage selects the page; resetInfo sets it to 1 before a filter or keyword reload.
        searchApi.searchBrand(industryOneId, industryThreeId, industryTwoId, investAmountId, keyword, 0, kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_canyin_brand));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        BrandModel brandMode = (BrandModel) data;
        baseViewHolder.setText(R.id.txt_goods_name, brandMode.getName());
        baseViewHolder.setText(R.id.tv_content, brandMode.getDescriptions());
        // Shows the fee range as min-max, e.g. 5 and 20 give "5-20".
        baseViewHolder.setText(com.wb.base.R.id.tv_price, brandMode.getJoinMinFee() + "-" + brandMode.getJoinMaxFee());
        SuperShapeImageView img_main = (SuperShapeImageView) baseViewHolder.findViewById(R.id.iv_goods_image);
        ImageLoader.loadImage(getContext(), img_main, brandMode.getImgUrl());

        TagCloudLayout tagCloudLayout = (TagCloudLayout) baseViewHolder.findViewById(R.id.tag_brand);

        // The same three labels appear on every row; they do not come from BrandModel.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("加盟预约");
        arrayList.add("品牌认证");
        arrayList.add("总部培训");
        CommonListAdapter<String> commonListAdapter = new CommonListAdapter<String>(getContext(), R.layout.tag_brand_layout, arrayList) {
            @Override
            public void convert(ListviewViewHolder holder, String s, int position) {
                SuperShapeTextView tv_deviceNo = (SuperShapeTextView) holder.findViewById(R.id.tv_lable);
                tv_deviceNo.setText(s);

            }
        };
        tagCloudLayout.setAdapter(commonListAdapter);


    }

    @OnClick({R.id.jine, R.id.type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jine:
                // Stops the popup from opening before the amount list has loaded or when it came
                // back empty.
                if (showAmount != null && showAmount.size() > 0) {
                    showPopAmount();
                }
                break;
            case R.id.type:
                showPopIndustry();
                break;
        }
    }

    /**
     * Gson turns the "data" array into InvestAmountModel objects. A reply without that array
     * throws JSONException, which is only printed, leaving showAmount null.
     */
    private void getInvestAmountList() {
        SearchApi searchApi = new SearchApi(getContext(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                try {
                    investAmountModels = new Gson().fromJson(baseRestApi.responseData.getJSONArray("data").toString(), new TypeToken<ArrayList<InvestAmountModel>>() {
                    }.getType());
                    setAmountShowList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        searchApi.investAmountList();
    }

    /**
     * Label wording depends on each entry's type: with range R, type 1 reads 小于R, type 2 reads 大于R
     * and type 3 reads R之间.
     */
    private void setAmountShowList() {
        showAmount = new ArrayList<>();
        showAmountId = new int[investAmountModels.size()];
        for (int i = 0; i < investAmountModels.size(); i++) {
            if (investAmountModels.get(i).getType() == 1) {
                showAmount.add("小于" + investAmountModels.get(i).getRange());
            } else if (investAmountModels.get(i).getType() == 2) {
                showAmount.add("大于" + investAmountModels.get(i).getRange());
            } else if (investAmountModels.get(i).getType() == 3) {
                showAmount.add(investAmountModels.get(i).getRange() + "之间");
            }
            showAmountId[i] = investAmountModels.get(i).getId();
        }
    }


    //处理弹窗 加载价格排序的弹窗
    private void showPopAmount() {
        // Only the first call creates the popup; later calls show the same instance.
        if (EmptyUtil.isEmpty(mStoreGoodsSortPopup)) {
            mStoreGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getContext())
                    .atView(jineTv)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .hasShadowBg(false).autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                    }) // 设置弹窗显示和隐藏的回调监听
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(new StoreGoodsSortPopup(getContext(), mPriceIndex, showAmount));
            mStoreGoodsSortPopup.setSelectSortResultCallback((sort, title) -> {
                Logger.e("sort==>" + sort + "title==>" + title);
                resetInfo();
                // The chosen index maps to an id, e.g. index 1 with ids {4, 7, 9} sends "7" as
                // investAmountId.
                investAmountId = showAmountId[sort] + "";
                jineTv.setText(title);
                loadListData();
            });
        }
        mStoreGoodsSortPopup.show();
    }

    /**
     * Each filter or search reload calls this first, so results restart at page one.
     */
    private void resetInfo() {
        page = 1;
        // The reply then replaces the rows instead of being added to them.
        _RefreshState = ListRefreshState.LS_Refresh;
        kPage = 1;
    }

    //筛选
    private void showPopIndustry() {
        // A new picker is made on each tap, so each tap starts with a fresh popup.
        ClassifyPopup classifyPopup = new ClassifyPopup(getContext(), classifyPopClickListener);
        popChooseBrandStyleView = new XPopup.Builder(getContext())
                .atView(type)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                }) // 设置弹窗显示和隐藏的回调监听
                .asCustom(classifyPopup);
        popChooseBrandStyleView.show();
    }

    private void clearView() {
        typeTv.setTextColor(Color.parseColor("#666666"));
        jineTv.setTextColor(Color.parseColor("#666666"));
        typeImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        jineImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

    /**
     * The bus calls this for every posted PageType, and only the brand type reloads here, with the
     * keyword now in the host's search box when it has one.
     */
    @Subscribe
    public void refresh(PageType pageType) {
        if (pageType == PageType.搜索品牌商) {
            if (etSearch != null) {
                keyword = etSearch.getText().toString();
            }
            resetInfo();
            loadListData();
        }
    }

    /**
     * Opting in to event registration is what lets refresh receive PageType posts from the host.
     */
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
