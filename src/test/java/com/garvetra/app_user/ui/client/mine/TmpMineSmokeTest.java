package com.garvetra.app_user.ui.client.mine;

import android.content.Intent;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.testing.AppTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.UserInfoBean;

@RunWith(RobolectricTestRunner.class)
public class TmpMineSmokeTest {
    static final String[] ACTS = {
            "com.garvetra.app_user.ui.bank.ui.activity.AddBankActivity",
            "com.garvetra.app_user.ui.bank.ui.activity.BankCardListActivity",
            "com.garvetra.app_user.ui.bank.ui.activity.BindingBankActivity",
            "com.garvetra.app_user.ui.client.launch.SelectHobbyActivity",
            "com.garvetra.app_user.ui.client.mine.IntroductionActivity",
            "com.garvetra.app_user.ui.client.mine.ModifyNicknameActivity",
            "com.garvetra.app_user.ui.client.mine.MyAttentionActivity",
            "com.garvetra.app_user.ui.client.mine.MyFansActivity",
            "com.garvetra.app_user.ui.client.mine.SettingActivity",
            "com.garvetra.app_user.ui.client.mine.address.AddAddressActivity",
            "com.garvetra.app_user.ui.client.mine.address.AddressMangerActivity",
            "com.garvetra.app_user.ui.client.mine.collect.CollectActivity",
            "com.garvetra.app_user.ui.client.mine.collect.CollectListActivity",
            "com.garvetra.app_user.ui.client.mine.coupon.CouponActivity",
            "com.garvetra.app_user.ui.client.mine.coupon.CouponDetailActivity",
            "com.garvetra.app_user.ui.client.mine.coupon.CouponHistoryRecordActivity",
            "com.garvetra.app_user.ui.client.mine.coupon.CouponListActivity",
            "com.garvetra.app_user.ui.client.mine.giftbag.GiftActivity",
            "com.garvetra.app_user.ui.client.mine.giftbag.GiftCoinAvtivity",
            "com.garvetra.app_user.ui.client.mine.giftbag.GiftCoinRechargeAvtivity",
            "com.garvetra.app_user.ui.client.mine.giftbag.GiftDetailActivity",
            "com.garvetra.app_user.ui.client.mine.giftbag.GiftLoseActivity",
            "com.garvetra.app_user.ui.client.mine.giftbag.GiftRecordActivity",
            "com.garvetra.app_user.ui.client.mine.giftbag.GiftStoreActivity",
            "com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderActivity",
            "com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderDetailActivity",
            "com.garvetra.app_user.ui.client.mine.lifeorder.StoreListActivity",
            "com.garvetra.app_user.ui.client.mine.order.AddAppraiseActivity",
            "com.garvetra.app_user.ui.client.mine.order.ApplyReturnDetailActivity",
            "com.garvetra.app_user.ui.client.mine.order.AppraiseDetailActivity",
            "com.garvetra.app_user.ui.client.mine.order.LifeOrderManageActivity",
            "com.garvetra.app_user.ui.client.mine.order.LogisticsActivity",
            "com.garvetra.app_user.ui.client.mine.order.OrderDetailActivity",
            "com.garvetra.app_user.ui.client.mine.order.OrderManageActivity",
            "com.garvetra.app_user.ui.client.mine.order.ReturnOrderDetailActivity",
            "com.garvetra.app_user.ui.client.mine.order.ReturnOrderListActivity",
            "com.garvetra.app_user.ui.client.mine.star.ApplyStarActivity",
            "com.garvetra.app_user.ui.client.mine.star.StarHomeActivity",
            "com.garvetra.app_user.ui.client.mine.star.StarIntroducerActivity",
            "com.garvetra.app_user.ui.client.mine.star.StarSettledActivity",
            "com.garvetra.app_user.ui.client.mine.star.WaitSettledActivity",
            "com.garvetra.app_user.ui.client.mine.star.live.LiveDataActivity",
            "com.garvetra.app_user.ui.client.mine.star.live.LiveDataDetailActivity",
            "com.garvetra.app_user.ui.client.mine.star.promotion.PromotionDetailActivity",
            "com.garvetra.app_user.ui.client.mine.star.promotion.PromotionGoodsActivity",
            "com.garvetra.app_user.ui.client.mine.star.promotion.PromotionGoodsDetailActivity",
            "com.garvetra.app_user.ui.invitation.ui.activity.InvitationCodeActivity",
            "com.garvetra.app_user.ui.invitation.ui.activity.InvitationMeActivity",
            "com.garvetra.app_user.ui.invitation.ui.activity.InvitationMeDetailActivity",
            "com.garvetra.app_user.ui.invitation.ui.activity.MyInvitationActivity",
            "com.garvetra.app_user.ui.message.MessageActivity",
            "com.garvetra.app_user.ui.set.AboutActivity",
            "com.garvetra.app_user.ui.set.CompleteAuthActivity",
            "com.garvetra.app_user.ui.set.JohnUsActivity",
            "com.garvetra.app_user.ui.set.SetActivity",
            "com.garvetra.app_user.ui.set.alipay.BindAliPayActivity",
            "com.garvetra.app_user.ui.set.alipay.UpdateAliPayActivity",
            "com.garvetra.app_user.ui.set.feedback.FeedBackActivity",
            "com.garvetra.app_user.ui.set.password.CheckPhoneActivity",
            "com.garvetra.app_user.ui.set.password.IdentificationActivity",
            "com.garvetra.app_user.ui.set.password.SetPasswordActivity",
            "com.garvetra.app_user.ui.set.password.SetPayPasswordActivity",
            "com.garvetra.app_user.ui.user.BindUserMobileActivity",
            "com.garvetra.app_user.ui.user.BindingPhoneActivity",
            "com.garvetra.app_user.ui.user.CommentReceivedActivity",
            "com.garvetra.app_user.ui.user.ForgetPasswordActivity",
            "com.garvetra.app_user.ui.user.InterestActivity",
            "com.garvetra.app_user.ui.user.LikesReceivedActivity",
            "com.garvetra.app_user.ui.user.RegisterActivity",
            "com.garvetra.app_user.ui.user.SetPasswordActivity",
            "com.garvetra.app_user.ui.user.UserMetaExtraActivity",
            "com.garvetra.app_user.ui.user.fans.FansListActivity",
            "com.garvetra.app_user.ui.user.goodsDiscountCoupon.activity.UserBusinessCircleGiftPackageListActivity",
            "com.garvetra.app_user.ui.user.guanzhu.GuanzhuActivity",
            "com.garvetra.app_user.ui.user.userinfo.UpdateUserInfoActivity",
            "com.garvetra.app_user.ui.user.userinfo.UserHomeActivity",
            "com.garvetra.app_user.ui.user.userinfo.UserHomeActivityV1",
            "com.garvetra.app_user.ui.user.userinfo.UserInfoActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.DealDetailActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyDealDetailActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyRechargeActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyRecordChooseActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyRecordChooseListActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyRecordListActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.RechargeActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.TradingRecordChooseActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.TradingRecordChooseListActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.TradingRecordListActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.WalletActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.WithDrawSuccessActivity",
            "com.garvetra.app_user.ui.wallet.ui.activity.WithdrawActivity",
    };

    @Test
    public void openAll() throws Exception {
        AppTesting.backend();
        AppTesting.startSdks();
        String token = AppTesting.backend().store().login("10001");
        AppContext.getInstance().getAppPref().saveUserToken(token);
        UserInfoBean u = new UserInfoBean();
        u.userId = "10001";
        AppContext.getInstance().getAppPref().saveUserInfoV1(u);
        StringBuilder fails = new StringBuilder();
        for (String a : ACTS) {
            try {
                Class<? extends android.app.Activity> c = (Class) Class.forName(a);
                Robolectric.buildActivity(c, new Intent(AppTesting.context(), c)).setup().get();
                AppTesting.settle();
                System.out.println("SMOKE OK " + a);
            } catch (Throwable t) {
                Throwable r = t;
                while (r.getCause() != null) r = r.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.garvetra") || e.getClassName().startsWith("function") || e.getClassName().startsWith("com.sytelio") || e.getClassName().startsWith("com.wb")) { at = e; break; }
                System.out.println("SMOKE FAIL " + a + " :: " + r + " @ " + at);
            }
        }
    }
}
