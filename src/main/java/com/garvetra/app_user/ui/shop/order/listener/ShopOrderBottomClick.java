/*
 * Turns a tapped bottom-button label on an order or refund detail screen into an action. The label
 * is compared with fixed strings. Each match either opens a screen, posts a shop return-order
 * operation directly, or shows a dialog whose confirm callback makes the post. Every successful
 * request shows a toast and calls onReload on the context, so the context must be a BaseActivity.
 * A label that matches nothing does nothing.
 */
package com.garvetra.app_user.ui.shop.order.listener;

import android.content.Context;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.mine.order.AppraiseDetailActivity;
import com.garvetra.app_user.ui.client.mine.order.ReturnOrderDetailActivity;
import com.garvetra.app_user.ui.shop.order.api.OrderApi;
import com.garvetra.app_user.ui.shop.order.bean.param.ReturnOrderDoDTO;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopOrderDetailVO;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopReturnOrderDetailVO;
import com.garvetra.app_user.ui.shop.order.dialog.OrderDialog;
import com.garvetra.app_user.ui.shop.order.dialog.SureOrderDialog;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.callback.ICallback1;

public class ShopOrderBottomClick {
    /**
     * For normal orders, the confirm-shipment label asks for a waybill number through
     * doSureDialog, and the view-review label opens the appraisal detail by order id. A null vo or
     * any other label is ignored.
     */
    public static void doOrderBottomJump(Context mContext, ShopOrderDetailVO vo, String text) {
        if (vo == null) {
            return;
        }
        if ("确认发货".equals(text)) {
            doSureDialog(mContext, vo.getOrderNo());
        } else if ("查看评价".equals(text)) {
            AppraiseDetailActivity.showAppraiseDetailActivity(mContext, vo.getId());
        }
    }

    /**
     * 处理退货订单操作
     */
    public static void doReturnOrderBottomJump(Context mContext, ShopReturnOrderDetailVO vo, String text) {
        if (vo == null) {
            return;
        }
        // The cancel branches do not post at once. They open a required reason dialog, and the
        // typed reason is stored in the DTO before the post.
        if ("取消退款".equals(text)) {
            // Each DTO carries the order number, the refund type that matches the label (refund
            // only, or return and refund), and a fixed third argument. The two cancel branches
            // share one value and the two agree branches share another.
            ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.仅退款.type, "FH0010.04");
            doReturnDialog(mContext, mDto, "取消退款", "填写原因", true);
        } else if ("取消退货".equals(text)) {
            ReturnOrderDoDTO mDto1 = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.04");
            doReturnDialog(mContext, mDto1, "取消退货", "填写原因", true);
        } else if ("同意退款".equals(text)) {
            ReturnOrderDoDTO mDto2 = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.仅退款.type, "FH0010.02");
            // The agree branches post immediately with a loading indicator and no dialog. On
            // failure they show the server message and do not reload.
            IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto2)).loading(true).execute(new AbstractResponse<RSBase>() {
                @Override
                public void onSuccess(RSBase result) {
                    if (result.isSuccess()) {
                        ToastUtil.toastShortMessage("同意退款成功");
                        ((BaseActivity) mContext).onReload();
                    } else {
                        ToastUtil.toastShortMessage(result.getMsg());
                    }
                }
            });
        } else if ("同意退货".equals(text)) {
            ReturnOrderDoDTO mDto3 = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.02");
            IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto3)).loading(true).execute(new AbstractResponse<RSBase>() {
                @Override
                public void onSuccess(RSBase result) {
                    if (result.isSuccess()) {
                        ToastUtil.toastShortMessage("同意退货退款成功");
                        ((BaseActivity) mContext).onReload();
                    } else {
                        ToastUtil.toastShortMessage(result.getMsg());
                    }

                }
            });
        } else if ("确认收货".equals(text)) {
            // Confirm-receipt builds its DTO in advance but posts it only if the SureOrderDialog's
            // ok callback fires.
            ReturnOrderDoDTO mDto4 = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.08");
            SureOrderDialog mSureOrderDialog = new SureOrderDialog(mContext);
            // The dialog shows the price rounded down by MoneyUtils, together with the logistics
            // number.
            mSureOrderDialog.setShow(MoneyUtils.getDoubleMoneyRoundDown(vo.getPrice()), vo.getLogisticsOrderNo());
            mSureOrderDialog.setCallback(new Callback<Object>() {
                @Override
                public void ok(Object o) {
                    IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto4)).loading(true).execute(new AbstractResponse<RSBase>() {
                        @Override
                        public void onSuccess(RSBase result) {
                            if (result.isSuccess()) {
                                ToastUtil.toastShortMessage("确认收货成功");
                                ((BaseActivity) mContext).onReload();
                            } else {
                                ToastUtil.toastShortMessage(result.getMsg());
                            }
                        }
                    });
                }

                // Declining the receipt dialog leads to the same reason dialog as the
                // cancel-return label, using a new DTO with the cancel argument.
                @Override
                public void cancel(Object o) {
                    ReturnOrderDoDTO mDto = new ReturnOrderDoDTO(vo.getOrderNo(), BaseEnumManager.ReturnRefundType.退货退款.type, "FH0010.04");
                    doReturnDialog(mContext, mDto, "取消退货", "填写原因", true);
                }
            });
            mSureOrderDialog.show();


        } else if ("申请中".equals(text)) {
            // The pending-application label only navigates, passing 1 and the order id rather than
            // the order number.
            ReturnOrderDetailActivity.showOrderDetailActivity(mContext, 1, vo.getOrderId());
        }
    }

    /**
     * Shows an OrderDialog with the given title and prompt, and passes isMust through. On ok, the
     * entered text is written to both reason fields of the given DTO, which is then posted. The
     * toast reuses the title, e.g. title "取消退款" gives "取消退款成功".
     */
    private static void doReturnDialog(Context mContext, ReturnOrderDoDTO mDto, String title, String msg, boolean isMust) {
        OrderDialog dialog = new OrderDialog(mContext);
        dialog.setTitle(title, msg, isMust);
        dialog.setCallback(new Callback<String>() {
            @Override
            public void ok(String s) {
                mDto.setRejectRefundReason(s);
                mDto.setRejectApplyReason(s);
                IRequest.post(mContext, ApiConstants.店铺退货订单操作.getUrl(), new BaseDTO(mDto)).loading(true).execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()) {
                            ToastUtil.toastShortMessage(title + "成功");
                            ((BaseActivity) mContext).onReload();
                        } else {
                            ToastUtil.toastShortMessage(result.getMsg());
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Asks for a waybill number, then sends the order number and that text through
     * OrderApi.doSureGoods. The reply comes back through the callback, which shows a toast and
     * reloads only when ApiHelper.filterError returns true.
     */
    public static void doSureDialog(Context mContext, String no) {
        OrderDialog dialog = new OrderDialog(mContext);
        dialog.setTitle("确认发货", "物流单号", true);
        dialog.setCallback(new Callback<String>() {
            @Override
            public void ok(String s) {
                ICallback1<BaseRestApi> callback = baseRestApi -> {
                    if (ApiHelper.filterError(baseRestApi)) {
                        ToastUtil.toastShortMessage("确认发货成功");
                        ((BaseActivity) mContext).onReload();
                    }
                };
                OrderApi orderApi = new OrderApi(mContext, callback);
                orderApi.doSureGoods(no, s);
            }
        });
        dialog.show();
    }
}
