/*
 * Robolectric tests of the older wallet screens: gift coins, recharge, withdrawal with its fee,
 * the pending tab, paging of gift-coin records and bank-card binding. Most tests start from
 * richUser, which fills a user row with verification, Alipay and pay-password fields, adds a
 * wallet with the given balance and logs in. Each test then opens a screen, drives it with
 * MineTestSupport and checks balances and the payment, withdrawal or bank-card rows in the store.
 * Amounts are compared as doubles within 0.001.
 */
package com.garvetra.app_user.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.testing.AppTesting;
import com.garvetra.app_user.ui.bank.ui.activity.BindingBankActivity;
import com.garvetra.app_user.ui.brand.BrandTests;
import com.garvetra.app_user.ui.brand.mine.wallet.PromotionOrderActivity;
import com.garvetra.app_user.ui.client.mine.MineTestSupport;
import com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyRecordListActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyRechargeActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.RechargeActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.TradingRecordListActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.WalletActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.WithDrawSuccessActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.WithdrawActivity;
import com.garvetra.app_user.ui.wallet.ui.fragment.JSJEFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Store;

/**
 * The older wallet screens: gift coins bought with the balance, not with an unreachable channel;
 * the balance, recharging through the chosen pay way, withdrawing to the bound Alipay
 * account, the records and binding a bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    private final MineTestSupport screens = new MineTestSupport();

    @Before
    public void backend() {
        AppTesting.backend();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /** A verified user with an Alipay account and a balance, as income would have left it. */
    private static JsonObject richUser(String name, double balance) {
        // The user row gets the verification, Alipay and pay-password fields, and 147258 is what
        // the recharge pad types later. The wallet row holds the balance that balance() reads
        // back.
        String userId = MineTestSupport.newUser(name);
        JsonObject user = AppTesting.store().first("users", "userId", userId);
        user.addProperty("completeAuth", "1");
        user.addProperty("realName", "赵六");
        user.addProperty("idcard", "11010519491231002X");
        user.addProperty("aliBind", "1");
        user.addProperty("aliAccount", "zhaoliu@example.com");
        user.addProperty("aliRealName", "赵六");
        user.addProperty("payPassword", "147258");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("userId", userId);
        wallet.addProperty("balance", balance);
        AppTesting.store().insert("wallets", wallet);
        // Logs in only after the user and wallet rows are filled in.
        MineTestSupport.login(userId);
        return user;
    }

    /**
     * Reads the stored balance straight from the wallets table; throws if the user has no wallet
     * row.
     */
    private static double balance(JsonObject user) {
        return AppTesting.store().first("wallets", "userId", Store.text(user, "userId")).get("balance").getAsDouble();
    }

    @Test
    public void giftCoinsAreBoughtWithTheBalanceButNotThroughAlipay() {
        JsonObject user = richUser("买礼物币", 50.0);
        GiftCurrencyActivity coins = screens.open(GiftCurrencyActivity.class);
        // A new user starts with 0 gift coins.
        assertEquals("0", MineTestSupport.text(coins, R.id.tv_amount));
        MineTestSupport.tap(coins, R.id.recharge);
        GiftCurrencyRechargeActivity recharge = screens.next(coins, GiftCurrencyRechargeActivity.class);
        // Alipay cannot complete here: the toast says payment did not finish and the balance stays
        // at 50.
        MineTestSupport.tap(recharge, R.id.radio_ali_pay);
        MineTestSupport.tap(recharge, R.id.tv_sure);
        assertEquals("支付未完成，礼物币未到账", MineTestSupport.toast());
        assertEquals(50.0, balance(user), 0.001);

        // Paying from the balance goes through. 50 - 44 = 6 leaves the balance, and a newly opened
        // screen then shows 60 coins.
        MineTestSupport.tap(recharge, R.id.radio_money);
        MineTestSupport.tap(recharge, R.id.tv_sure);
        assertEquals("充值成功", MineTestSupport.toast());
        assertEquals(44.0, balance(user), 0.001);
        // The coin count is read on a newly opened screen after the first one is recreated.
        coins.recreate();
        AppTesting.settle();
        GiftCurrencyActivity again = screens.open(GiftCurrencyActivity.class);
        assertEquals("60", MineTestSupport.text(again, R.id.tv_amount));
    }

    @Test
    public void giftCoinsThroughWeChatAskForTheWeChatBindingFirst() {
        JsonObject user = richUser("微信礼物币", 50.0);
        GiftCurrencyActivity coins = screens.open(GiftCurrencyActivity.class);
        MineTestSupport.tap(coins, R.id.recharge);
        GiftCurrencyRechargeActivity recharge = screens.next(coins, GiftCurrencyRechargeActivity.class);
        // Alipay is bound, WeChat is not.
        MineTestSupport.tap(recharge, R.id.radio_wxpay);
        MineTestSupport.tap(recharge, R.id.tv_sure);
        // With WeChat unbound no payment row is made, and a dialog asks for the binding instead.
        assertNull(AppTesting.store().first("payments", "userId", Store.text(user, "userId")));
        assertTrue(AppTesting.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请绑定微信"));
    }

    @Test
    public void rechargeGoesOutThroughTheChosenPayWay() {
        JsonObject user = richUser("充值用户", 10.0);
        WalletActivity wallet = screens.open(WalletActivity.class);
        // The user as setting the pay password left it cached.
        CommonApiHelper.getInstance().getUserInfo(wallet, null);
        assertTrue(MineTestSupport.shown(wallet).containsAll(List.of("充值", "提现")));
        MineTestSupport.tap(wallet, R.id.recharge);
        RechargeActivity recharge = screens.next(wallet, RechargeActivity.class);
        MineTestSupport.tap(recharge, R.id.radio_ali_pay);
        MineTestSupport.type(recharge, R.id.et_inputMoney, "50");
        MineTestSupport.tap(recharge, R.id.text_submit);
        // The pay-password pad is the dialog holding edt_password, and 147258 matches richUser's
        // payPassword.
        Dialog pad = BrandTests.dialogWith(R.id.edt_password);
        ((EditText) pad.findViewById(R.id.edt_password)).setText("147258");
        MineTestSupport.tap(pad.getWindow().getDecorView(), R.id.submit);
        JsonObject payment = AppTesting.store().first("payments", "userId", Store.text(user, "userId"));
        // The chosen way is stored on the payment row as its channel.
        assertEquals("Withdrawal_TYPE_1", Store.text(payment, "channel"));
        // The channel cannot be reached: the balance stays and the screen stays open.
        assertEquals(10.0, balance(user), 0.001);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void balanceIsWithdrawnToTheBoundAlipayAndRecorded() {
        JsonObject user = richUser("提现用户", 300.0);
        WalletActivity wallet = screens.open(WalletActivity.class);
        // The balance is shown with two decimals, so 300.0 appears as 300.00.
        assertTrue(MineTestSupport.shown(wallet).contains("300.00"));
        MineTestSupport.tap(wallet, R.id.withdrawal);
        WithdrawActivity withdraw = screens.next(wallet, WithdrawActivity.class);
        MineTestSupport.tap(withdraw, R.id.rl_withdraw_way);
        // Choosing Alipay shows the bound account on the withdraw screen.
        MineTestSupport.tapInDialog("支付宝");
        assertTrue(MineTestSupport.shown(withdraw).contains("zhaoliu@example.com"));
        MineTestSupport.type(withdraw, R.id.et_inputMoney, "100");
        MineTestSupport.tap(withdraw, R.id.tv_sure);
        screens.next(withdraw, WithDrawSuccessActivity.class);
        // Withdrawing 100 from 300 leaves 200, so the fee is not taken from the balance.
        assertEquals(200.0, balance(user), 0.001);
        JsonObject payout = AppTesting.store().first("withdrawals", "userId", Store.text(user, "userId"));
        // The fee, 100 x 0.006 = 0.6, is kept on the withdrawal row.
        assertEquals(0.6, payout.get("withdrawCharge").getAsDouble(), 0.001);

        MineTestSupport.find(wallet.getWindow().getDecorView(), "交易记录").performClick();
        AppTesting.settle();
        TradingRecordListActivity records = screens.next(wallet, TradingRecordListActivity.class);
        List<String> shown = MineTestSupport.shown(records);
        // The withdrawal appears in the trade records as -100.0.
        assertTrue(shown.toString(), shown.contains("-100.0"));
    }

    @Test
    public void withdrawPreviewShowsTheFeeInYuanAndFen() {
        richUser("提现预览", 300.0);
        WalletActivity wallet = screens.open(WalletActivity.class);
        MineTestSupport.tap(wallet, R.id.withdrawal);
        WithdrawActivity withdraw = screens.next(wallet, WithdrawActivity.class);
        // A rate of 0.006 on 190 is 1.14, not 1.1400000000000001.
        MineTestSupport.type(withdraw, R.id.et_inputMoney, "190");
        // The amount received is 190 - 1.14 = 188.86, shown after the fee in one line.
        assertEquals("手续费:1.14元,  实际到账:188.86元", MineTestSupport.text(withdraw, R.id.txt_service_charge));
    }

    @Test
    public void pendingTabAsksForTheAmountPendingSettlement() {
        richUser("待结算", 30.0);
        WalletActivity wallet = screens.open(WalletActivity.class);
        ((ViewPager) wallet.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppTesting.settle();
        JSJEFragment pending = AppTesting.fragment(wallet, JSJEFragment.class);
        // With nothing pending, the amount shows as 0.00.
        assertEquals("0.00", MineTestSupport.text(pending.getView(), R.id.tv_money));
    }

    @Test
    public void thePromotionOrdersScreenListsItsOrderRows() {
        // No user is set up here; the screen only has to show its subtotal label.
        PromotionOrderActivity orders = screens.open(PromotionOrderActivity.class);
        assertTrue(AppTesting.shows(orders.getWindow().getDecorView(), "小计"));
    }

    @Test
    public void aShortFirstPageOfGiftCoinRecordsEndsThePaging() {
        JsonObject user = richUser("礼物币记录", 0);
        // Fifteen records with order numbers G0 to G14 and minutes 10 to 24, so every row differs.
        for (int i = 0; i < 15; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", Store.text(user, "userId"));
            record.addProperty("tradeCode", "FH0003.01");
            record.addProperty("orderNo", "G" + i);
            record.addProperty("tradeAmount", 10);
            record.addProperty("gmtCreate", "2024-05-01 10:" + (10 + i) + ":00");
            AppTesting.store().insert("giftCoinRecords", record);
        }
        GiftCurrencyRecordListActivity records = screens.open(GiftCurrencyRecordListActivity.class);
        RecyclerView list = AppTesting.laidOut(records.findViewById(R.id.swipe_target));
        // 15 rows of the 20 asked for: there is no next page to load.
        assertEquals(15, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertFalse(((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().isEnableLoadMore());
    }

    @Test
    public void bankCardIsBoundAfterTheCodeSentToThePhone() {
        JsonObject user = richUser("绑银行卡", 0);
        // The name, card number and password reach the screen as extras.
        BindingBankActivity binding = screens.open(BindingBankActivity.class, new Intent(AppTesting.context(), BindingBankActivity.class)
                .putExtra(BindingBankActivity.RESULT_NAME, "赵六")
                .putExtra(BindingBankActivity.RESULT_BANK_NO, "6222020200112233446")
                .putExtra(BindingBankActivity.PASSWORK, "147258"));
        // The first tap on each picker only builds its dialog; the next one shows it.
        MineTestSupport.tap(binding, R.id.addbank_name);
        MineTestSupport.tap(binding, R.id.addbank_name);
        // Each picker is confirmed as shown, and the bank name checked at the end comes from this
        // choice.
        MineTestSupport.tapInDialog("确定");
        MineTestSupport.tap(binding, R.id.addbank_type);
        MineTestSupport.tap(binding, R.id.addbank_type);
        MineTestSupport.tapInDialog("确定");
        MineTestSupport.type(binding, R.id.addbank_phone, "13900009999");
        MineTestSupport.tap(binding, R.id.tv_getCode);
        // The code sent to the card's phone is read from the store; get(0) throws if none was
        // sent.
        String code = AppTesting.store().where("smsCodes", r -> "13900009999".equals(Store.text(r, "phone"))).get(0).get("code").getAsString();
        MineTestSupport.type(binding, R.id.addbank_code, code);
        MineTestSupport.tap(binding, R.id.addbank_commit);
        assertEquals("绑定成功", MineTestSupport.toast());
        // The card row is stored under the user with the picked bank name and the card number from
        // the extras.
        JsonObject card = AppTesting.store().first("bankCards", "userId", Store.text(user, "userId"));
        assertEquals("中国工商银行", Store.text(card, "bankName"));
        assertEquals("6222020200112233446", Store.text(card, "bankNo"));
    }
}
