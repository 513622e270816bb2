/*
 * Drives a gift-sending dialog through its DialogGiftBinding. Construction stores the receiving
 * user, room and session ids and at once requests the gift list, which is cut into pages of eight
 * for the pager adapter and also sizes the page indicator. The chosen gift lives in an observable
 * field set by updateSelectStatus, and the chosen quantity comes from onItemClick; both feed
 * computeUserBalance, which sets the observable insufficient-balance flag against the stored
 * balance. sendGift checks the selection and that flag before posting the send request, and
 * reports success to the listener given at construction.
 */
package com.garvetra.app_user.viewmodel;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.GiftViewPageAdapter;
import com.garvetra.app_user.bean.GiftAmountModel;
import com.garvetra.app_user.databinding.DialogGiftBinding;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;

import function.magicindicator.MagicIndicator;
import function.magicindicator.ViewPagerHelper;
import function.magicindicator.buildins.circlenavigator.CircleNavigator;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.widget.dialog.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GiftViewModel extends BaseViewModel<DialogGiftBinding> implements OnItemClickListener {

    /**
     * Maximum gifts per pager page; buildGiftViewPageData slices the list by it, and the resulting
     * page count sets the indicator's circle count.
     */
    private static final int GIFT_PAGE_SIZE = 8;

    private GiftViewPageAdapter mGiftViewPageAdapter;

    /**
     * Coin balance that computeUserBalance compares against gift cost and getALLInNum divides; it
     * starts at 0.
     */
    private ObservableInt mUserBalance = new ObservableInt();
    /**
     * Currently selected gift, or null when none. sendGift reads it again inside its success
     * callback, so the listener gets whatever is selected when the response arrives.
     */
    private ObservableField<GiftListEntity> mSelectGiftModel = new ObservableField<>();
    private GiftAmountModel mSelectGiftAmountModel;
    /**
     * True when the selected gift times the chosen quantity costs more than the balance; sendGift
     * does nothing while it is true.
     */
    private ObservableBoolean mUserBalanceInsufficient = new ObservableBoolean();
    private String mLiveUserId;
    private String mRoomId;
    private String mSessionId;

    private OnGiftSendSuccessListener mOnGiftSendSuccessListener;

    public GiftViewModel(DialogGiftBinding binding, String liveUserId, String roomId, String sessionId, OnGiftSendSuccessListener onGiftSendSuccessListener) {
        super(binding);
        this.mLiveUserId = liveUserId;
        this.mRoomId = roomId;
        this.mSessionId = sessionId;
        this.mOnGiftSendSuccessListener = onGiftSendSuccessListener;
        // initData runs last, so the ids and the listener are already stored before any request
        // starts.
        initData();
    }

    @Override
    protected void initData() {
        // The adapter starts with no pages and is attached at once; getGiftData fills it later
        // through setData when the response arrives.
        mGiftViewPageAdapter = new GiftViewPageAdapter(null);
        getBinding().giftVp.setAdapter(mGiftViewPageAdapter);

        getUserBalanceData();
        getGiftData();
    }

    public void getUserBalanceData() {
    }

    private void getGiftData() {
        DynamicApi dynamicApi = new DynamicApi(getContext(), (BaseRestApi baseRestApi) -> {
            // When filterError returns false the response is treated as failed, and the pager is
            // left as it was.
            if (!ApiHelper.filterError(baseRestApi, true)) {
                return;
            }
            JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
            if (jsonArray != null) {
                List<GiftListEntity> giftList = JSONUtils.getObjectList(jsonArray, GiftListEntity.class);
                List<List<GiftListEntity>> giftListTemp = buildGiftViewPageData(giftList);
                // The indicator is sized from the same page list before the adapter receives the
                // pages.
                initGiftIndicator(giftListTemp.size());
                mGiftViewPageAdapter.setData(giftListTemp);
            }
        });
        dynamicApi.getGiftList();
    }


    /**
     * Splits the gift list into consecutive pages of at most GIFT_PAGE_SIZE, each a subList view
     * of the given list. Null or empty input gives no pages, and eight gifts or fewer give one
     * page that holds the list itself.
     */
    public List<List<GiftListEntity>> buildGiftViewPageData(List<GiftListEntity> giftList) {
        List<List<GiftListEntity>> giftListTemp = new ArrayList<>();
        if (EmptyUtil.isEmpty(giftList)) return giftListTemp;
        int giftListSize = giftList.size();
        if (giftListSize <= GIFT_PAGE_SIZE) {
            giftListTemp.add(giftList);
            return giftListTemp;
        }
        int subStartIndex = 0;
        int subEndIndex = GIFT_PAGE_SIZE;
        // Each pass adds the page from subStartIndex to subEndIndex and moves on. With 20 gifts it
        // adds 0 to 8, then 8 to 16, and sets the end to 24; since 24 exceeds 20, the last page is
        // 16 to 20, giving three pages.
        for (int i = 2; i < giftListSize; i++) {
            if (subEndIndex > giftListSize) {
                giftListTemp.add(giftList.subList(subStartIndex, giftListSize));
                break;
            } else if (subEndIndex == giftListSize) {
                giftListTemp.add(giftList.subList(subStartIndex, subEndIndex));
                break;
            } else if (subEndIndex < giftListSize) {
                giftListTemp.add(giftList.subList(subStartIndex, subEndIndex));
                subStartIndex = subEndIndex;
                // On pass i the previous end becomes the start and i * GIFT_PAGE_SIZE becomes the
                // next end, so the pages stay contiguous.
                subEndIndex = i * GIFT_PAGE_SIZE;
            }
        }
        return giftListTemp;
    }

    public void selectAmount() {
        //方法忽略实现，主要是页面响应数据用的
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is the quantity choice; the cost check is redone before the button
        // label changes.
        mSelectGiftAmountModel = (GiftAmountModel) adapter.getItem(position);
        computeUserBalance();
        if (EmptyUtil.isNotEmpty(mSelectGiftAmountModel)) {
            getBinding().sendGiftNumBt.setText(mSelectGiftAmountModel.getNum());
        }
    }

    public void sendGift() {
        // Without a selected gift the user gets a prompt and no request is made.
        if (EmptyUtil.isEmpty(mSelectGiftModel.get())) {
            ToastUtils.show(R.string.please_choose_gift);
            return;
        }
        // When the balance flag is set, the call returns silently with no request and no message.
        if (!mUserBalanceInsufficient.get()) {
            DynamicApi dynamicApi = new DynamicApi(getContext(), (BaseRestApi baseRestApi) -> {
                if (!ApiHelper.filterError(baseRestApi, true)) {
                    return;
                }
                if (mOnGiftSendSuccessListener != null) {
                    // The second argument is always true on this path.
                    mOnGiftSendSuccessListener.onGiftSendSuccess(mSelectGiftModel.get(), true);
                }
            });
            dynamicApi.sendGift(mSelectGiftModel.get().getId(), mRoomId, mLiveUserId, mSessionId);
        }
    }

    /**
     * Number of the selected gift the balance can buy, found by integer division: a balance of 100
     * and a cost of 30 give "3".
     */
    private String getALLInNum() {
        int sendNum = 0;
        if (EmptyUtil.isNotEmpty(mSelectGiftModel)) {
            sendNum = mUserBalance.get() / mSelectGiftModel.get().getCoinAmount();
        }
        return sendNum + "";
    }


    public GiftViewPageAdapter getGiftViewPageAdapter() {
        return mGiftViewPageAdapter;
    }

    public ObservableBoolean getUserBalanceInsufficient() {
        return mUserBalanceInsufficient;
    }

    public ObservableField<GiftListEntity> getSelectGiftModel() {
        return mSelectGiftModel;
    }

    public void setSelectGiftModel(GiftListEntity GiftListEntity) {
        this.mSelectGiftModel.set(GiftListEntity);
    }

    public ObservableInt getUserBalance() {
        return mUserBalance;
    }

    public GiftAmountModel getSelectGiftAmountModel() {
        return mSelectGiftAmountModel;
    }

    public void updateSelectStatus(GiftListEntity selectGiftListEntity) {
        if (EmptyUtil.isEmpty(mGiftViewPageAdapter)) return;

        // A gift that is already selected is being clicked again, so the click clears the
        // selection instead of setting it.
        boolean isUnSelectGift = selectGiftListEntity.isSelect();

        //保证同一时刻只有一个礼物是选中的
        setSelectGiftModel(isUnSelectGift ? null : selectGiftListEntity);

        // The adapter receives the same flag so it can update the marked state of the clicked
        // item.
        mGiftViewPageAdapter.notifyItemData(isUnSelectGift, selectGiftListEntity);
    }

    /**
     * 计算用户选择的礼品数量，用户是否可以赠送的礼物没有那么多了
     */
    public void computeUserBalance() {
        try {
            // Nothing is recomputed until both a gift and a quantity are chosen; until then the
            // flag keeps its last value.
            if (EmptyUtil.isNotEmpty(mSelectGiftModel.get()) && EmptyUtil.isNotEmpty(mSelectGiftAmountModel)) {
                boolean isALLIn = mSelectGiftAmountModel.isALLIn();
                if (isALLIn) {
                    // For an all-in choice, only one unit has to be affordable.
                    mUserBalanceInsufficient.set(mSelectGiftModel.get().getCoinAmount() > mUserBalance.get());
                } else {
                    // Otherwise cost times quantity is compared with the balance: a cost of 30, a
                    // quantity of "5" and a balance of 100 give 150 > 100, so the flag is set. A
                    // quantity that does not parse throws, is caught below, and leaves the flag
                    // unchanged.
                    mUserBalanceInsufficient.set((mSelectGiftModel.get().getCoinAmount() * Integer.parseInt(mSelectGiftAmountModel.getNum())) > mUserBalance.get());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGiftIndicator(int giftPageSize) {
        // A single page needs no indicator; any other count, including zero, makes it visible.
        if (giftPageSize == 1) {
            getBinding().viewPageIndicator.setVisibility(View.GONE);
            return;
        } else {
            getBinding().viewPageIndicator.setVisibility(View.VISIBLE);
        }
        MagicIndicator indicator = getBinding().viewPageIndicator;
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleCount(giftPageSize);
        circleNavigator.setCircleColor(Color.GRAY);
        circleNavigator.setIndicatorColor(Color.WHITE);
        // Tapping a circle moves the pager to that page, and ViewPagerHelper.bind below makes the
        // circles follow swipes.
        circleNavigator.setCircleClickListener(index -> getBinding().giftVp.setCurrentItem(index));
        indicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(getBinding().viewPageIndicator, getBinding().giftVp);
    }

    public interface OnGiftSendSuccessListener {
        /**
         * Called after the server accepts a send; isSingle is the flag that sendGift passes.
         */
        void onGiftSendSuccess(GiftListEntity data, boolean isSingle);
    }
}
