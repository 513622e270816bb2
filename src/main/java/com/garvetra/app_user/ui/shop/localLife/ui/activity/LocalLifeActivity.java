/*
 * Shows the store's life-coupon list in a pull-to-refresh, load-more list. It reloads after a
 * coupon is added or when an EventRefreshLife event arrives. Every load goes through onReload or
 * the load-more listener into doLoadList, which posts the current mPage and hands the result to
 * the inherited setFill. A load code goes with each request: 1 for a first load into an empty
 * list, 2 for load more, and 3 for a refresh of a list that already has rows. The EventBus
 * registration in initDatas is paired with the unregister in onDestroy.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.event.EventRefreshLife;
import com.garvetra.app_user.ui.shop.localLife.bean.vo.StoreCouponListVO;
import com.garvetra.app_user.ui.shop.localLife.ui.dialog.LocalLifeSettingDialog;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.LocalLifeVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalLifeActivity extends BaseListActivity<LocalLifeVH, StoreCouponListVO> {


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life;
    }

    @Override
    protected void initDatas() {
        setTitle("本地生活券");
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initDatas from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Hands the view holder's refresh layout to the inherited field before the first onReload
        // runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        //添加加载更多事件
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Runs before doLoadList, which reads mPage when it builds the request, so any
                // list state this call sets is already in place; code 2 marks the request as a
                // load more.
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

        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen and reloads only when it finishes with RESULT_OK, so a
                // cancelled add leaves the list unchanged.
                new AvoidOnResult(mContext).startForResult(AddLocalLifeActivity.class, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            onReload();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(mContext));
        // Each row shows the image, the name, the price and original price (both rounded down by
        // MoneyUtils), the validity range, the creation time and the stock.
        mAdapter = new CommonAdapter<StoreCouponListVO>(R.layout.activity_local_life_item, mData) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final StoreCouponListVO couponModel) {
                RoundedImageView imgMain = baseViewHolder.getView(R.id.img_main);
                TextView txtGoodsName = baseViewHolder.getView(R.id.txt_goods_name);
                TextView tvNewPrice = baseViewHolder.getView(R.id.tv_newPrice);
                TextView tvOldPrice = baseViewHolder.getView(R.id.tv_oldPrice);
                TextView tvKuCun = baseViewHolder.getView(R.id.tv_kuCun);
                TextView txtValidityTime = baseViewHolder.getView(R.id.txt_validity_time);
                TextView txtAddTime = baseViewHolder.getView(R.id.txt_add_time);
                TextView txtJoinMerchantNumber = baseViewHolder.getView(R.id.txt_joinMerchantNumber);
                ImageLoader.loadImage(mContext, imgMain, couponModel.getImagePath());
                txtGoodsName.setText(couponModel.getName());
                tvNewPrice.setText(MoneyUtils.getDoubleToRoundDown(couponModel.getPrice()));
                tvOldPrice.setText(MoneyUtils.getDoubleToRoundDown(couponModel.getOriginalPrice()));
                // Type 0 shows a settings label and any other type shows a commission-goods label,
                // but the click handler below opens the same settings dialog in both cases.
                txtJoinMerchantNumber.setText(couponModel.getType() == 0 ? "设置" : "佣金商品");
                txtValidityTime.setText(String.format("有效日期:%s-%s", couponModel.getValidityStartTime(), couponModel.getValidityEndTime()));
                txtAddTime.setText(String.format("添加时间:%s", couponModel.getGmtCreate()));
                tvKuCun.setText(String.format("库存:%s", couponModel.getStock()));
                // A new listener is set on every bind, so a recycled row opens the dialog for the
                // coupon it now shows, keyed by getLiftId.
                baseViewHolder.getView(R.id.txt_joinMerchantNumber).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalLifeSettingDialog mLocalLifeSettingDialog = new LocalLifeSettingDialog(mContext, couponModel.getLiftId());
                        mLocalLifeSettingDialog.show();
                    }
                });
            }

        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * 生活券列表
     *
     * @param loading
     */
    private void doLoadList(final int loading) {

        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);

        IRequest.post(mContext, ApiConstants.店铺端_生活券列表.getUrl(),
                new BaseDTO(dto)).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<StoreCouponListVO>>() {
            @Override
            public void onSuccess(RSBaseList<StoreCouponListVO> result) {
                // Hands the whole paged result and the load code to the inherited setFill, with 10
                // as its third argument.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only code 1 updates the state layout, so responses to a refresh or a load more
                // leave the state layout as it is.
                if (1 == loading) {  //这种是第一次加载
                    setStateLayout(result);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list reloads with code 1, which also lets onResponseState drive the state
        // layout; a list with rows reloads with code 3. Example: after a coupon is added to a list
        // of 4 rows, the code is 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refreshData(EventRefreshLife eventRefreshLife) {
        // Waits 200 ms on a Handler before reloading, instead of reloading inside the event
        // callback.
        new Handler().postDelayed(() -> onReload(), 200);

    }

}
