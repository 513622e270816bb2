// Part of the backend stand-in (see Backend): the older (Gen A) lists of the user's own area. The
// coupon centre (the mall's coupons, mallCoupons by category, claimed in userCoupons as the mall's
// receiveCoupon does), collected goods (collects {userId, linkId}, read by the mall's goods page,
// joined with mallGoods), follow and fan lists (follows: users by userId, brands by brandId,
// local-life stores by store id), the star promoter's application, earnings, promotion orders,
// live data and goods library (starApplies, starIncomes, starOrders, starLives, promoteGoods,
// userGoods; the merchant-made rows from seed-mine.json) and the gift bags (giftBags, giftStores).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class MineListRoutes implements Routes {
    static final String ATTENTION_USER = "FH0002.01";
    static final String ATTENTION_BRAND = "FH0002.02";
    static final String ATTENTION_STORE = "FH0002.03";
    static final String STAR_PENDING = "FH0016.01";
    static final String STAR_SETTLED = "FH0016.02";

    @Override
    public void register(Backend backend) {
        MineRoutes.loadSeed(backend.store());
        backend.route("mlsMall/userCoupon/platformCoupon", call -> coupons(call, 3));
        backend.route("mlsMall/userCoupon/brandCoupon", call -> coupons(call, 1));
        backend.route("mlsMall/userCoupon/shopCoupon", call -> coupons(call, 2));
        backend.route("mlsUser/userCollect/myCollects", this::collects);
        backend.route("mlsUser/userCollect/collectOrCancel", this::collectOrCancel);
        backend.route("mlsUser/userAttention/list", this::myFollows);
        backend.route("mlsUser/userAttention/listFansOrAttention", this::fansOrFollows);

        backend.route("mlsUser/userBrandMarketApplyRecord/collect", this::starSummary);
        backend.route("mlsUser/userBrandMarketApplyRecord/information", this::starApplication);
        backend.route("mlsUser/userBrandMarketApplyRecord/applyBrandMarketRecord", this::starApply);
        backend.route("mlsUser/userBrandMarketApplyRecord/income", call -> starEarnings(call, STAR_SETTLED));
        backend.route("mlsUser/userBrandMarketApplyRecord/pending", call -> starEarnings(call, STAR_PENDING));
        backend.route("mlsUser/userBrandMarketApplyRecord/orderDetail", this::starOrders);
        backend.route("mlsUser/userGoods/liveData", this::starLives);
        backend.route("mlsUser/userGoods/library", call -> promotionGoods(call, true));
        backend.route("mlsMedia/promoteGoods/list", call -> promotionGoods(call, false));
        backend.route("mlsUser/userGoods/addUserGoods", this::addUserGoods);

        backend.route("mlsUser/user/giftbag", this::giftBags);
    }

    // ---- coupon centre ----

    /** The mall's coupons of a category (1 brand, 2 shop, 3 all goods); status 0 to claim, 1 claimed. */
    private Object coupons(Call call, int category) {
        JsonObject user = call.userOrNull();
        String me = user == null ? null : Store.text(user, "userId");
        JsonArray list = new JsonArray();
        for (JsonObject coupon : call.store.where("mallCoupons", row -> String.valueOf(category).equals(Store.text(row, "category")))) {
            String id = Store.text(coupon, "id");
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("goodsId", Store.text(coupon, "goodsId"));
            item.addProperty("amount", Store.text(coupon, "amount"));
            item.addProperty("fullAmount", Store.text(coupon, "fullAmount"));
            item.addProperty("description", Store.text(coupon, "fullAmount"));
            item.addProperty("endTime", Store.text(coupon, "validityEndTime"));
            boolean claimed = me != null && !call.store.where("userCoupons", row -> me.equals(Store.text(row, "userId"))
                    && id.equals(Store.text(row, "couponId"))).isEmpty();
            item.addProperty("status", claimed ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    // ---- collected goods ----

    /** {page, row}: the goods the caller collected, latest first. */
    private Object collects(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> collects = call.store.where("collects", row -> me.equals(Store.text(row, "userId")));
        collects.sort(Comparator.comparingLong(MineRoutes::timeOf).reversed());
        for (JsonObject collect : collects) {
            JsonObject goods = call.store.first("mallGoods", "id", Store.text(collect, "linkId"));
            if (goods != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(goods, "id"));
                item.addProperty("name", Store.text(goods, "name"));
                item.addProperty("productPicture", Store.text(goods, "imagePath"));
                item.addProperty("price", Store.text(goods, "minPrice"));
                item.addProperty("scribingPrice", Store.text(goods, "scribingPrice"));
                item.addProperty("salesNum", Store.text(goods, "salesNum"));
                rows.add(item);
            }
        }
        int size = Math.max(1, call.integer("row", 10));
        JsonArray page = new JsonArray();
        for (int i = (Math.max(1, call.integer("page", 1)) - 1) * size; i < rows.size() && page.size() < size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** {linkIds (comma separated) | linkId}: collects each one, or lets go of it when collected. */
    private Object collectOrCancel(Call call) throws Fail {
        String me = call.userId();
        String ids = call.str("linkIds") != null ? call.str("linkIds") : call.need("linkId");
        for (String id : ids.split(",")) {
            String linkId = id.trim();
            if (linkId.isEmpty()) {
                continue;
            }
            if (call.store.delete("collects", row -> me.equals(Store.text(row, "userId")) && linkId.equals(Store.text(row, "linkId"))) == 0) {
                if (call.store.first("mallGoods", "id", linkId) == null && !"MUSIC".equals(call.str("userCollectEnum"))) {
                    throw Fail.of("商品不存在");
                }
                JsonObject collect = new JsonObject();
                collect.addProperty("userId", me);
                collect.addProperty("linkId", linkId);
                collect.addProperty("userCollectEnum", call.str("userCollectEnum"));
                collect.addProperty("colTypeCode", call.str("colTypeCode"));
                collect.addProperty("time", System.currentTimeMillis());
                call.store.insert("collects", collect);
            }
        }
        return null;
    }

    // ---- follows and fans ----

    /** {attentionType, page, rows}: whom the caller follows of that kind (users, brands, stores). */
    private Object myFollows(Call call) throws Fail {
        String me = call.userId();
        String type = call.str("attentionType") == null ? ATTENTION_USER : call.str("attentionType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : call.store.where("follows", row -> me.equals(Store.text(row, "userId")))) {
            String to = Store.text(follow, "toUserId");
            JsonObject item = null;
            if (ATTENTION_USER.equals(type) && call.store.first("users", "userId", to) != null) {
                item = userRow(call.store, me, to);
            } else if (ATTENTION_BRAND.equals(type)) {
                JsonObject brand = call.store.first("brands", "brandId", to);
                if (brand != null) {
                    item = new JsonObject();
                    item.addProperty("userId", to);
                    item.addProperty("userName", Store.text(brand, "brandName"));
                    item.addProperty("avatar", Store.text(brand, "brandLogo"));
                    item.addProperty("userType", "2");
                }
            } else if (ATTENTION_STORE.equals(type) && "3".equals(Store.text(follow, "toUserType"))) {
                JsonObject store = call.store.first("lifeStores", "id", to);
                if (store != null) {
                    item = new JsonObject();
                    item.addProperty("userId", to);
                    item.addProperty("userName", Store.text(store, "storeName"));
                    item.addProperty("avatar", Store.text(store, "storeLogo"));
                    item.addProperty("userType", "3");
                }
            }
            if (item != null) {
                int fans = call.store.where("follows", row -> to.equals(Store.text(row, "toUserId"))).size();
                item.addProperty("fansNum", fans);
                item.addProperty("fansAttentionCount", fans);
                item.addProperty("attentionType", 1);
                rows.add(item);
            }
        }
        return call.rows(rows);
    }

    /** {userId, queryType (0 fans, 1 follows), page, rows}: the user's fans or the users the user follows. */
    private Object fansOrFollows(Call call) throws Fail {
        String me = call.userId();
        String userId = call.str("userId") == null || call.str("userId").isEmpty() ? me : call.str("userId");
        boolean follows = call.integer("queryType", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : call.store.where("follows", row -> userId.equals(Store.text(row, follows ? "userId" : "toUserId")))) {
            String other = Store.text(follow, follows ? "toUserId" : "userId");
            if (call.store.first("users", "userId", other) != null) {
                rows.add(userRow(call.store, me, other));
            }
        }
        return call.rows(rows);
    }

    private static JsonObject userRow(Store store, String me, String userId) {
        JsonObject item = MineRoutes.person(store, userId);
        item.addProperty("tagName", Store.text(item, "profile"));
        int fans = store.where("follows", row -> userId.equals(Store.text(row, "toUserId"))).size();
        item.addProperty("fansNum", fans);
        item.addProperty("fansAttentionCount", fans);
        item.addProperty("attentionType", ContentRoutes.follows(store, me, userId) ? 1 : 0);
        return item;
    }

    // ---- star promoter ----

    /** The caller's totals as a star promoter, with the applied name. */
    private Object starSummary(Call call) throws Fail {
        String me = call.userId();
        JsonObject apply = call.store.first("starApplies", "userId", me);
        JsonObject summary = new JsonObject();
        summary.addProperty("realName", apply == null ? null : Store.text(apply, "realName"));
        summary.addProperty("income", money(sum(call.store.where("starIncomes", row -> me.equals(Store.text(row, "userId"))), "amount")));
        summary.addProperty("pending", money(sum(starOrders(call.store, me, STAR_PENDING), "income")));
        summary.addProperty("promotionNumber", String.valueOf(starOrders(call.store, me, "").size()));
        summary.addProperty("goodsNumber", String.valueOf(call.store.where("userGoods", row -> me.equals(Store.text(row, "userId"))).size()));
        summary.addProperty("liveTimes", String.valueOf(call.store.where("starLives", row -> me.equals(Store.text(row, "userId"))).size()));
        return summary;
    }

    /** The caller's application (for changing it after a refusal), or none. */
    private Object starApplication(Call call) throws Fail {
        JsonObject apply = call.store.first("starApplies", "userId", call.userId());
        return apply == null ? null : apply.deepCopy();
    }

    /** ?realName, idCard, cardFront, cardBack, liveCertificate: applies (again) to be a star promoter. */
    private Object starApply(Call call) throws Fail {
        JsonObject user = call.user();
        String me = Store.text(user, "userId");
        if ("1".equals(Store.text(user, "marketFlag"))) {
            throw Fail.of("您已是星推官");
        }
        String realName = call.need("realName");
        String idCard = call.need("idCard").toUpperCase();
        if (!MineAccountRoutes.validIdCard(idCard)) {
            throw Fail.of("身份证号码不正确");
        }
        String front = call.need("cardFront");
        String back = call.need("cardBack");
        JsonObject apply = call.store.first("starApplies", "userId", me);
        if (apply == null) {
            apply = new JsonObject();
            apply.addProperty("userId", me);
            call.store.insert("starApplies", apply);
        } else if ("0".equals(Store.text(apply, "status"))) {
            throw Fail.of("申请审核中，请耐心等待");
        }
        apply.addProperty("realName", realName);
        apply.addProperty("idCard", idCard);
        apply.addProperty("cardFront", front);
        apply.addProperty("cardBack", back);
        apply.addProperty("liveCertificate", call.str("liveCertificate"));
        apply.addProperty("status", "0");
        apply.remove("reason");
        return null;
    }

    /**
     * {page, rows, startTime?, endTime?, type?}: settled earnings (FH0016.02: the incomes, by
     * earnings type) or earnings waiting to be settled (FH0016.01: the promotion orders), with
     * their total and count.
     */
    private Object starEarnings(Call call, String status) throws Fail {
        String me = call.userId();
        List<JsonObject> rows;
        String amountField;
        if (STAR_SETTLED.equals(status)) {
            String start = call.str("startTime");
            String end = call.str("endTime");
            String type = call.str("type");
            rows = call.store.where("starIncomes", row -> me.equals(Store.text(row, "userId"))
                    && (type == null || type.isEmpty() || type.equals(Store.text(row, "type")))
                    && (start == null || start.isEmpty() || Store.text(row, "time").compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || Store.text(row, "time").substring(0, 10).compareTo(end) <= 0));
            amountField = "amount";
        } else {
            rows = starOrders(call.store, me, status);
            amountField = "income";
        }
        JsonObject earnings = new JsonObject();
        earnings.addProperty("income", money(sum(rows, amountField)));
        earnings.addProperty("number", String.valueOf(rows.size()));
        JsonArray page = call.rows(rows);
        earnings.add("userMarketDetailVos", page);
        return earnings;
    }

    /** {page, rows, status ("" all, FH0016.01 to settle, FH0016.02 settled, ...)}: promotion orders. */
    private Object starOrders(Call call) throws Fail {
        return call.rows(starOrders(call.store, call.userId(), call.str("status") == null ? "" : call.str("status")));
    }

    private static List<JsonObject> starOrders(Store store, String me, String status) {
        List<JsonObject> rows = store.where("starOrders", row -> me.equals(Store.text(row, "userId"))
                && (status.isEmpty() || status.equals(Store.text(row, "status"))));
        rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "payTime"))).reversed());
        return rows;
    }

    private Object starLives(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> rows = call.store.where("starLives", row -> me.equals(Store.text(row, "userId")));
        rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "time"))).reversed());
        return call.rows(rows);
    }

    /**
     * {page, rows, keyword?, minPrice?, maxPrice?, proportion (1 sort by it), salesNum (1 sort by
     * it)}: the promotion hall's goods whose name holds the keyword, or only those in the caller's
     * library; collectStatus 0 in the library, 1 not.
     */
    private Object promotionGoods(Call call, boolean libraryOnly) throws Fail {
        String me = call.userId();
        String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim();
        double min = number(call.str("minPrice"), 0);
        double max = number(call.str("maxPrice"), Double.MAX_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject goods : call.store.table("promoteGoods")) {
            String id = Store.text(goods, "id");
            boolean mine = !call.store.where("userGoods", row -> me.equals(Store.text(row, "userId"))
                    && id.equals(Store.text(row, "goodsId"))).isEmpty();
            double price = number(Store.text(goods, "minPrice"), 0);
            if ((!libraryOnly || mine) && price >= min && price <= max && Store.text(goods, "name").contains(keyword)) {
                JsonObject item = goods.deepCopy();
                item.addProperty("collectStatus", mine ? 0 : 1);
                rows.add(item);
            }
        }
        if (call.integer("salesNum", 0) == 1) {
            rows.sort(Comparator.comparingDouble((JsonObject row) -> number(Store.text(row, "salesNum"), 0)).reversed());
        } else if (call.integer("proportion", 0) == 1) {
            rows.sort(Comparator.comparingDouble((JsonObject row) -> number(Store.text(row, "proportion").replace("%", ""), 0)).reversed());
        }
        return call.rows(rows);
    }

    /** ?goodsId, type (1 add, 2 take out): the caller's goods library. */
    private Object addUserGoods(Call call) throws Fail {
        String me = call.userId();
        String goodsId = call.need("goodsId");
        if (call.store.first("promoteGoods", "id", goodsId) == null) {
            throw Fail.of("商品不存在");
        }
        call.store.delete("userGoods", row -> me.equals(Store.text(row, "userId")) && goodsId.equals(Store.text(row, "goodsId")));
        if (call.integer("type", 1) == 1) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("goodsId", goodsId);
            call.store.insert("userGoods", row);
        }
        return null;
    }

    private static double sum(List<JsonObject> rows, String field) {
        double sum = 0;
        for (JsonObject row : rows) {
            sum += number(Store.text(row, field), 0);
        }
        return sum;
    }

    private static double number(String value, double otherwise) {
        try {
            return value == null || value.trim().isEmpty() ? otherwise : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    // ---- gift bags ----

    /**
     * {userId, page, rows, type?}: the caller's gift bags, or with type the stores one can be used
     * at (type picks the store kind).
     */
    private Object giftBags(Call call) throws Fail {
        String me = call.userId();
        JsonElement type = call.fields.get("type");
        if (type != null && !type.isJsonNull()) {
            String kind = type.getAsString();
            return call.rows(call.store.where("giftStores", row -> kind.equals(Store.text(row, "type"))));
        }
        return call.rows(call.store.where("giftBags", row -> me.equals(Store.text(row, "userId"))));
    }
}
