// Part of the backend stand-in (see Backend): the user's orders. Local-life orders (table
// virtualOrders, one row per order in the shape the order screens read, times in millis; unpaid
// ones close themselves when the pay window ends) and the vouchers they hold
// (goodsInfoList[].goodsDetailInfoList[]: couponNo, couponStatus 1 usable, 4 used, 5 expired);
// paying goes through a payment channel that is not reachable here, so continuePay hands out the
// channel request and the order stays unpaid. Mall orders (Gen A: table mallOrders, statusCode
// FH0009.xx), their refunds (mallRefunds, FH0010.xx), reviews (mallReviews, the goods' comments
// too, see MallRoutes) and the refund reasons (refundReasons, platform-made, from seed-mine.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MineOrderRoutes implements Routes {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** How long an unpaid local-life order waits for its payment. */
    static final long PAY_WINDOW_MILLIS = 15 * 60 * 1000;

    static final String ORDER_UNPAID = "0";
    static final String ORDER_TO_USE = "1";
    static final String ORDER_CANCELLED = "2";
    static final String ORDER_DONE = "3";
    static final String COUPON_USABLE = "1";
    static final String COUPON_EXPIRED = "5";

    static final String MALL_UNPAID = "FH0009.01";
    static final String MALL_TO_SHIP = "FH0009.02";
    static final String MALL_SHIPPED = "FH0009.03";
    static final String MALL_TO_REVIEW = "FH0009.04";
    static final String MALL_DONE = "FH0009.05";
    static final String MALL_REFUNDING = "FH0009.06";
    static final String MALL_REFUNDED = "FH0009.07";
    static final String REFUND_APPLIED = "FH0010.01";
    static final String REFUND_CANCELLED = "FH0010.07";

    @Override
    public void register(Backend backend) {
        MineRoutes.loadSeed(backend.store());
        backend.route("order/virtualOrder/orderList", this::lifeOrders);
        backend.route("order/virtualOrder/closeOrder", this::closeLifeOrder);
        backend.route("order/virtualOrder/userOrderDetail", this::lifeOrderDetail);
        backend.route("order/virtualOrder/continuePay", this::continuePay);
        backend.route("order/orderVerification/getCouponPageList", this::vouchers);
        backend.route("order/orderVerification/getGoodNoDetail", this::voucherDetail);

        backend.route("mlsMall/userGoodsOrder/list", this::mallOrders);
        backend.route("mlsMall/userGoodsOrder/detail", this::mallOrderDetail);
        backend.route("mlsMall/userGoodsOrder/confirmReceipt", this::confirmReceipt);
        backend.route("mlsMall/userGoodsOrder/commentOrder", this::review);
        backend.route("mlsMall/storeOrderRefund/productReview", this::myReview);
        backend.route("mlsMetadata/common/reason", call -> call.store.table("refundReasons"));
        backend.route("mlsMall/userOrderRefund/applyOrderRefund", this::applyRefund);
        backend.route("mlsMall/userOrderRefund/detail", this::refundDetail);
        backend.route("mlsMall/userOrderRefund/cancelRefund", this::cancelRefund);
        backend.route("mlsMall/userOrderRefund/list", this::refunds);
    }

    // ---- local-life orders ----

    /** {pageNum, pageSize, orderStatus?}: the caller's orders, newest first. */
    private Object lifeOrders(Call call) throws Fail {
        String me = call.userId();
        String status = call.str("orderStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : myLifeOrders(call.store, me)) {
            if (status == null || status.isEmpty() || status.equals(Store.text(order, "orderStatus"))) {
                rows.add(lifeOrderView(order, null));
            }
        }
        return call.page(rows);
    }

    /** {orderSn}: cancels the caller's unpaid order. */
    private Object closeLifeOrder(Call call) throws Fail {
        JsonObject order = myLifeOrder(call, call.need("orderSn"));
        if (!ORDER_UNPAID.equals(Store.text(order, "orderStatus"))) {
            throw Fail.of("订单已支付或已取消，不能取消");
        }
        order.addProperty("orderStatus", ORDER_CANCELLED);
        order.addProperty("updateTime", text(System.currentTimeMillis()));
        return null;
    }

    /**
     * {orderSn, userLatitude, userLongitude}: the order with the stores' distances from the caller
     * and, while unpaid, payRemainingTime (millis left to pay).
     */
    private Object lifeOrderDetail(Call call) throws Fail {
        JsonObject order = myLifeOrder(call, call.need("orderSn"));
        JsonObject view = lifeOrderView(order, ContentRoutes.place(call.str("userLatitude"), call.str("userLongitude")));
        if (ORDER_UNPAID.equals(Store.text(order, "orderStatus"))) {
            view.addProperty("payRemainingTime", String.valueOf(payDeadline(order) - System.currentTimeMillis()));
        }
        return view;
    }

    /**
     * {orderSn, payChannel (01 WeChat, 04 Alipay), payWay}: asks the channel again for the payment
     * of the unpaid order (kept in payCharges, as order/virtualOrder/pay does) and hands back the
     * pay info as text in data. No channel can take the money here, so the order stays unpaid.
     */
    private Object continuePay(Call call) throws Fail {
        JsonObject order = myLifeOrder(call, call.need("orderSn"));
        if (!ORDER_UNPAID.equals(Store.text(order, "orderStatus"))) {
            throw Fail.of("订单已支付或已关闭");
        }
        String channel = call.need("payChannel");
        if (!"01".equals(channel) && !"04".equals(channel)) {
            throw Fail.of("不支持的支付方式");
        }
        JsonObject charge = new JsonObject();
        String chargeId = call.store.nextId();
        charge.addProperty("id", chargeId);
        charge.addProperty("userId", Store.text(order, "userId"));
        JsonArray orderSns = new JsonArray();
        orderSns.add(Store.text(order, "orderSn"));
        charge.add("orderSnList", orderSns);
        charge.addProperty("payChannel", channel);
        charge.addProperty("payWay", call.integer("payWay", 0));
        charge.addProperty("amount", Store.text(order, "payMoney"));
        charge.addProperty("status", "pending");
        call.store.insert("payCharges", charge);
        order.addProperty("payChannel", channel);
        JsonObject expend = new JsonObject();
        expend.addProperty("pay_info", call.backend.baseUrl() + "pay/" + chargeId);
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("status", "succeeded");
        payInfo.add("expend", expend);
        // The app reads the pay info as the text under data.
        return Backend.GSON.toJson(payInfo);
    }

    /**
     * {pageNum, pageSize, goodsNoStatus? | goodsNoStatusList?}: the vouchers of the caller's
     * orders with those statuses, the latest to expire first.
     */
    private Object vouchers(Call call) throws Fail {
        String me = call.userId();
        List<String> statuses = new ArrayList<>();
        if (call.str("goodsNoStatus") != null && !call.str("goodsNoStatus").isEmpty()) {
            statuses.add(call.str("goodsNoStatus"));
        }
        JsonElement list = call.fields.get("goodsNoStatusList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement status : list.getAsJsonArray()) {
                statuses.add(status.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : myLifeOrders(call.store, me)) {
            for (JsonElement goods : array(order, "goodsInfoList")) {
                for (JsonElement coupon : array(goods.getAsJsonObject(), "goodsDetailInfoList")) {
                    JsonObject voucher = coupon.getAsJsonObject();
                    if (statuses.isEmpty() || statuses.contains(Store.text(voucher, "couponStatus"))) {
                        rows.add(voucherView(order, goods.getAsJsonObject(), voucher, null));
                    }
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "validEndTime"))).reversed());
        return call.page(rows);
    }

    /** {couponNo, couponType, userLatitude, userLongitude}: one of the caller's vouchers. */
    private Object voucherDetail(Call call) throws Fail {
        String me = call.userId();
        String couponNo = call.need("couponNo");
        double[] here = ContentRoutes.place(call.str("userLatitude"), call.str("userLongitude"));
        for (JsonObject order : myLifeOrders(call.store, me)) {
            for (JsonElement goods : array(order, "goodsInfoList")) {
                for (JsonElement coupon : array(goods.getAsJsonObject(), "goodsDetailInfoList")) {
                    if (couponNo.equals(Store.text(coupon.getAsJsonObject(), "couponNo"))) {
                        return voucherView(order, goods.getAsJsonObject(), coupon.getAsJsonObject(), here);
                    }
                }
            }
        }
        throw Fail.of("券码不存在");
    }

    private static JsonObject voucherView(JsonObject order, JsonObject goods, JsonObject coupon, double[] here) {
        JsonObject view = coupon.deepCopy();
        view.addProperty("orderSn", Store.text(order, "orderSn"));
        view.addProperty("belongId", Store.text(order, "belongId"));
        view.addProperty("belongName", Store.text(order, "belongName"));
        view.addProperty("storeId", Store.text(order, "belongId"));
        view.addProperty("couponName", Store.text(goods, "goodsName"));
        view.addProperty("useRule", Store.text(goods, "useRule"));
        view.add("images", array(goods, "images").deepCopy());
        view.add("useRuleDescList", array(goods, "useRuleDescList").deepCopy());
        view.add("goodsUseStoreList", storesWithDistance(goods, here));
        return view;
    }

    private static List<JsonObject> myLifeOrders(Store store, String me) {
        List<JsonObject> orders = store.where("virtualOrders", row -> me.equals(Store.text(row, "userId")));
        for (JsonObject order : orders) {
            settle(order);
        }
        orders.sort(Comparator.comparingLong((JsonObject row) -> millis(row, "createTime")).reversed());
        return orders;
    }

    private static JsonObject myLifeOrder(Call call, String orderSn) throws Fail {
        String me = call.userId();
        JsonObject order = call.store.first("virtualOrders", "orderSn", orderSn);
        if (order == null || !me.equals(Store.text(order, "userId"))) {
            throw Fail.of("订单不存在");
        }
        settle(order);
        return order;
    }

    /** Closes an unpaid order whose pay window has passed, and expires vouchers past their end. */
    private static void settle(JsonObject order) {
        long now = System.currentTimeMillis();
        if (ORDER_UNPAID.equals(Store.text(order, "orderStatus")) && now >= payDeadline(order)) {
            order.addProperty("orderStatus", ORDER_CANCELLED);
            order.addProperty("updateTime", text(now));
        }
        String today = text(now);
        for (JsonElement goods : array(order, "goodsInfoList")) {
            for (JsonElement coupon : array(goods.getAsJsonObject(), "goodsDetailInfoList")) {
                JsonObject voucher = coupon.getAsJsonObject();
                String end = Store.text(voucher, "validEndTime");
                if (COUPON_USABLE.equals(Store.text(voucher, "couponStatus")) && end != null && end.compareTo(today) < 0) {
                    voucher.addProperty("couponStatus", COUPON_EXPIRED);
                }
            }
        }
    }

    private static long payDeadline(JsonObject order) {
        return millis(order, "createTime") + PAY_WINDOW_MILLIS;
    }

    /** A time kept as millis or as text (yyyy-MM-dd HH:mm:ss, as the local-life routes write it). */
    static long millis(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            return value.getAsLong();
        }
        try {
            return new SimpleDateFormat(TIME, Locale.ROOT).parse(value.getAsString()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static String text(long millis) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(millis));
    }

    /** The order as the screens read it: times as text, the stores with their distance. */
    private static JsonObject lifeOrderView(JsonObject order, double[] here) {
        JsonObject view = order.deepCopy();
        for (String time : new String[]{"createTime", "payTime", "updateTime"}) {
            if (order.has(time) && order.get(time).isJsonPrimitive() && order.get(time).getAsJsonPrimitive().isNumber()) {
                view.addProperty(time, text(order.get(time).getAsLong()));
            }
        }
        JsonArray goodsList = new JsonArray();
        for (JsonElement goods : array(order, "goodsInfoList")) {
            JsonObject item = goods.getAsJsonObject().deepCopy();
            item.add("goodsUseStoreList", storesWithDistance(goods.getAsJsonObject(), here));
            goodsList.add(item);
        }
        view.add("goodsInfoList", goodsList);
        return view;
    }

    private static JsonArray storesWithDistance(JsonObject goods, double[] here) {
        JsonArray stores = new JsonArray();
        for (JsonElement store : array(goods, "goodsUseStoreList")) {
            JsonObject item = store.getAsJsonObject().deepCopy();
            double[] there = ContentRoutes.place(Store.text(item, "useStoreLatitude"), Store.text(item, "useStoreLongitude"));
            item.addProperty("distance", here == null || there == null ? 0 : (int) Math.round(ContentRoutes.distanceKm(here, there) * 1000));
            stores.add(item);
        }
        return stores;
    }

    static JsonArray array(JsonObject row, String field) {
        return row != null && row.has(field) && row.get(field).isJsonArray() ? row.getAsJsonArray(field) : new JsonArray();
    }

    // ---- mall orders (Gen A) ----

    /**
     * ?page, row, status (0 all, 1 to ship, 2 shipped, 3 to review, 4 done, 5 refunds), searchName
     * (order number or shop name): the caller's orders, newest first.
     */
    private Object mallOrders(Call call) throws Fail {
        String me = call.userId();
        int status = call.integer("status", 0);
        String search = call.str("searchName") == null ? "" : call.str("searchName").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : call.store.where("mallOrders", row -> me.equals(Store.text(row, "userId")))) {
            String code = Store.text(order, "statusCode");
            boolean wanted;
            switch (status) {
                case 1:
                    wanted = MALL_TO_SHIP.equals(code);
                    break;
                case 2:
                    wanted = MALL_SHIPPED.equals(code);
                    break;
                case 3:
                    wanted = MALL_TO_REVIEW.equals(code);
                    break;
                case 4:
                    wanted = MALL_DONE.equals(code);
                    break;
                case 5:
                    wanted = MALL_REFUNDING.equals(code) || MALL_REFUNDED.equals(code);
                    break;
                default:
                    wanted = true;
                    break;
            }
            if (wanted && (search.isEmpty() || String.valueOf(Store.text(order, "orderNo")).contains(search)
                    || String.valueOf(Store.text(order, "storeName")).contains(search))) {
                JsonObject view = mallOrderView(call.store, order);
                JsonObject goods = view.getAsJsonObject("orderGoodsBasicInfo");
                if (!view.has("goodsNum")) {
                    view.addProperty("goodsNum", goods == null ? "0" : Store.text(goods, "num"));
                }
                rows.add(view);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "orderTime"))).reversed());
        int size = Math.max(1, call.integer("row", call.integer("rows", 10)));
        JsonArray page = new JsonArray();
        for (int i = (Math.max(1, call.integer("page", 1)) - 1) * size; i < rows.size() && page.size() < size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** ?orderNo: one of the caller's orders. */
    private Object mallOrderDetail(Call call) throws Fail {
        return mallOrderView(call.store, myMallOrder(call, "orderNo", call.need("orderNo")));
    }

    /** ?orderNo: the caller has the shipped goods; the order waits for a review. */
    private Object confirmReceipt(Call call) throws Fail {
        JsonObject order = myMallOrder(call, "orderNo", call.need("orderNo"));
        if (!MALL_SHIPPED.equals(Store.text(order, "statusCode"))) {
            throw Fail.of("订单未发货，不能确认收货");
        }
        order.addProperty("statusCode", MALL_TO_REVIEW);
        order.addProperty("receiveTime", text(System.currentTimeMillis()));
        return null;
    }

    /** {orderId, star (1-5), content, imgPaths (comma separated)}: reviews a received order. */
    private Object review(Call call) throws Fail {
        JsonObject order = myMallOrder(call, "id", call.need("orderId"));
        if (!MALL_TO_REVIEW.equals(Store.text(order, "statusCode"))) {
            throw Fail.of("该订单不能评价");
        }
        int star = call.integer("star", 0);
        if (star < 1 || star > 5) {
            throw Fail.of("请选择评分");
        }
        String content = call.need("content");
        JsonArray images = new JsonArray();
        if (call.str("imgPaths") != null) {
            for (String path : call.str("imgPaths").split(",")) {
                if (!path.trim().isEmpty()) {
                    images.add(path.trim());
                }
            }
        }
        String now = text(System.currentTimeMillis());
        JsonObject review = new JsonObject();
        review.addProperty("orderId", Store.text(order, "id"));
        review.addProperty("userId", Store.text(order, "userId"));
        review.addProperty("nickName", Store.text(call.user(), "nickName"));
        review.addProperty("photo", Store.text(call.user(), "avatar"));
        JsonObject goods = order.getAsJsonObject("orderGoodsBasicInfo");
        review.addProperty("goodsId", goods == null ? null : Store.text(goods, "goodsId"));
        review.addProperty("score", star);
        review.addProperty("content", content);
        review.add("imagePathList", images);
        review.add("goodsCommentReply", new JsonArray());
        review.addProperty("gmtCreate", now);
        call.store.insert("mallReviews", review);
        order.addProperty("statusCode", MALL_DONE);
        order.addProperty("evaluateTime", now);
        return null;
    }

    /** ?orderId: the caller's review of the order, with the shop's replies. */
    private Object myReview(Call call) throws Fail {
        JsonObject order = myMallOrder(call, "id", call.need("orderId"));
        JsonObject review = call.store.first("mallReviews", "orderId", Store.text(order, "id"));
        if (review == null) {
            throw Fail.of("该订单还没有评价");
        }
        return review;
    }

    /**
     * ?orderNo, reason, explain, refundMoney, logisticsOrderNo: asks for the money back (with a
     * logistics number: goods sent back, 退货退款; without: 仅退款) on a paid order.
     */
    private Object applyRefund(Call call) throws Fail {
        JsonObject order = myMallOrder(call, "orderNo", call.need("orderNo"));
        String code = Store.text(order, "statusCode");
        if (!MALL_TO_SHIP.equals(code) && !MALL_SHIPPED.equals(code) && !MALL_TO_REVIEW.equals(code) && !MALL_DONE.equals(code)) {
            throw Fail.of("该订单不能申请退款");
        }
        String reason = call.need("reason");
        double paid = order.get("payPrice").getAsDouble();
        double money;
        try {
            money = Double.parseDouble(call.need("refundMoney"));
        } catch (NumberFormatException e) {
            throw Fail.of("退款金额不正确");
        }
        if (money <= 0 || money > paid) {
            throw Fail.of("退款金额不能超过实付金额");
        }
        String logistics = call.str("logisticsOrderNo");
        boolean returnGoods = logistics != null && !logistics.trim().isEmpty();
        JsonObject refund = new JsonObject();
        refund.addProperty("orderId", Store.text(order, "id"));
        refund.addProperty("orderNo", Store.text(order, "orderNo"));
        refund.addProperty("userId", Store.text(order, "userId"));
        refund.addProperty("shopName", Store.text(order, "storeName"));
        refund.addProperty("refundType", returnGoods ? 2 : 1);
        refund.addProperty("reason", reason);
        refund.addProperty("refundExplain", call.str("explain"));
        refund.addProperty("logisticsOrderNo", returnGoods ? logistics.trim() : null);
        refund.addProperty("refundPrice", money);
        refund.addProperty("price", paid);
        refund.add("orderGoodsBasicInfo", order.get("orderGoodsBasicInfo").deepCopy());
        refund.addProperty("statusCode", REFUND_APPLIED);
        refund.addProperty("applyTime", text(System.currentTimeMillis()));
        call.store.insert("mallRefunds", refund);
        order.addProperty("refundExStatus", code);
        order.addProperty("statusCode", MALL_REFUNDING);
        order.addProperty("refundType", returnGoods ? 2 : 1);
        order.addProperty("refundStatusCode", REFUND_APPLIED);
        return null;
    }

    /** {checkSource (1 by orderId, 2 by orderNo), orderId | orderNo}: the latest refund of the order. */
    private Object refundDetail(Call call) throws Fail {
        JsonObject order = call.integer("checkSource", 2) == 1
                ? myMallOrder(call, "id", call.need("orderId"))
                : myMallOrder(call, "orderNo", call.need("orderNo"));
        JsonObject refund = latestRefund(call.store, order);
        if (refund == null) {
            throw Fail.of("该订单没有退款申请");
        }
        return refund;
    }

    /** ?orderId: takes back a refund the shop has not handled; the order goes back to where it was. */
    private Object cancelRefund(Call call) throws Fail {
        JsonObject order = myMallOrder(call, "id", call.need("orderId"));
        JsonObject refund = latestRefund(call.store, order);
        if (refund == null || !REFUND_APPLIED.equals(Store.text(refund, "statusCode"))) {
            throw Fail.of("退款申请已处理，不能取消");
        }
        refund.addProperty("statusCode", REFUND_CANCELLED);
        refund.addProperty("cancelTime", text(System.currentTimeMillis()));
        order.addProperty("statusCode", Store.text(order, "refundExStatus"));
        order.addProperty("refundStatusCode", REFUND_CANCELLED);
        return null;
    }

    /** {page, rows, searchName?}: the caller's refunds, newest first. */
    private Object refunds(Call call) throws Fail {
        String me = call.userId();
        String search = call.str("searchName") == null ? "" : call.str("searchName").trim();
        List<JsonObject> rows = call.store.where("mallRefunds", row -> me.equals(Store.text(row, "userId"))
                && (search.isEmpty() || String.valueOf(Store.text(row, "orderNo")).contains(search)
                || String.valueOf(Store.text(row, "shopName")).contains(search)));
        rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "applyTime"))).reversed());
        return call.rows(rows);
    }

    private static JsonObject latestRefund(Store store, JsonObject order) {
        JsonObject latest = null;
        for (JsonObject refund : store.where("mallRefunds", row -> Store.text(order, "id").equals(Store.text(row, "orderId")))) {
            latest = refund;
        }
        return latest;
    }

    private static JsonObject myMallOrder(Call call, String field, String value) throws Fail {
        String me = call.userId();
        JsonObject order = call.store.first("mallOrders", field, value);
        if (order == null || !me.equals(Store.text(order, "userId"))) {
            throw Fail.of("订单不存在");
        }
        return order;
    }

    private static JsonObject mallOrderView(Store store, JsonObject order) {
        JsonObject view = order.deepCopy();
        JsonObject address = store.first("addresses", "id", Store.text(order, "receiveAddressId"));
        if (!view.has("goodsOrderReceiveInfo") && address != null) {
            JsonObject receive = new JsonObject();
            receive.addProperty("receiveName", Store.text(address, "receiveName"));
            receive.addProperty("receivePhone", Store.text(address, "receivePhone"));
            receive.addProperty("address", Store.text(address, "provinceName") + Store.text(address, "cityName")
                    + Store.text(address, "areaName") + Store.text(address, "address"));
            view.add("goodsOrderReceiveInfo", receive);
        }
        if (!view.has("refundType")) {
            view.addProperty("refundType", 0);
        }
        view.addProperty("payPrice", String.format(Locale.ROOT, "%.2f", order.get("payPrice").getAsDouble()));
        return view;
    }
}
