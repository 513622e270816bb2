// Part of the backend stand-in (see Backend): the wallet of the older (Gen A) screens (the balance
// itself is answered by MallRoutes' walletInfo). The balance
// and gift coins (wallets {userId, balance, pendingMoney, giftCoins}, the row the mall pays from),
// the balance records (walletRecords: tradeCode FH0001.xx, amount signed, tradeTime; the mall's
// rows {type name, money text, createTime} are read the same way), bank cards (bankCards; the banks in
// bankTypes), withdrawing (withdrawals, the fee rate in dictData), gift-coin packages
// (giftCoinPackages) and their records (giftCoinRecords, FH0003.xx). Paying with the balance works
// here; Alipay and WeChat are payment channels that cannot be reached, so paying through them is
// kept as waiting and never completes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MineWalletRoutes implements Routes {
    static final String RECORD_RECHARGE = "FH0001.01";
    static final String RECORD_BUY_COINS = "FH0001.03";
    static final String RECORD_WITHDRAW = "FH0001.04";
    static final String COINS_RECHARGE = "FH0003.01";
    static final int PAY_ALIPAY = 1;
    static final int PAY_WECHAT = 2;
    static final int PAY_BALANCE = 3;
    static final int PAY_BANK = 4;
    static final String WITHDRAW_ALIPAY = "Withdrawal_TYPE_1";
    static final String WITHDRAW_WECHAT = "Withdrawal_TYPE_2";
    static final String WITHDRAW_BANK = "Withdrawal_TYPE_3";
    /** The gift-coin screens number the ways to pay 1 balance, 2 Alipay, 3 WeChat. */
    static final int COINS_BY_BALANCE = 1;

    /** The kinds of balance record by name, as the mall writes them. */
    private static final Map<String, String> RECORD_NAMES = new HashMap<>();

    static {
        String[][] names = {{"充值", "FH0001.01"}, {"购买商品", "FH0001.02"}, {"购买礼物币", "FH0001.03"}, {"提现", "FH0001.04"},
                {"提现失败退款", "FH0001.05"}, {"直播场次收益", "FH0001.06"}, {"佣金收益", "FH0001.07"}, {"带货收益", "FH0001.08"},
                {"商品退款", "FH0001.09"}, {"推广礼包收益", "FH0001.10"}, {"售出商品", "FH0001.11"}, {"核销本地生活券", "FH0001.12"}};
        for (String[] name : names) {
            RECORD_NAMES.put(name[0], name[1]);
        }
    }

    @Override
    public void register(Backend backend) {
        MineRoutes.loadSeed(backend.store());
        backend.route("mlsUser/userWallet/recharge", this::recharge);
        backend.route("mlsUser/userWallet/withdraw", this::withdraw);
        backend.route("mlsMetadata/dictData/lisSingleConfig", this::config);
        backend.route("mlsUser/userWalletRecord/userWalletRecords", this::records);
        backend.route("mlsUser/userBankCard/bank", this::bankCards);
        backend.route("mlsUser/userBankCard/remove", this::removeBankCard);
        backend.route("mlsUser/userBankCard/addBank", this::addBankCard);
        backend.route("mlsUser/bankType/bankTypeVos", call -> call.store.table("bankTypes"));
        backend.route("mlsUser/userGiftCoinRecord/amount", call -> String.valueOf(wallet(call.store, call.userId()).get("giftCoins").getAsInt()));
        backend.route("mlsMetadata/dictGiftCoin/giftCoins", call -> call.store.table("giftCoinPackages"));
        backend.route("mlsUser/userGiftCoinRecord/recharge", this::buyCoins);
        backend.route("mlsUser/userGiftCoinRecord/record", this::coinRecords);
    }

    /** The user's wallet row (as the mall keeps it), with the fields used here made on first use. */
    static JsonObject wallet(Store store, String userId) {
        JsonObject wallet = MallRoutes.wallet(store, userId);
        for (String field : new String[]{"balance", "pendingMoney", "giftCoins"}) {
            if (!wallet.has(field)) {
                wallet.addProperty(field, 0);
            }
        }
        return wallet;
    }

    /** Adds a balance record and changes the balance by the (signed) amount. */
    static JsonObject book(Store store, String userId, String tradeCode, double amount, JsonObject extra) {
        JsonObject wallet = wallet(store, userId);
        wallet.addProperty("balance", round(wallet.get("balance").getAsDouble() + amount));
        JsonObject record = extra == null ? new JsonObject() : extra;
        record.addProperty("userId", userId);
        record.addProperty("tradeCode", tradeCode);
        record.addProperty("orderNo", "W" + System.currentTimeMillis() + store.nextId());
        record.addProperty("amount", round(amount));
        record.addProperty("tradeTime", ContentRoutes.format(System.currentTimeMillis()));
        store.insert("walletRecords", record);
        return record;
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** The payment password must be given and right. */
    static void checkPayPassword(JsonObject user, String password) throws Fail {
        if (!user.has("payPassword")) {
            throw Fail.of("请先设置支付密码");
        }
        if (!Store.text(user, "payPassword").equals(password)) {
            throw Fail.of("支付密码错误");
        }
    }

    /**
     * {amount, withdrawType (the channel: Withdrawal_TYPE_1 Alipay, _2 WeChat), payPassword}: tops
     * the balance up through the channel. The channel cannot be reached, so the top-up waits and
     * the balance stays as it is.
     */
    private Object recharge(Call call) throws Fail {
        JsonObject user = call.user();
        double amount = money(call, "amount");
        checkPayPassword(user, call.str("payPassword"));
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", Store.text(user, "userId"));
        payment.addProperty("purpose", "recharge");
        payment.addProperty("amount", amount);
        payment.addProperty("channel", call.str("withdrawType"));
        payment.addProperty("state", "waiting");
        call.store.insert("payments", payment);
        throw Fail.of("支付未完成，充值未到账");
    }

    private static double money(Call call, String field) throws Fail {
        double amount;
        try {
            amount = Double.parseDouble(call.need(field));
        } catch (NumberFormatException e) {
            throw Fail.of("金额不正确");
        }
        if (amount <= 0) {
            throw Fail.of("金额必须大于0");
        }
        return round(amount);
    }

    /**
     * {amount, withdrawType, bankId?}: takes the amount from the balance and keeps the withdrawal
     * for the payout, minus the platform's fee (dictData FH0025.01 of the amount).
     */
    private Object withdraw(Call call) throws Fail {
        JsonObject user = call.user();
        String me = Store.text(user, "userId");
        double amount = money(call, "amount");
        String type = call.need("withdrawType");
        JsonObject extra = new JsonObject();
        switch (type) {
            case WITHDRAW_BANK:
                JsonObject card = call.store.first("bankCards", "id", call.need("bankId"));
                if (card == null || !me.equals(Store.text(card, "userId"))) {
                    throw Fail.of("银行卡不存在");
                }
                extra.addProperty("withdrawType", PAY_BANK);
                extra.addProperty("bankId", Store.text(card, "id"));
                break;
            case WITHDRAW_ALIPAY:
                if (!"1".equals(Store.text(user, "aliBind"))) {
                    throw Fail.of("请先绑定支付宝");
                }
                extra.addProperty("withdrawType", PAY_ALIPAY);
                break;
            case WITHDRAW_WECHAT:
                if (Store.text(user, "wxKey") == null) {
                    throw Fail.of("请先绑定微信");
                }
                extra.addProperty("withdrawType", PAY_WECHAT);
                break;
            default:
                throw Fail.of("请选择提现方式");
        }
        JsonObject wallet = wallet(call.store, me);
        if (amount > wallet.get("balance").getAsDouble()) {
            throw Fail.of("余额不足");
        }
        JsonObject rate = call.store.first("dictData", "subCode", "FH0025.01");
        double charge = round(amount * (rate == null ? 0 : rate.get("dictDatacol").getAsDouble()));
        extra.addProperty("withdrawCharge", charge);
        extra.addProperty("remark", "提现处理中");
        JsonObject record = book(call.store, me, RECORD_WITHDRAW, -amount, extra);
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("userId", me);
        withdrawal.addProperty("orderNo", Store.text(record, "orderNo"));
        withdrawal.addProperty("amount", amount);
        withdrawal.addProperty("withdrawCharge", charge);
        withdrawal.addProperty("arrival", round(amount - charge));
        withdrawal.addProperty("withdrawType", type);
        withdrawal.addProperty("state", "processing");
        call.store.insert("withdrawals", withdrawal);
        return null;
    }

    /** ?subCode: one configuration value (the withdrawal fee rate). */
    private Object config(Call call) throws Fail {
        JsonObject row = call.store.first("dictData", "subCode", call.need("subCode"));
        if (row == null) {
            throw Fail.of("配置不存在");
        }
        return row;
    }

    /** {page, rows, startTime?, endTime? (yyyy-MM-dd), tradeCode?, tradeType? (1 in, 2 out), orderNo?}: balance records, newest first. */
    private Object records(Call call) throws Fail {
        String me = call.userId();
        String start = call.str("startTime");
        String end = call.str("endTime");
        String code = call.str("tradeCode");
        String orderNo = call.str("orderNo");
        int tradeType = call.integer("tradeType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store.where("walletRecords", row -> me.equals(Store.text(row, "userId")))) {
            JsonObject view = record(row);
            String time = Store.text(view, "tradeTime");
            double amount = view.get("amount").getAsDouble();
            if ((start == null || start.isEmpty() || time.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || time.substring(0, 10).compareTo(end) <= 0)
                    && (code == null || code.isEmpty() || code.equals(Store.text(view, "tradeCode")))
                    && (orderNo == null || orderNo.isEmpty() || String.valueOf(Store.text(view, "orderNo")).contains(orderNo))
                    && (tradeType == 0 || (tradeType == 1) == (amount >= 0))) {
                rows.add(view);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "tradeTime")).reversed());
        return call.rows(rows);
    }

    /** A balance record as the screens read it; the mall's {type, money, createTime} rows too. */
    private static JsonObject record(JsonObject row) {
        JsonObject view = row.deepCopy();
        if (!view.has("tradeCode")) {
            view.addProperty("tradeCode", RECORD_NAMES.getOrDefault(Store.text(row, "type"), ""));
        }
        if (!view.has("amount")) {
            view.addProperty("amount", Double.parseDouble(Store.text(row, "money")));
        }
        if (!view.has("tradeTime")) {
            view.addProperty("tradeTime", Store.text(row, "createTime"));
        }
        return view;
    }

    // ---- bank cards ----

    private Object bankCards(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : call.store.where("bankCards", row -> me.equals(Store.text(row, "userId")))) {
            JsonObject view = new JsonObject();
            view.addProperty("bankId", Store.text(card, "id"));
            view.addProperty("name", Store.text(card, "bankName"));
            view.addProperty("bankNo", Store.text(card, "bankNo"));
            view.addProperty("icon", Store.text(card, "icon"));
            view.addProperty("type", card.get("type").getAsInt());
            rows.add(view);
        }
        return call.rows(rows);
    }

    /** {bankId}: removes one of the caller's cards. */
    private Object removeBankCard(Call call) throws Fail {
        String me = call.userId();
        String id = call.need("bankId");
        if (call.store.delete("bankCards", row -> id.equals(Store.text(row, "id")) && me.equals(Store.text(row, "userId"))) == 0) {
            throw Fail.of("银行卡不存在");
        }
        return null;
    }

    /**
     * {name (holder), bankNo, bankCode, type (1 debit, 2 credit), phone, code, payPassword}: binds a
     * card in the verified name, after the payment password and the code sent to the phone.
     */
    private Object addBankCard(Call call) throws Fail {
        JsonObject user = call.user();
        String me = Store.text(user, "userId");
        checkPayPassword(user, call.str("payPassword"));
        if (!"1".equals(Store.text(user, "completeAuth"))) {
            throw Fail.of("请先完成实名认证");
        }
        String holder = call.need("name");
        if (!holder.equals(Store.text(user, "realName"))) {
            throw Fail.of("持卡人须与实名认证姓名一致");
        }
        String bankNo = call.need("bankNo").replace(" ", "");
        if (!luhn(bankNo)) {
            throw Fail.of("银行卡号不正确");
        }
        JsonObject bank = call.store.first("bankTypes", "subCode", call.need("bankCode"));
        if (bank == null) {
            throw Fail.of("请选择银行");
        }
        int type = call.integer("type", 0);
        if (type != 1 && type != 2) {
            throw Fail.of("请选择银行卡类型");
        }
        if (!call.store.where("bankCards", row -> me.equals(Store.text(row, "userId")) && bankNo.equals(Store.text(row, "bankNo"))).isEmpty()) {
            throw Fail.of("该银行卡已绑定");
        }
        String phone = call.need("phone");
        MineAccountRoutes.useCode(call.store, phone, MineAccountRoutes.SMS_BIND_BANK, call.str("code"));
        JsonObject card = new JsonObject();
        card.addProperty("userId", me);
        card.addProperty("holder", holder);
        card.addProperty("bankNo", bankNo);
        card.addProperty("bankCode", Store.text(bank, "subCode"));
        card.addProperty("bankName", Store.text(bank, "name"));
        card.addProperty("icon", Store.text(bank, "icon"));
        card.addProperty("type", type);
        card.addProperty("phone", phone);
        call.store.insert("bankCards", card);
        return null;
    }

    /** A 12 to 19 digit card number whose last digit is its Luhn check. */
    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    // ---- gift coins ----

    /**
     * {giftId, payType (1 balance, 2 Alipay, 3 WeChat)}: buys the package's coins. With the balance
     * the money is taken and the coins added at once; the other channels wait and never complete.
     */
    private Object buyCoins(Call call) throws Fail {
        JsonObject user = call.user();
        String me = Store.text(user, "userId");
        JsonObject pack = call.store.first("giftCoinPackages", "id", call.need("giftId"));
        if (pack == null || "0".equals(Store.text(pack, "status"))) {
            throw Fail.of("充值套餐不存在");
        }
        double price = pack.get("rechargeAmount").getAsDouble();
        int coins = pack.get("totalAmount").getAsInt();
        int payType = call.integer("payType", 0);
        if (payType != COINS_BY_BALANCE) {
            JsonObject payment = new JsonObject();
            payment.addProperty("userId", me);
            payment.addProperty("purpose", "giftCoins");
            payment.addProperty("giftId", Store.text(pack, "id"));
            payment.addProperty("amount", price);
            payment.addProperty("payType", payType);
            payment.addProperty("state", "waiting");
            call.store.insert("payments", payment);
            throw Fail.of("支付未完成，礼物币未到账");
        }
        JsonObject wallet = wallet(call.store, me);
        if (wallet.get("balance").getAsDouble() < price) {
            throw Fail.of("余额不足");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("payType", PAY_BALANCE);
        extra.addProperty("remark", "购买礼物币" + coins + "个");
        JsonObject record = book(call.store, me, RECORD_BUY_COINS, -price, extra);
        wallet.addProperty("giftCoins", wallet.get("giftCoins").getAsInt() + coins);
        String now = ContentRoutes.format(System.currentTimeMillis());
        JsonObject coinRecord = new JsonObject();
        coinRecord.addProperty("userId", me);
        coinRecord.addProperty("tradeCode", COINS_RECHARGE);
        coinRecord.addProperty("orderNo", Store.text(record, "orderNo"));
        coinRecord.addProperty("tradeAmount", coins);
        coinRecord.addProperty("payType", PAY_BALANCE);
        coinRecord.addProperty("gmtCreate", now);
        coinRecord.addProperty("dateTime", now);
        call.store.insert("giftCoinRecords", coinRecord);
        return null;
    }

    /** {page, rows, beginTime?, endTime?, tradeCode?, orderNo?}: gift-coin records, newest first. */
    private Object coinRecords(Call call) throws Fail {
        String me = call.userId();
        String begin = call.str("beginTime");
        String end = call.str("endTime");
        String code = call.str("tradeCode");
        String orderNo = call.str("orderNo");
        List<JsonObject> rows = call.store.where("giftCoinRecords", row -> {
            String time = Store.text(row, "gmtCreate");
            return me.equals(Store.text(row, "userId"))
                    && (begin == null || begin.isEmpty() || time.compareTo(begin) >= 0)
                    && (end == null || end.isEmpty() || time.substring(0, 10).compareTo(end) <= 0)
                    && (code == null || code.isEmpty() || code.equals(Store.text(row, "tradeCode")))
                    && (orderNo == null || orderNo.isEmpty() || String.valueOf(Store.text(row, "orderNo")).contains(orderNo));
        });
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "gmtCreate")).reversed());
        JsonArray page = call.rows(rows);
        return page;
    }
}
