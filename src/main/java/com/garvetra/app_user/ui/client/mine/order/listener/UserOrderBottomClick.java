/*
 * Maps the label of an order's bottom button to an action for that order. Refund and return labels
 * open the apply-return screen, passing the order number, paid price, goods info, store name and
 * business id. Other labels reopen the cart with the goods, open the appraisal, video-publishing
 * or return-detail screens, or confirm receipt through a confirm dialog and a POST request. A null
 * order does nothing, and so does any label that matches no branch.
 */
package com.garvetra.app_user.ui.client.mine.order.listener;

import android.content.Context;
import android.content.Intent;

import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.client.mine.order.AddAppraiseActivity;
import com.garvetra.app_user.ui.client.mine.order.ApplyReturnDetailActivity;
import com.garvetra.app_user.ui.client.mine.order.AppraiseDetailActivity;
import com.garvetra.app_user.ui.client.mine.order.ReturnOrderDetailActivity;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.OrderDetailVO;
import com.garvetra.app_user.ui.client.shop.ShopCarActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

/**
 * 用户订单底部跳转
 */

public class UserOrderBottomClick {

    /**
     * Each label is compared as "literal".equals(text), so a null or unknown text falls through
     * every branch with no effect; the text must match a literal exactly.
     */
    public static void doOrderBottomJump(Context mContext, OrderDetailVO vo, String text) {
        if (vo == null) {
            return;
        }

        if ("申请退款".equals(text)) {//申请退款
            // Refund-only passes ReturnRefundType.仅退款; the return-and-refund branch below makes
            // the same call and differs only in that type.
            ApplyReturnDetailActivity.doApplyReturnActivity(mContext,vo.getOrderNo(), BaseEnumManager.ReturnRefundType.仅退款.type,vo.getPayPrice(),vo.getOrderGoodsBasicInfo(),vo.getStoreName(),vo.getBusinessId());
        } else if ("再去购买".equals(text)) {//再去购买
            Intent i = new Intent(mContext,ShopCarActivity.class);
            // The cart screen receives the order's goods info under the extra key "good".
            i.putExtra("good",vo.getOrderGoodsBasicInfo());
            mContext.startActivity(i);
        } else if ("退货退款".equals(text)) {//退货退款
            ApplyReturnDetailActivity.doApplyReturnActivity(mContext,vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type,vo.getPayPrice(),vo.getOrderGoodsBasicInfo(),vo.getStoreName(),vo.getBusinessId());
        } else if ("查看物流".equals(text)) {//查看物流
        } else if ("确认收货".equals(text)) {//确认收货
            // The confirm-receipt request is built and sent only from the dialog's ok callback, so
            // choosing "否" leaves the order untouched.
            new HintTwoBtnDialog.Builder(mContext).setTitle("提示").content("是否确认收货").okContent("是").callback(new Callback() {
                @Override
                public void ok(Object o) {
                    // The order number is appended as an orderNo query parameter to the
                    // confirm-receipt URL.
                    PostRequest request = IRequest.post(mContext, ApiConstants.确认收货.getUrl() + "?orderNo=" + vo.getOrderNo()).loading(true);
                    request.execute(new AbstractResponse<RSBase>() {
                        @Override
                        public void onSuccess(RSBase result) {
                            // On success the hosting context is cast to BaseActivity and reloaded,
                            // so callers must pass such an activity; on a failed result the
                            // server's message is shown instead.
                            if (result.isSuccess()) {
                                ToastUtil.toastShortMessage("确认收货成功");
                                ((BaseActivity)mContext).onReload();
                            } else ToastUtil.toastShortMessage(result.getMsg());
                        }
                    });
                }
            }).cancleContent("否").build().show();
        } else if ("评价晒单".equals(text)) {//评价晒单
            // Appraisal needs the goods image path, so an order without goods info opens nothing.
            if (vo.getOrderGoodsBasicInfo()==null){
                return;
            }
            AddAppraiseActivity.showAddAppraiseActivity(mContext,vo.getOrderGoodsBasicInfo().getGoodsImagePath(),vo.getId());
        } else if ("创作短视频".equals(text)) {//创作短视频
            IntentHelper.startActivity(mContext, PublishVideoActiviy.class);
        } else if("查看评价".equals(text)){//查看评价
            AppraiseDetailActivity.showAppraiseDetailActivity(mContext,vo.getId());
        }else if ("申请中".equals(text)){//申请中
            ReturnOrderDetailActivity.showOrderDetailActivity(mContext,1,vo.getId());
        }
    }

}
