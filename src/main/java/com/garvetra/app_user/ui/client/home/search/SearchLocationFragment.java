/*
 * Lists nearby life coupons (LifeCouponModel) that match a keyword, fetched page by page through
 * ShopApi with the last known location and the price and sales sort indexes. One datas list backs
 * both the linear and the grid adapter: page 1 clears it, each successful response appends to it,
 * and an item click opens GoodsDetailsActivity with the id at the tapped position. Pull-to-refresh
 * and each sort choice reset page to 1, and load-more adds one. The layout button swaps layout
 * manager and adapter together and refuses to switch while datas is empty.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.SearchLifeByLocGridAdapter;
import com.garvetra.app_user.adapter.SearchLifeByLocLinearAdapter;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.brand.goods.api.ShopApi;
import com.garvetra.app_user.ui.brand.store.popup.StoreGoodsSortPopup;
import com.garvetra.app_user.ui.client.shop.model.LifeCouponModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import function.base.fragment.BaseFragment;
import function.utils.MapLocationUtil;
import function.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 搜索 - 同城生活 FORM
 */
public class SearchLocationFragment extends BaseFragment {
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
    @BindView(R.id.pailiegeshi)
    ImageView pailiegeshi;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private SearchLifeByLocLinearAdapter linearAdapter;
    private SearchLifeByLocGridAdapter gridAdapter;
    /**
     * Single backing list for both adapters; it is cleared in place on page 1, not replaced, so
     * the same object is handed to whichever adapter is shown.
     */
    private ArrayList<LifeCouponModel> datas = new ArrayList<>();
    private String keyword = "";
    /**
     * 1-based page number; getlocationData treats 1 as a fresh search.
     */
    private int page = 1;
    /**
     * Index in the three-option popup list (0 不限, 1 由高到低, 2 由低到高), sent as a string; saleNumAsc
     * works the same way.
     */
    private int priceAsc = 0;
    private int saleNumAsc = 0;
    /**
     * False means the linear list is shown; the constructor does not change it, so every instance
     * starts in list mode.
     */
    private boolean isShowGrid = false;

    /**
     * The keyword is fixed when the fragment is created and is sent with every page request. It is
     * kept in the arguments, so a fragment the system re-creates (through the no-argument
     * constructor) reads it back in onAttach.
     */
    public SearchLocationFragment(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        setArguments(bundle);
    }

    public SearchLocationFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout resource as SearchGoodsFragment, so every id bound for this class,
        // such as jiage, xiaoliang, recyclerview and smart_refresh, has to exist in it or binding
        // fails.
        return R.layout.fragment_search_goods;
    }

    @Override
    protected void initView() {
        // Starts in linear mode to match isShowGrid; the grid adapter is built now but attached
        // only when the layout is toggled.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        linearAdapter = new SearchLifeByLocLinearAdapter();
        gridAdapter = new SearchLifeByLocGridAdapter();

        recyclerview.setAdapter(linearAdapter);

        setListListener();
    }

    private void setListListener() {
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes getlocationData clear the old results.
                page = 1;
                getlocationData();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                getlocationData();
            }
        });
        linearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes datas directly, because both adapters show this same list; the
                // empty check keeps get() from running on an empty list.
                if (datas != null && datas.size() > 0) {
                    GoodsDetailsActivity.start(getContext(), "" + datas.get(position).getId());
                }
            }
        });

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (datas != null && datas.size() > 0) {
                    GoodsDetailsActivity.start(getContext(), "" + datas.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        getlocationData();
    }

    private void getlocationData() {
        // Clearing happens before the request, so page 1 results replace the earlier ones rather
        // than being appended to them.
        if (page == 1) {
            datas.clear();
        }
        //搜索同城优惠
        ShopApi shopApi = new ShopApi(getContext(), (BaseRestApi baseRestApi) -> {
            // Both are finished on every response because the same callback serves refresh and
            // load-more.
            smart_refresh.finishLoadMore();
            smart_refresh.finishRefresh();
            if (ApiHelper.filterError(baseRestApi)) {
                // The empty view is hidden on any successful response, even one whose array is
                // empty.
                layoutEmpty.setVisibility(View.GONE);
                try {
                    // Gson parses the "data" array into the list and appends it. If the key is
                    // missing, the JSONException is only printed and datas keeps what it had,
                    // which is empty on page 1.
                    datas.addAll(new Gson().fromJson(baseRestApi.responseData.getJSONArray("data").toString(), new TypeToken<ArrayList<LifeCouponModel>>() {
                    }.getType()));
                    // Data always goes to the linear adapter, but the notify goes to whichever
                    // adapter is attached, so grid mode redraws too.
                    linearAdapter.setNewData(datas);
                    recyclerview.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Only a failed first page shows the empty view; a failed later page leaves the
                // loaded items in place.
                if (page == 1) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    linearAdapter.setNewData(datas);
                    recyclerview.getAdapter().notifyDataSetChanged();
                }
            }
        });
        AMapLocation lastMapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        // Latitude and longitude are turned into strings with + "", and so are the two sort
        // indexes; the last argument is always an empty string.
        shopApi.searchLifeCoupon(keyword, lastMapLocation.getLatitude() + "", lastMapLocation.getLongitude() + "", page, priceAsc + "", saleNumAsc + "", "");
    }

    @OnClick({R.id.jiage, R.id.xiaoliang, R.id.pailiegeshi, R.id.layout_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiage:
                showPricePopup();
                break;
            case R.id.xiaoliang:
                showSaleNumPopup();
                break;
            case R.id.pailiegeshi:
                // With no results there is nothing to re-lay out, so the toggle is refused with a
                // toast.
                if (datas == null || datas.size() == 0) {
                    ToastUtils.show("暂无数据");
                    return;
                }
                // The layout manager and adapter are swapped together so the two-span grid always
                // uses the grid adapter; each branch gives its adapter the shared datas list
                // before notifying.
                if (isShowGrid) {
                    isShowGrid = false;
                    pailiegeshi.setImageResource(R.mipmap.icon_classify);
                    recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerview.setAdapter(linearAdapter);
                    linearAdapter.setNewInstance(datas);
                    linearAdapter.notifyDataSetChanged();

                } else {
                    isShowGrid = true;
                    pailiegeshi.setImageResource(R.mipmap.icon_hp);
                    recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    recyclerview.setAdapter(gridAdapter);
                    gridAdapter.setNewInstance(datas);
                    gridAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.layout_empty:
                break;
        }
    }

    private void clearView() {
        // Puts both sort tabs back to grey text and down arrows.
        jiageTv.setTextColor(Color.parseColor("#666666"));
        xiaoliangTv.setTextColor(Color.parseColor("#666666"));
        jiageImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        xiaoliangImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

    private void showPricePopup() {
        // The popup is rebuilt on every tap with the current priceAsc checked. A choice stores the
        // position, labels the tab, resets to page 1 and reloads: picking 由低到高 sets priceAsc to 2
        // and sends "2".
        final List<String> mData = new ArrayList<>();
        mData.add("不限");
        mData.add("由高到低");
        mData.add("由低到高");

        StoreGoodsSortPopup sortPopup =
                (StoreGoodsSortPopup) new XPopup.Builder(getActivity())
                        .atView(jiage) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .autoOpenSoftInput(true)
                        .setPopupCallback(new SimpleCallback() {
                        })
                        .asCustom(new StoreGoodsSortPopup(getActivity(), priceAsc, mData));

        sortPopup.show(); // 显示

        sortPopup.setSelectSortResultCallback((position, title) -> {
            priceAsc = position;
            jiageTv.setText(mData.get(position));
            page = 1;
            getlocationData();
        });
    }

    private void showSaleNumPopup() {
        // Works like showPricePopup, but for the sales tab and saleNumAsc.
        final List<String> mData = new ArrayList<>();
        mData.add("不限");
        mData.add("由高到低");
        mData.add("由低到高");

        StoreGoodsSortPopup sortPopup =
                (StoreGoodsSortPopup) new XPopup.Builder(getActivity())
                        .atView(xiaoliang) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .autoOpenSoftInput(true)
                        .setPopupCallback(new SimpleCallback() {
                        })
                        .asCustom(new StoreGoodsSortPopup(getActivity(), saleNumAsc, mData));

        sortPopup.show(); // 显示

        sortPopup.setSelectSortResultCallback((position, title) -> {
            xiaoliangTv.setText(mData.get(position));
            saleNumAsc = position;
            page = 1;
            getlocationData();
        });
    }
}
