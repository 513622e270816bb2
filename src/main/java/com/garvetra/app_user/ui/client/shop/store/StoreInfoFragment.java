/*
 * Shows a store's public profile (name, description, address, phone and business hours) for a shop
 * id handed in through the fragment arguments. getInstance puts the id in the arguments bundle and
 * initIntentExtras reads it back into query_shop_id. initDatas and every later reload both go
 * through onReload, which posts the profile request with loading mode 1 before any profile has
 * arrived and 3 after one has. A successful response fills the view holder, and tapping the phone
 * text dials whatever number it shows. stopNestedScrolling is public so an enclosing screen can
 * halt this page's scrolling.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.viewholder.StoreInfoVH;
import com.garvetra.app_user.ui.goods.bean.dto.StoreBasicInfoDTO;
import com.garvetra.app_user.ui.goods.bean.result.RSStoreBasicInfo;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.sytelio.basic.base.BaseFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import model.UserInfoBean;

public class StoreInfoFragment extends BaseFragment<StoreInfoVH> {

    private String query_shop_id;
    /**
     * Key shared by getInstance, which writes the shop id, and initIntentExtras, which reads it;
     * renaming it on one side only would leave query_shop_id null.
     */
    private static String RESULT_SHOP_ID = "shop_id";
    /**
     * Last profile received; it stays null until a response carries data, and onReload uses that
     * null to choose the first-load loading mode.
     */
    private RSStoreBasicInfo mRSStoreBasicInfo;


    /**
     * The shop id travels in the arguments bundle under RESULT_SHOP_ID rather than through a
     * constructor.
     */
    public static StoreInfoFragment getInstance(String shopId) {
        StoreInfoFragment shopRenQiItemFragment = new StoreInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_SHOP_ID, shopId);
        shopRenQiItemFragment.setArguments(bundle);
        return shopRenQiItemFragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // If the bundle lacks the key this is null, and the request then goes out with a null
        // store id.
        query_shop_id = extras.getString(RESULT_SHOP_ID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storeinfo;
    }


    @Override
    protected void initDatas() {
        // The first load takes the same path as a retry, so both use the same loading-mode choice.
        onReload();
    }

    @Override
    protected void initEvents() {
        mVH.tv_storeinfo_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The number dialed is the trimmed text of the phone view, so before a profile
                    // loads it is whatever the layout shows; any exception becomes a toast instead
                    // of a crash.
                    Utils.callPhone(getActivity(), mVH.tv_storeinfo_phone.getText().toString().trim());
                } catch (Exception e) {
                    IShowToast("无法拨打电话");
                }
            }
        });
    }

    /**
     * 获取店铺公开资料
     */
    private void doLoadShopBasic(final int loading) {
        // The user id is optional: without a stored user the request carries only the store id.
        UserInfoBean userInfo = AppContext.getInstance().getAppPref().getUserInfo1();

        StoreBasicInfoDTO dto = new StoreBasicInfoDTO();
        dto.setStoreId(query_shop_id);
        if (userInfo!=null){
            dto.setUserId(userInfo.getUserId());
        }
        // isLoading(loading) turns the mode passed by onReload (1 or 3) into whether the request
        // shows its loading indicator.
        IRequest.post(getActivity(), ApiConstants.获取店铺公开资料.getUrl(), new BaseDTO(dto))
                .loading(isLoading(loading)).execute(new AbstractResponse<RSBase<RSStoreBasicInfo>>() {

            @Override
            public void onSuccess(RSBase<RSStoreBasicInfo> response) {
                // A successful response with null data changes nothing, so the views keep their
                // earlier content.
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        mRSStoreBasicInfo = response.getData();
                        mVH.tv_storeinfo_name.setText(mRSStoreBasicInfo.getName());  //店名
                        mVH.tv_introduce.setText(mRSStoreBasicInfo.getDescriptions());  //店简介
                        mVH.storeinfo_address.setText(mRSStoreBasicInfo.getFullAddress());  //店地址
                        mVH.tv_storeinfo_phone.setText(mRSStoreBasicInfo.getPhone());  //店电话
                        // Example: a start of 09:00 and an end of 21:00 show as "09:00~21:00";
                        // string concatenation turns a null bound into the text "null".
                        mVH.tv_storeinfo_time.setText(mRSStoreBasicInfo.getBusinessStartTime() + "~" + mRSStoreBasicInfo.getBusinessEndTime());  //营业时间
                    }
                } else {
                    IShowToast(response.getMsg());
                    // A failed response shows the server message and switches the page to its
                    // empty state.
                    mStateLayoutManager.showEmpty();
                }
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the first load (mode 1) drives the state layout, so a reload after a
                // profile is on screen does not replace it with a loading or error page.
                if (1 == loading) {
                    setStateLayout(result);
                }
            }
        });
    }

    /**
     * 解决滑动冲突
     */
    public void stopNestedScrolling(){
        // Called from outside to stop the scroll view's fling and its nested scroll.
        mVH.storeinfo_scrollview.smoothScrollBy(0, 0);
        // The no-argument call stops touch-driven nested scrolling; the next line also stops the
        // non-touch type that a fling produces.
        mVH.storeinfo_scrollview.stopNestedScroll();
        mVH.storeinfo_scrollview.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
    }


    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: on first open mRSStoreBasicInfo is null, so the mode is 1; after a profile has
        // loaded, a reload uses 3.
        doLoadShopBasic(mRSStoreBasicInfo == null ? 1 : 3);  //获取店铺公开资料
    }
}
