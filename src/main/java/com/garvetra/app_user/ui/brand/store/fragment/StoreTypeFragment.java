/*
 * Lists one kind of store, direct-owned or franchise, for the current brand owner in a paged list
 * with pull-to-refresh. newInstance stores the kind under "storeType", initIntentExtras reads it
 * back, and initAdapter binds each row to item_store. initDatas seeds the list and starts the
 * first load through onReload. doLoadList posts the owner, location and page to the server and
 * fills mData through setFill. It then posts an EventRefreshData so StoreActivity can show the new
 * row count in this fragment's tab.
 */
package com.garvetra.app_user.ui.brand.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.store.model.BrandJoinModel;
import com.garvetra.app_user.ui.brand.store.popup.SelectCityPopup;
import com.garvetra.app_user.ui.brand.store.viewholder.StoreTypeVH;
import com.garvetra.app_user.view.EventRefreshData;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.enums.PageType;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.MapLocationUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import model.UserModel;

import org.greenrobot.eventbus.EventBus;

public class StoreTypeFragment extends BaseListFragment<StoreTypeVH, BrandJoinModel> {
    /**
     * PageType code for the store kind; it is sent as businessType and also picks which tab title
     * gets updated.
     */
    private int storeType;
    /**
     * Built lazily on the first filter tap and reused afterwards.
     */
    private SelectCityPopup mSelectCityPopup;

    public static StoreTypeFragment newInstance(int order) {
        StoreTypeFragment orderItemFragment = new StoreTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("storeType", order);
        orderItemFragment.setArguments(bundle);
        return orderItemFragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Relies on the arguments set by newInstance; if getArguments() returned null, this line
        // would throw.
        storeType = getArguments().getInt("storeType");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_store;
    }


    @Override
    protected void initDatas() {
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Two blank models are placed in mData before the first onReload, and onReload chooses its
        // loading mode from mData.size().
        mData.add(new BrandJoinModel());
        mData.add(new BrandJoinModel());
        onReload();
    }

    @Override
    protected void initEvents() {
        mVH.tv_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectArea(v);
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more marks a push action and uses mode 2, separate from the pull-to-refresh
                // path through onReload.
                setPushAction();
                doLoadList(2);
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void initAdapter() {
        // The base setup runs first; mAdapter is then replaced by the CommonAdapter below, which
        // shares the mData list with the loaders.
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<BrandJoinModel>(R.layout.item_store, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BrandJoinModel item) {
                // Null rows are left unbound.
                if (item == null) {
                    return;
                }
                SuperShapeImageView iv_shopImg = helper.getView(R.id.iv_goods_image);//头像
                ImageLoader.loadImage(getActivity(), iv_shopImg, item.getLogo());
                AppCompatRatingBar ratingBar = helper.getView(R.id.rating_bar);//评分
                ratingBar.setRating(item.getScore());


            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }


    /**
     * Mode 1 is a load onto an empty list, 2 is load-more and 3 a reload over existing rows; only
     * mode 1 passes the response to setStateLayout.
     */
    private void doLoadList(int loading) {
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        AMapLocation bdLocation = MapLocationUtil.getInstance(getActivity()).getLastMapLocation();

        BrandJoinModel model = new BrandJoinModel();
        model.setBusinessType(storeType); //  1直营店 2 加盟店
        model.setCode(userModel != null ? userModel.getCommerciaCode() : "");//企业码
        // The owner id is parsed from businessId: a missing user or an empty id gives 0, "25"
        // gives 25, and a non-numeric value makes Integer.parseInt throw a NumberFormatException.
        model.setId(userModel != null ? Integer.parseInt(TextUtils.isEmpty(userModel.getBusinessId()) ? "0" : userModel.getBusinessId()) : 0);//	品牌商用户id
        // Without a last known location, both coordinates are sent as 0.
        model.setLatitude(bdLocation != null ? bdLocation.getLatitude() : 0);
        model.setLongitude(bdLocation != null ? bdLocation.getLongitude() : 0);
        model.setPage(mPage);
        // Ten rows per page, matching the page size passed to setFill.
        model.setRows(10);

        IRequest.post(getActivity(), ApiConstants.获取品牌商下所属直营店_加盟店.getUrl(), new BaseDTO(model))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<BrandJoinModel>>() {

                    @Override
                    public void onSuccess(RSBaseList<BrandJoinModel> result) {
                        // The count below is read after setFill, so it reflects mData as setFill
                        // leaves it; for example, 7 rows on the direct tab give the title 直营店(7)
                        // at position 0.
                        setFill(result, loading, 10);
                        String title = "";
                        int potion =0;
                        if (storeType == PageType.直营店.getCode()) {
                            title = "直营店(" + mData.size() + ")";
                            potion = 0;
                        } else if (storeType == PageType.加盟店.getCode()) {
                            title = "加盟店(" + mData.size() + ")";
                            potion = 1;
                        }

                        // StoreActivity receives this on the main thread and replaces that tab's
                        // title.
                        EventBus.getDefault().post(new EventRefreshData(potion,title));

                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    private void showSelectArea(View view) {
        // The popup is created with its anchor fixed to the view of the first tap.
        if (mSelectCityPopup == null) {
            mSelectCityPopup = (SelectCityPopup) new XPopup.Builder(getContext())
                    .atView(view)
                    .autoOpenSoftInput(true)
                    .asCustom(new SelectCityPopup(getContext()));
            mSelectCityPopup.setSelectCityResultCallback(new SelectCityPopup.SelectCityResultCallback() {
                @Override
                public void cityResult(String provinceName, String cityName) {
                }
            });
        }

        // A second tap while the popup is open does nothing.
        if (mSelectCityPopup.isShow()) {
            return;
        }
        mSelectCityPopup.show();
    }

    @Override
    public void onReload() {
        super.onReload();
        // The mode is chosen from mData after super.onReload: an empty list gives 1, otherwise 3.
        setPullAction();
        doLoadList(mData.size() == 0 ? 1 : 3);

    }
}
