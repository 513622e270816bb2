// Part of the backend stand-in (see Backend): the merchant and employee console (Gen A lists: page /
// rows in, the page's array as data). The caller's store is the shopStores row of the logged-in
// user. Store applications and profile, employees with their invitees and commission, goods
// orders with shipping and returns, local-life coupons with their orders, redemption and reviews,
// answers to brand activities, the store's coupons and sale goods, and business-district gift
// packages; the goods of a store or brand; the brand console's profile (brandProfiles, the caller's
// brand account), its tags, its activities (brandActivities, with the stores that accepted them in
// shopActivityRecords) and a user's page header. What the merchant and brand side already hold
// (stores, goods, orders, coupons, gift packages, employees, brand profiles, the local-life
// categories...) is the console seed, stubs/server/seed-console.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ConsoleRoutes implements Routes {
    // Goods order states (BaseEnumManager.OrderStatusCode).
    static final String ORDER_TO_SEND = "FH0009.02";
    static final String ORDER_SENT = "FH0009.03";
    static final String ORDER_TO_EVALUATE = "FH0009.04";
    static final String ORDER_FINISHED = "FH0009.05";
    static final String ORDER_REFUNDING = "FH0009.06";
    static final String ORDER_REFUNDED = "FH0009.07";
    // Refund states (BaseEnumManager.RefundType) and kinds (1 refund only, 2 return and refund).
    static final String REFUND_APPLIED = "FH0010.01";
    static final String REFUND_AGREED = "FH0010.02";
    static final String REFUND_WAIT_GOODS = "FH0010.03";
    static final String REFUND_REJECTED = "FH0010.04";
    static final String REFUND_RECEIVED = "FH0010.08";
    // Local-life order states (BaseEnumManager.LocalLifeOrderStatus).
    static final String LIFE_TO_USE = "FH0012.01";
    static final String LIFE_TO_EVALUATE = "FH0012.02";
    // Store application states (enums.ShopStatus): a new or changed application waits for review.
    static final int STORE_PENDING = 1;
    // Brand profile states (enums.BrandStatus).
    static final int BRAND_PENDING = 10;
    // Gift package states (BaseEnumManager.BusinessCircleingState).
    static final int DISTRICT_ALL = 0;
    static final int DISTRICT_RECRUITING = 1;

    @Override
    public void register(Backend backend) {
        loadSeed(backend.store());
        backend.route("mlsUser/userStoreInfo", this::storeInfo);
        backend.route("mlsUser/userBusinessApplyRecord/validCommerciaCode", this::validCommerciaCode);
        backend.route("mlsUser/userBusinessApplyRecord/storePerfectInfo", this::storePerfectInfo);
        backend.route("mlsUser/userBusinessApplyRecord/businessPerfectInfo", this::businessPerfectInfo);
        backend.route("mlsUser/business/info", this::businessInfo);
        backend.route("mlsMetadata/tags/list", this::tags);
        backend.route("mlsUser/user/userIndex", this::userIndex);
        backend.route("mlsMall/storeGoods/list", this::storeGoods);
        backend.route("mlsMall/businessGoods/list", this::businessGoods);
        backend.route("mlsMall/businessSeckillGoods/seckillGoodsList", call -> brandActivities(call, "seckill", "joinNumber"));
        backend.route("mlsMall/businessCoupon/businessCouponList", call -> brandActivities(call, "coupon", "applyNum"));
        backend.route("mlsMall/businessLifeCoupon/list", call -> brandActivities(call, "life", "joinMerchantNumber"));
        backend.route("mlsMall/businessSeckillGoods/seckillGoodsJoinStoreList", this::seckillJoinStores);
        backend.route("mlsMall/couponJoin/list", call -> call.rows(joinStores(call, call.need("lifeCouponId"))));
        backend.route("mlsMall/businessLifeCouponJoin/list", call -> call.rows(joinStores(call, call.need("lifeCouponId"))));
        backend.route("mlsUser/employee/list", this::employees);
        backend.route("mlsUser/employee/invitations", this::invitations);
        backend.route("mlsUser/employee/income", this::income);
        backend.route("mlsMall/storeGoodsOrder/list", this::orders);
        backend.route("mlsMall/storeGoodsOrder/detail", this::orderDetail);
        backend.route("mlsMall/storeGoodsOrder/sendGoods", this::sendGoods);
        backend.route("mlsMall/storeOrderRefund/list", this::refunds);
        backend.route("mlsMall/storeOrderRefund/detail", this::refundDetail);
        backend.route("mlsMall/storeOrderRefund/operating", this::operateRefund);
        backend.route("mlsMall/life/lift", this::lifeCoupons);
        backend.route("mlsMall/life/add", this::addLifeCoupon);
        backend.route("mlsMall/life/commission/", this::lifeCommission);
        backend.route("mlsMall/lifeOrder/listBody", this::lifeOrders);
        backend.route("mlsMall/lifeOrder/detail/", this::lifeOrderDetail);
        backend.route("mlsMall/lifeOrder/verification", this::verifyLifeOrder);
        backend.route("mlsMall/lifeComment/get/", this::lifeComment);
        backend.route("mlsMall/seckillRecord/", call -> activityRecords(call, "seckill", call.rest));
        backend.route("mlsMall/seckillRecord/coupon/", call -> activityRecords(call, "coupon", call.rest));
        backend.route("mlsMall/seckillRecord/life/", call -> activityRecords(call, "life", call.rest));
        backend.route("mlsMall/seckillRecord/accept/", call -> answerActivity(call, "seckill"));
        backend.route("mlsMall/seckillRecord/goodsAccept/", call -> answerActivity(call, "coupon"));
        backend.route("mlsMall/seckillRecord/lifeAccept/", call -> answerActivity(call, "life"));
        backend.route("mlsMall/seckillRecord/specification", this::specifications);
        backend.route("mlsMall/storeCoupon/storeCouponList", this::storeCoupons);
        backend.route("mlsMall/spike/limited/", this::saleGoods);
        backend.route("mlsMall/businessDistrict", this::districts);
        backend.route("mlsMall/businessDistrict/gift/", this::districtGift);
        backend.route("mlsMall/businessDistrict/add", this::joinDistrict);
        backend.route("mlsMall/giftUserRecord/reservation", this::giftReservations);
        backend.route("mlsMall/giftUserRecord/record", this::giftRecords);
    }

    /** Adds the tables of seed-console.json (next to the main seed file) to the store. */
    private static void loadSeed(Store store) {
        File seed = new File(new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getAbsoluteFile()
                .getParentFile(), "seed-console.json");
        if (!seed.isFile()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seed, e);
        }
    }

    // ---- store ----

    /** The caller's store; refused when the caller has none. */
    private static JsonObject store(Call call) throws Fail {
        JsonObject store = call.store.first("shopStores", "userId", call.userId());
        if (store == null) {
            throw Fail.of("店铺不存在，请先申请开店");
        }
        return store;
    }

    private static String storeId(Call call) throws Fail {
        return Store.text(store(call), "storeId");
    }

    /** The caller's store with its goods count; status 0 (not applied) for a caller without one. */
    private Object storeInfo(Call call) throws Fail {
        JsonObject store = call.store.first("shopStores", "userId", call.userId());
        if (store == null) {
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            return none;
        }
        JsonObject info = store.deepCopy();
        String storeId = Store.text(store, "storeId");
        info.addProperty("goodsCount", String.valueOf(call.store.where("shopGoods", row -> storeId.equals(Store.text(row, "storeId"))).size()));
        return info;
    }

    /** {commerciaCode}: accepted when a brand hands out that code. */
    private Object validCommerciaCode(Call call) throws Fail {
        if (call.store.first("shopBrandCodes", "commerciaCode", call.need("commerciaCode")) == null) {
            throw Fail.of("品牌商码不存在");
        }
        return null;
    }

    /**
     * The store application (StoreApi.perfectStoreInfo): creates the caller's store or replaces
     * its profile, which then waits for review. A brand store (type 1 or 2) needs a valid brand
     * code.
     */
    private Object storePerfectInfo(Call call) throws Fail {
        String userId = call.userId();
        int businessType = call.integer("businessType", 0);
        if (businessType < 1 || businessType > 3) {
            throw Fail.of("请选择店铺类型");
        }
        for (String field : new String[]{"businessName", "legalName", "legalIdcard", "phone", "address"}) {
            call.need(field);
        }
        if (businessType != 3 && call.store.first("shopBrandCodes", "commerciaCode", call.need("commerciaCode")) == null) {
            throw Fail.of("品牌商码不存在");
        }
        JsonArray images = call.fields.has("imagePathList") && call.fields.get("imagePathList").isJsonArray()
                ? call.fields.getAsJsonArray("imagePathList") : new JsonArray();
        if (images.size() == 0) {
            throw Fail.of("最少要上传一张店铺图片");
        }
        JsonObject store = call.store.first("shopStores", "userId", userId);
        if (store == null) {
            store = new JsonObject();
            store.addProperty("storeId", call.store.nextId());
            store.addProperty("userId", userId);
            store.addProperty("money", "0.00");
            call.store.table("shopStores").add(store);
        }
        for (Map.Entry<String, JsonElement> field : call.fields.entrySet()) {
            if (!field.getKey().equals("storeId") && !field.getKey().equals("userId") && !field.getKey().equals("status")) {
                store.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        store.addProperty("brandCode", businessType == 3 ? "" : call.str("commerciaCode"));
        store.addProperty("status", STORE_PENDING);
        store.addProperty("reason", "");
        categoryNames(call.store, store);
        return null;
    }

    /** The names of the profile's chosen industry and life categories, "" for a level not chosen. */
    private static void categoryNames(Store data, JsonObject profile) {
        for (String field : new String[]{"industryOneId", "industryTwoId", "industryThreeId", "lifeOneId", "lifeTwoId", "lifeThreeId"}) {
            JsonObject category = data.first("mallCategories", "id", Store.text(profile, field));
            profile.addProperty(field.replace("Id", "Name"), category == null ? "" : Store.text(category, "name"));
        }
    }

    /** The caller's brand profile with its goods count; status 0 (not applied) for a caller without one. */
    private Object businessInfo(Call call) throws Fail {
        String userId = call.userId();
        JsonObject profile = call.store.first("brandProfiles", "userId", userId);
        if (profile == null) {
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            return none;
        }
        JsonObject info = profile.deepCopy();
        info.addProperty("goodsCount", String.valueOf(call.store.where("mallGoods", row -> userId.equals(Store.text(row, "storeId"))).size()));
        return info;
    }

    /**
     * The brand profile (BrandStoreApi.perfectStoreInfo): creates the caller's profile or replaces
     * it, which then waits for review.
     */
    private Object businessPerfectInfo(Call call) throws Fail {
        for (String field : new String[]{"businessName", "legalName", "legalIdcard", "phone", "address", "businessArticle"}) {
            call.need(field);
        }
        if (!call.fields.has("imagePathList") || !call.fields.get("imagePathList").isJsonArray()
                || call.fields.getAsJsonArray("imagePathList").size() == 0) {
            throw Fail.of("最少要上传一张品牌商图片");
        }
        JsonObject profile = call.store.first("brandProfiles", "userId", call.userId());
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("userId", call.userId());
            profile.addProperty("money", "0.00");
            call.store.table("brandProfiles").add(profile);
        }
        for (Map.Entry<String, JsonElement> field : call.fields.entrySet()) {
            if (!field.getKey().equals("userId") && !field.getKey().equals("status")) {
                profile.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        profile.addProperty("status", BRAND_PENDING);
        profile.addProperty("reason", "");
        categoryNames(call.store, profile);
        return null;
    }

    /** {category}: the tags of the category (2: a brand's franchise benefits). */
    private Object tags(Call call) {
        String category = String.valueOf(call.integer("category", 0));
        return call.store.where("brandTags", row -> category.equals(Store.text(row, "category")));
    }

    /** {userId}: the user's page header with the counts of their videos and posts. */
    private Object userIndex(Call call) throws Fail {
        String userId = call.str("userId") == null ? call.userId() : call.str("userId");
        JsonObject user = call.store.first("users", "userId", userId);
        if (user == null) {
            throw Fail.of("用户不存在");
        }
        JsonObject index = user.deepCopy();
        for (String[] count : new String[][]{{"videoCount", ContentRoutes.TYPE_VIDEO}, {"articleCount", ContentRoutes.TYPE_ARTICLE}}) {
            index.addProperty(count[0], call.store.where("dynamics", row -> userId.equals(Store.text(row, "userId"))
                    && count[1].equals(Store.text(row, "dynamicType"))).size());
        }
        return index;
    }

    // ---- goods ----

    /** The caller's store goods as goods cards, with the number sold. */
    private Object storeGoods(Call call) throws Fail {
        String storeId = storeId(call);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject goods : call.store.where("shopGoods", row -> storeId.equals(Store.text(row, "storeId")))) {
            JsonObject card = goods.deepCopy();
            card.addProperty("id", Store.text(goods, "goodsId"));
            card.addProperty("name", Store.text(goods, "goodsName"));
            card.addProperty("imagePath", Store.text(goods, "goodsImagePath"));
            card.addProperty("minPrice", Store.text(goods, "price"));
            card.addProperty("maxPrice", Store.text(goods, "price"));
            int sold = 0;
            for (JsonObject order : call.store.where("shopOrders", row -> Store.text(goods, "goodsId").equals(Store.text(row, "goodsId")))) {
                sold += (int) number(order, "num");
            }
            card.addProperty("salesNum", String.valueOf(sold));
            cards.add(card);
        }
        return goodsCards(call, cards);
    }

    /** The caller's (a brand's) mall goods. */
    private Object businessGoods(Call call) throws Fail {
        String brandId = call.userId();
        return goodsCards(call, call.store.where("mallGoods", row -> brandId.equals(Store.text(row, "storeId"))));
    }

    /** {keyWords, levelOneId, levelTwoId, levelThreeId, page, rows}: one page of the goods that match. */
    private static JsonArray goodsCards(Call call, List<JsonObject> goods) {
        String keyWords = call.str("keyWords") == null ? "" : call.str("keyWords").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : goods) {
            boolean matches = Store.text(row, "name").contains(keyWords);
            for (String level : new String[]{"levelOneId", "levelTwoId", "levelThreeId"}) {
                int wanted = call.integer(level, 0);
                matches &= wanted == 0 || String.valueOf(wanted).equals(Store.text(row, level));
            }
            if (matches) {
                found.add(row);
            }
        }
        return call.rows(found);
    }

    // ---- the brand's activities ----

    /**
     * {page, rows}: the caller's (a brand's) activities of one kind, each with the number of stores
     * that accepted it (under the name the app reads for that kind).
     */
    private Object brandActivities(Call call, String kind, String joinedField) throws Fail {
        String brandId = call.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject activity : call.store.where("brandActivities", row -> brandId.equals(Store.text(row, "businessId"))
                && kind.equals(Store.text(row, "kind")))) {
            JsonObject item = activity.deepCopy();
            item.addProperty(joinedField, String.valueOf(joinStores(call, Store.text(activity, "id")).size()));
            item.addProperty("businessGoodsId", Store.text(activity, "id"));
            item.addProperty("goodsId", Store.text(activity, "id"));
            list.add(item);
        }
        return call.rows(list);
    }

    /** The stores that accepted one of the caller's activities. */
    private static List<JsonObject> joinStores(Call call, String activityId) throws Fail {
        JsonObject activity = call.store.first("brandActivities", "id", activityId);
        if (activity == null || !call.userId().equals(Store.text(activity, "businessId"))) {
            throw Fail.of("活动不存在");
        }
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject record : call.store.where("shopActivityRecords", row -> activityId.equals(Store.text(row, "activityId"))
                && "2".equals(Store.text(row, "status")))) {
            JsonObject store = call.store.first("shopStores", "storeId", Store.text(record, "storeId"));
            if (store != null) {
                JsonObject item = new JsonObject();
                item.addProperty("businessName", Store.text(store, "businessName"));
                item.addProperty("address", Store.text(store, "address"));
                item.addProperty("phone", Store.text(store, "phone"));
                stores.add(item);
            }
        }
        return stores;
    }

    /** {businessGoodsSeckillId, page, rows}: the stores that accepted a seckill activity, and their count. */
    private Object seckillJoinStores(Call call) throws Fail {
        List<JsonObject> stores = joinStores(call, call.need("businessGoodsSeckillId"));
        JsonObject reply = new JsonObject();
        reply.addProperty("count", stores.size());
        reply.add("storeList", call.rows(stores));
        return reply;
    }

    // ---- employees ----

    private static JsonObject employeeOf(Call call, JsonObject employee) throws Fail {
        String staffId = Store.text(employee, "staffId");
        String storeId = Store.text(employee, "storeId");
        JsonObject user = call.store.first("users", "userId", Store.text(employee, "userId"));
        List<JsonObject> invited = call.store.where("shopInvitations", row -> staffId.equals(Store.text(row, "staffId")));
        double total = 0;
        for (JsonObject invitation : invited) {
            String invitee = Store.text(invitation, "userId");
            for (String table : new String[]{"shopOrders", "shopLifeOrders"}) {
                for (JsonObject order : call.store.where(table, row -> storeId.equals(Store.text(row, "storeId"))
                        && invitee.equals(Store.text(row, "userId")))) {
                    total += number(order, "payPrice");
                }
            }
        }
        double income = 0;
        for (JsonObject commission : commissions(call, storeId, 0, staffId)) {
            income += number(commission, "amount");
        }
        JsonObject model = new JsonObject();
        model.addProperty("staffId", staffId);
        model.addProperty("imagePath", user == null ? "" : Store.text(user, "avatar"));
        model.addProperty("nickName", user == null ? "" : Store.text(user, "nickName"));
        model.addProperty("phone", user == null ? "" : Store.text(user, "phone"));
        model.addProperty("inviteCode", Store.text(employee, "inviteCode"));
        model.addProperty("number", String.valueOf(invited.size()));
        model.addProperty("totalAmount", money(total));
        model.addProperty("income", money(income));
        return model;
    }

    /** The store's employees with their invitee counts, the invitees' order total and their commission. */
    private Object employees(Call call) throws Fail {
        String storeId = storeId(call);
        JsonArray list = new JsonArray();
        for (JsonObject employee : call.store.where("shopEmployees", row -> storeId.equals(Store.text(row, "storeId")))) {
            list.add(employeeOf(call, employee));
        }
        return list;
    }

    private static JsonObject employee(Call call, String storeId, String staffId) throws Fail {
        JsonObject employee = call.store.first("shopEmployees", "staffId", staffId);
        if (employee == null || !storeId.equals(Store.text(employee, "storeId"))) {
            throw Fail.of("员工不存在");
        }
        return employee;
    }

    /** {staffId, page, rows}: the employee with one page of the users they invited, newest first. */
    private Object invitations(Call call) throws Fail {
        JsonObject employee = employee(call, storeId(call), call.need("staffId"));
        List<JsonObject> invited = call.store.where("shopInvitations", row -> Store.text(employee, "staffId").equals(Store.text(row, "staffId")));
        invited.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "gmtCreate")).reversed());
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject invitation : invited) {
            users.add(userInfo(call, Store.text(invitation, "userId"), Store.text(invitation, "gmtCreate")));
        }
        JsonObject model = employeeOf(call, employee);
        model.add("userAsyncInfo", call.rows(users));
        return model;
    }

    /**
     * ?type=1|2&category=0|1|2 {staffId?, page, rows}: the settled (1) or pending (2) commission
     * of one kind (0 the employees' invite commission, 1 the store's commission income, 2 its
     * commission expense), of one employee when staffId is given: the total and one page of the
     * users it came from.
     */
    private Object income(Call call) throws Fail {
        String storeId = storeId(call);
        String staffId = call.str("staffId");
        if (staffId != null && !staffId.isEmpty()) {
            employee(call, storeId, staffId);
        } else {
            staffId = null;
        }
        boolean settled = call.integer("type", 1) == 1;
        double total = 0;
        Map<String, JsonObject> users = new LinkedHashMap<>();
        List<JsonObject> records = commissions(call, storeId, call.integer("category", 0), staffId);
        records.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "gmtCreate")).reversed());
        for (JsonObject record : records) {
            if (record.get("settled").getAsBoolean() == settled) {
                total += number(record, "amount");
                users.putIfAbsent(Store.text(record, "userId"), userInfo(call, Store.text(record, "userId"), Store.text(record, "gmtCreate")));
            }
        }
        JsonObject model = new JsonObject();
        model.addProperty("staffId", staffId);
        model.addProperty("income", money(total));
        model.addProperty("number", String.valueOf(users.size()));
        model.add("userAsyncInfo", call.rows(new ArrayList<>(users.values())));
        return model;
    }

    private static List<JsonObject> commissions(Call call, String storeId, int category, String staffId) {
        return call.store.where("shopCommissions", row -> storeId.equals(Store.text(row, "storeId"))
                && category == row.get("category").getAsInt()
                && (staffId == null || staffId.equals(Store.text(row, "staffId"))));
    }

    private static JsonObject userInfo(Call call, String userId, String time) {
        JsonObject user = call.store.first("users", "userId", userId);
        JsonObject info = new JsonObject();
        info.addProperty("imagePath", user == null ? "" : Store.text(user, "avatar"));
        info.addProperty("nickName", user == null ? "" : Store.text(user, "nickName"));
        info.addProperty("phone", user == null ? "" : Store.text(user, "phone"));
        info.addProperty("gmtCreate", time);
        return info;
    }

    // ---- goods orders ----

    private static JsonObject goodsInfo(Call call, JsonObject order) {
        JsonObject goods = call.store.first("shopGoods", "goodsId", Store.text(order, "goodsId"));
        JsonObject info = new JsonObject();
        info.addProperty("goodsId", Store.text(order, "goodsId"));
        info.addProperty("goodsName", goods == null ? "" : Store.text(goods, "goodsName"));
        info.addProperty("goodsImagePath", goods == null ? "" : Store.text(goods, "goodsImagePath"));
        info.addProperty("goodsAttrName", goods == null ? "" : Store.text(goods, "goodsAttrName"));
        info.addProperty("price", goods == null ? "" : Store.text(goods, "price"));
        info.addProperty("num", Store.text(order, "num"));
        return info;
    }

    /** The order tab (OrderType: 0 all, 1 to send, 2 sent, 3 to evaluate, 4 finished, 5 refunds) as states. */
    private static boolean inTab(int tab, String statusCode) {
        switch (tab) {
            case 1:
                return ORDER_TO_SEND.equals(statusCode);
            case 2:
                return ORDER_SENT.equals(statusCode);
            case 3:
                return ORDER_TO_EVALUATE.equals(statusCode);
            case 4:
                return ORDER_FINISHED.equals(statusCode);
            case 5:
                return ORDER_REFUNDING.equals(statusCode) || ORDER_REFUNDED.equals(statusCode);
            default:
                return true;
        }
    }

    /** {status, searchName?, page, rows}: the store's orders of one tab, matching the order number or goods name, newest first. */
    private Object orders(Call call) throws Fail {
        JsonObject store = store(call);
        String storeId = Store.text(store, "storeId");
        int tab = call.integer("status", 0);
        String search = call.str("searchName") == null ? "" : call.str("searchName").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : call.store.where("shopOrders", row -> storeId.equals(Store.text(row, "storeId"))
                && inTab(tab, Store.text(row, "statusCode")))) {
            JsonObject goods = goodsInfo(call, order);
            if (!search.isEmpty() && !Store.text(order, "orderNo").contains(search) && !Store.text(goods, "goodsName").contains(search)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.text(order, "id"));
            item.addProperty("orderNo", Store.text(order, "orderNo"));
            item.addProperty("statusCode", Store.text(order, "statusCode"));
            item.addProperty("storeName", Store.text(store, "businessName"));
            item.addProperty("goodsNum", Store.text(order, "num"));
            item.addProperty("payPrice", money(number(order, "payPrice")));
            item.add("orderGoodsBasicInfo", goods);
            item.addProperty("orderTime", Store.text(order, "orderTime"));
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "orderTime")).reversed());
        return call.rows(rows);
    }

    private static JsonObject order(Call call, String storeId, String field, String value) throws Fail {
        JsonObject order = call.store.first("shopOrders", field, value);
        if (order == null || !storeId.equals(Store.text(order, "storeId"))) {
            throw Fail.of("订单不存在");
        }
        return order;
    }

    /** {orderNo}: one of the store's orders with its goods, delivery address and times. */
    private Object orderDetail(Call call) throws Fail {
        JsonObject store = store(call);
        JsonObject order = order(call, Store.text(store, "storeId"), "orderNo", call.need("orderNo"));
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"id", "orderNo", "userId", "statusCode", "refundExStatus", "orderTime", "payTime",
                "deliverTime", "receiveTime", "evaluateTime"}) {
            detail.addProperty(field, Store.text(order, field));
        }
        detail.addProperty("businessId", Store.text(store, "storeId"));
        detail.addProperty("storeName", Store.text(store, "businessName"));
        detail.addProperty("payPrice", number(order, "payPrice"));
        detail.addProperty("deliveryFee", number(order, "deliveryFee"));
        detail.addProperty("couponPrice", number(order, "couponPrice"));
        JsonObject address = new JsonObject();
        address.addProperty("receiveName", Store.text(order, "receiveName"));
        address.addProperty("receivePhone", Store.text(order, "receivePhone"));
        address.addProperty("address", Store.text(order, "address"));
        detail.add("goodsOrderReceiveInfo", address);
        detail.add("orderGoodsBasicInfo", goodsInfo(call, order));
        return detail;
    }

    /** ?orderNo&waybillNumber: ships an order that waits for shipping. */
    private Object sendGoods(Call call) throws Fail {
        JsonObject order = order(call, storeId(call), "orderNo", call.need("orderNo"));
        String waybill = call.need("waybillNumber");
        if (!ORDER_TO_SEND.equals(Store.text(order, "statusCode"))) {
            throw Fail.of("该订单不是待发货状态");
        }
        order.addProperty("statusCode", ORDER_SENT);
        order.addProperty("waybillNumber", waybill);
        order.addProperty("deliverTime", now());
        return null;
    }

    // ---- returns ----

    /** {searchName?, page, rows}: the store's refund requests, newest first. */
    private Object refunds(Call call) throws Fail {
        String storeId = storeId(call);
        String search = call.str("searchName") == null ? "" : call.str("searchName").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject refund : call.store.where("shopRefunds", row -> storeId.equals(Store.text(row, "storeId")))) {
            JsonObject goods = goodsInfo(call, order(call, storeId, "id", Store.text(refund, "orderId")));
            if (!search.isEmpty() && !Store.text(refund, "orderNo").contains(search) && !Store.text(goods, "goodsName").contains(search)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("orderNo", Store.text(refund, "orderNo"));
            item.addProperty("statusCode", Store.text(refund, "statusCode"));
            item.addProperty("refundType", refund.get("refundType").getAsInt());
            item.add("orderGoodsBasicInfo", goods);
            item.addProperty("applyTime", Store.text(refund, "applyTime"));
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "applyTime")).reversed());
        return call.rows(rows);
    }

    private static JsonObject refund(Call call, String storeId, String field, String value) throws Fail {
        JsonObject refund = call.store.first("shopRefunds", field, value);
        if (refund == null || !storeId.equals(Store.text(refund, "storeId"))) {
            throw Fail.of("退货单不存在");
        }
        return refund;
    }

    /** {orderId | orderNo}: a refund request with the order's goods. */
    private Object refundDetail(Call call) throws Fail {
        JsonObject store = store(call);
        String storeId = Store.text(store, "storeId");
        String orderId = call.str("orderId");
        JsonObject refund = orderId != null && !orderId.isEmpty() ? refund(call, storeId, "orderId", orderId)
                : refund(call, storeId, "orderNo", call.need("orderNo"));
        JsonObject detail = refund.deepCopy();
        detail.addProperty("shopName", Store.text(store, "businessName"));
        detail.add("orderGoodsBasicInfo", goodsInfo(call, order(call, storeId, "id", Store.text(refund, "orderId"))));
        return detail;
    }

    /**
     * {orderNo, refundType, statusCode, rejectApplyReason?, rejectRefundReason?}: the store's
     * answer to a request. FH0010.02 agrees: a refund is paid at once, a return then waits for
     * the goods (FH0010.03); FH0010.04 refuses a request under way, with a reason; FH0010.08
     * confirms the returned goods arrived, and the refund is paid. The order is refunded when
     * the money goes back and returns to its earlier state when the request is refused.
     */
    private Object operateRefund(Call call) throws Fail {
        String storeId = storeId(call);
        JsonObject refund = refund(call, storeId, "orderNo", call.need("orderNo"));
        JsonObject order = order(call, storeId, "id", Store.text(refund, "orderId"));
        String state = Store.text(refund, "statusCode");
        int type = refund.get("refundType").getAsInt();
        String action = call.need("statusCode");
        String time = now();
        if (REFUND_AGREED.equals(action) && REFUND_APPLIED.equals(state)) {
            refund.addProperty("adoptTime", time);
            if (type == 1) {
                refund.addProperty("statusCode", REFUND_AGREED);
                refund.addProperty("refundSucessTime", time);
                order.addProperty("statusCode", ORDER_REFUNDED);
            } else {
                refund.addProperty("statusCode", REFUND_WAIT_GOODS);
            }
        } else if (REFUND_REJECTED.equals(action) && (REFUND_APPLIED.equals(state) || REFUND_WAIT_GOODS.equals(state))) {
            String reason = call.str("rejectApplyReason");
            if (reason == null || reason.trim().isEmpty()) {
                reason = call.need("rejectRefundReason");
            }
            refund.addProperty("statusCode", REFUND_REJECTED);
            refund.addProperty("rejectApplyReason", reason.trim());
            refund.addProperty("rejectRefundReason", reason.trim());
            refund.addProperty("adoptTime", time);
            order.addProperty("statusCode", Store.text(order, "refundExStatus"));
        } else if (REFUND_RECEIVED.equals(action) && type == 2 && REFUND_WAIT_GOODS.equals(state)) {
            refund.addProperty("statusCode", REFUND_RECEIVED);
            refund.addProperty("receiveGoodsTime", time);
            refund.addProperty("refundSucessTime", time);
            order.addProperty("statusCode", ORDER_REFUNDED);
        } else {
            throw Fail.of("当前状态不能进行该操作");
        }
        return null;
    }

    // ---- local-life coupons ----

    /** {page, rows}: the store's local-life coupons, newest first. */
    private Object lifeCoupons(Call call) throws Fail {
        String storeId = storeId(call);
        List<JsonObject> coupons = call.store.where("shopLifeCoupons", row -> storeId.equals(Store.text(row, "storeId")));
        coupons.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "gmtCreate")).reversed());
        return call.rows(coupons);
    }

    /**
     * {name, levelOneId, image (comma-separated urls), stock, originalPrice, price,
     * validityStartTime, validityEndTime, useNotice}: a new coupon of the store, without commission.
     */
    private Object addLifeCoupon(Call call) throws Fail {
        String storeId = storeId(call);
        String name = call.need("name");
        String image = call.need("image");
        double price = Double.parseDouble(call.need("price"));
        double originalPrice = Double.parseDouble(call.need("originalPrice"));
        int stock = call.integer("stock", 0);
        String start = call.need("validityStartTime");
        String end = call.need("validityEndTime");
        if (price <= 0 || originalPrice <= 0) {
            throw Fail.of("价格必须大于0");
        }
        if (price > originalPrice) {
            throw Fail.of("现价不能高于原价");
        }
        if (stock <= 0) {
            throw Fail.of("库存必须大于0");
        }
        if (start.compareTo(end) >= 0) {
            throw Fail.of("有效结束时间必须晚于开始时间");
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("liftId", call.store.nextId());
        coupon.addProperty("storeId", storeId);
        coupon.addProperty("name", name);
        coupon.addProperty("imagePath", image.split(",")[0]);
        coupon.addProperty("images", image);
        coupon.addProperty("levelOneId", call.str("levelOneId"));
        coupon.addProperty("price", price);
        coupon.addProperty("originalPrice", originalPrice);
        coupon.addProperty("stock", stock);
        coupon.addProperty("type", 0);
        coupon.addProperty("validityStartTime", start);
        coupon.addProperty("validityEndTime", end);
        coupon.addProperty("useNotice", call.str("useNotice"));
        coupon.addProperty("gmtCreate", now());
        call.store.table("shopLifeCoupons").add(coupon);
        return null;
    }

    private static JsonObject lifeCoupon(Call call, String storeId, String liftId) throws Fail {
        JsonObject coupon = call.store.first("shopLifeCoupons", "liftId", liftId);
        if (coupon == null || !storeId.equals(Store.text(coupon, "storeId"))) {
            throw Fail.of("生活券不存在");
        }
        return coupon;
    }

    /**
     * {id}?type=true|false&oneCommission&twoCommission: makes the coupon a commission goods with
     * its first and second level amounts, or takes the commission off.
     */
    private Object lifeCommission(Call call) throws Fail {
        JsonObject coupon = lifeCoupon(call, storeId(call), call.rest);
        if ("true".equals(call.str("type"))) {
            double one = amount(call, "oneCommission", "请输入一级佣金");
            double two = amount(call, "twoCommission", "请输入二级佣金");
            if (one + two >= number(coupon, "price")) {
                throw Fail.of("佣金之和必须低于现价");
            }
            coupon.addProperty("type", 1);
            coupon.addProperty("oneCommission", call.str("oneCommission").trim());
            coupon.addProperty("twoCommission", call.str("twoCommission").trim());
        } else {
            coupon.addProperty("type", 0);
            coupon.remove("oneCommission");
            coupon.remove("twoCommission");
        }
        return null;
    }

    private static double amount(Call call, String field, String missing) throws Fail {
        String value = call.str(field);
        try {
            double amount = Double.parseDouble(value == null ? "" : value.trim());
            if (amount < 0) {
                throw Fail.of("佣金不能为负数");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw Fail.of(missing);
        }
    }

    /** An order of a coupon as the list shows it. */
    private static JsonObject lifeOrderView(Call call, JsonObject store, JsonObject order) {
        JsonObject coupon = call.store.first("shopLifeCoupons", "liftId", Store.text(order, "liftId"));
        JsonObject view = new JsonObject();
        view.addProperty("orderId", Store.text(order, "orderId"));
        view.addProperty("shopName", Store.text(store, "businessName"));
        view.addProperty("status", Store.text(order, "status"));
        view.addProperty("imagePath", coupon == null ? "" : Store.text(coupon, "imagePath"));
        view.addProperty("name", coupon == null ? "" : Store.text(coupon, "name"));
        view.addProperty("specsName", Store.text(order, "specsName"));
        view.addProperty("price", number(order, "price"));
        view.addProperty("number", order.get("number").getAsInt());
        view.addProperty("payPrice", number(order, "payPrice"));
        view.addProperty("orderTime", Store.text(order, "orderTime"));
        return view;
    }

    /** {name?, status? (empty: all), page, rows}: the orders of the store's coupons, newest first. */
    private Object lifeOrders(Call call) throws Fail {
        JsonObject store = store(call);
        String storeId = Store.text(store, "storeId");
        String status = call.str("status") == null ? "" : call.str("status");
        String name = call.str("name") == null ? "" : call.str("name").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : call.store.where("shopLifeOrders", row -> storeId.equals(Store.text(row, "storeId"))
                && (status.isEmpty() || status.equals(Store.text(row, "status"))))) {
            JsonObject view = lifeOrderView(call, store, order);
            if (Store.text(view, "name").contains(name)) {
                rows.add(view);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "orderTime")).reversed());
        return call.rows(rows);
    }

    private static JsonObject lifeOrder(Call call, String storeId, String orderId) throws Fail {
        JsonObject order = call.store.first("shopLifeOrders", "orderId", orderId);
        if (order == null || !storeId.equals(Store.text(order, "storeId"))) {
            throw Fail.of("订单不存在");
        }
        return order;
    }

    /** {id}: an order with the buyer's phone, the store's place, the prices, the code and the times. */
    private Object lifeOrderDetail(Call call) throws Fail {
        JsonObject store = store(call);
        JsonObject order = lifeOrder(call, Store.text(store, "storeId"), call.rest);
        JsonObject detail = lifeOrderView(call, store, order);
        JsonObject buyer = call.store.first("users", "userId", Store.text(order, "userId"));
        detail.addProperty("phone", buyer == null ? "" : Store.text(buyer, "phone"));
        detail.addProperty("provinceName", Store.text(store, "provinceName"));
        detail.addProperty("cityName", Store.text(store, "cityName"));
        detail.addProperty("couponPrice", number(order, "couponPrice"));
        detail.addProperty("codeUrl", Store.text(order, "code"));
        for (String field : new String[]{"payTime", "useTime", "evaluateTime"}) {
            detail.addProperty(field, Store.text(order, field));
        }
        return detail;
    }

    /** {code, orderId}: redeems the scanned code of an order waiting for use; it then waits for the buyer's review. */
    private Object verifyLifeOrder(Call call) throws Fail {
        JsonObject order = lifeOrder(call, storeId(call), call.need("orderId"));
        String code = call.need("code");
        if (!LIFE_TO_USE.equals(Store.text(order, "status"))) {
            throw Fail.of("该订单不是待使用状态");
        }
        if (!code.equals(Store.text(order, "code"))) {
            throw Fail.of("券码与订单不符");
        }
        order.addProperty("status", LIFE_TO_EVALUATE);
        order.addProperty("useTime", now());
        return null;
    }

    /** {orderId}: the buyer's review of the order. */
    private Object lifeComment(Call call) throws Fail {
        JsonObject store = store(call);
        JsonObject order = lifeOrder(call, Store.text(store, "storeId"), call.rest);
        JsonObject comment = call.store.first("shopLifeComments", "orderId", call.rest);
        if (comment == null) {
            throw Fail.of("该订单暂无评价");
        }
        JsonObject coupon = call.store.first("shopLifeCoupons", "liftId", Store.text(order, "liftId"));
        JsonObject view = comment.deepCopy();
        view.addProperty("name", coupon == null ? "" : Store.text(coupon, "name"));
        view.addProperty("img", coupon == null ? "" : Store.text(coupon, "imagePath"));
        return view;
    }

    // ---- brand activities ----

    /**
     * {type}: the brand activities of one kind offered to the store with the given answer (0 to
     * answer, 1 ignored, 2 accepted), one page of them, and the count of each answer.
     */
    private Object activityRecords(Call call, String kind, String answer) throws Fail {
        String storeId = storeId(call);
        List<JsonObject> all = call.store.where("shopActivityRecords", row -> storeId.equals(Store.text(row, "storeId"))
                && kind.equals(Store.text(row, "kind")));
        int[] counts = new int[3];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : all) {
            int status = Integer.parseInt(Store.text(record, "status"));
            counts[status]++;
            if (answer.equals(Store.text(record, "status"))) {
                rows.add(record);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("toAanswered", counts[0]);
        reply.addProperty("ignored", counts[1]);
        reply.addProperty("answered", counts[2]);
        reply.add("goodsSeckillRecordVo", call.rows(rows));
        return reply;
    }

    /** {id}?status=1|2&remark: ignores (1) or accepts (2) an activity that waits for an answer. */
    private Object answerActivity(Call call, String kind) throws Fail {
        String storeId = storeId(call);
        JsonObject record = call.store.first("shopActivityRecords", "id", call.rest);
        if (record == null || !storeId.equals(Store.text(record, "storeId")) || !kind.equals(Store.text(record, "kind"))) {
            throw Fail.of("活动不存在");
        }
        String status = call.need("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw Fail.of("应答状态不正确");
        }
        if (!"0".equals(Store.text(record, "status"))) {
            throw Fail.of("该活动已应答");
        }
        record.addProperty("status", status);
        record.addProperty("remark", call.str("remark"));
        record.addProperty("answerTime", now());
        return null;
    }

    /** ?businessGoodsId: the specs of a brand's goods. */
    private Object specifications(Call call) throws Fail {
        String goodsId = call.need("businessGoodsId");
        JsonArray specs = new JsonArray();
        for (JsonObject spec : call.store.where("shopGoodsSpecs", row -> goodsId.equals(Store.text(row, "businessGoodsId")))) {
            specs.add(spec.deepCopy());
        }
        return specs;
    }

    /** {page, rows}: the store's goods coupons. */
    private Object storeCoupons(Call call) throws Fail {
        String storeId = storeId(call);
        return call.rows(call.store.where("shopCoupons", row -> storeId.equals(Store.text(row, "storeId"))));
    }

    /** {type}: the store's goods in a sale (1 live flash sale, 2 limited-time sale). */
    private Object saleGoods(Call call) throws Fail {
        String storeId = storeId(call);
        String type = call.rest;
        return call.rows(call.store.where("shopSpikes", row -> storeId.equals(Store.text(row, "storeId"))
                && type.equals(Store.text(row, "type"))));
    }

    // ---- business-district gift packages ----

    /**
     * {status (0 all), page, rows}: the gift packages of the districts in that state, for a store
     * to join or (the older life tab) for a user.
     */
    private Object districts(Call call) throws Fail {
        call.userId();
        int status = call.integer("status", DISTRICT_ALL);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject district : call.store.where("shopDistricts", row -> status == DISTRICT_ALL
                || status == row.get("status").getAsInt())) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"giftId", "districtName", "giftName", "range"}) {
                item.addProperty(field, Store.text(district, field));
            }
            item.addProperty("lon", number(district, "lon"));
            item.addProperty("lat", number(district, "lat"));
            item.addProperty("status", district.get("status").getAsInt());
            rows.add(item);
        }
        return call.rows(rows);
    }

    /** {id}: a gift package with the stores that take part, by store id. */
    private Object districtGift(Call call) throws Fail {
        storeId(call);
        JsonObject district = call.store.first("shopDistricts", "giftId", call.rest);
        if (district == null) {
            throw Fail.of("礼包不存在");
        }
        JsonObject gift = district.deepCopy();
        JsonObject shops = new JsonObject();
        for (JsonObject join : call.store.where("shopDistrictJoins", row -> call.rest.equals(Store.text(row, "giftId"))
                && "approved".equals(Store.text(row, "status")))) {
            shops.add(Store.text(join, "storeId"), join.deepCopy());
        }
        gift.add("businessDistrictShop", shops);
        return gift;
    }

    /**
     * {giftId, conditions, gaveGift, gaveNum, price, totalPrice}: the store applies to join a
     * package that is still recruiting; the application waits for the district's review. A store
     * that applied before may apply again only after a refusal.
     */
    private Object joinDistrict(Call call) throws Fail {
        JsonObject store = store(call);
        String storeId = Store.text(store, "storeId");
        String giftId = call.need("giftId");
        JsonObject district = call.store.first("shopDistricts", "giftId", giftId);
        if (district == null) {
            throw Fail.of("礼包不存在");
        }
        if (district.get("status").getAsInt() != DISTRICT_RECRUITING) {
            throw Fail.of("该礼包已停止招商");
        }
        String gaveGift = call.need("gaveGift");
        String conditions = call.need("conditions");
        int gaveNum = call.integer("gaveNum", 0);
        double price = Double.parseDouble(call.need("price"));
        if (gaveNum <= 0 || price <= 0) {
            throw Fail.of("单价和赠送次数必须大于0");
        }
        for (JsonObject join : call.store.where("shopDistrictJoins", row -> giftId.equals(Store.text(row, "giftId"))
                && storeId.equals(Store.text(row, "storeId")))) {
            if (!"rejected".equals(Store.text(join, "status"))) {
                throw Fail.of("已申请加入该礼包，请等待审核");
            }
            call.store.table("shopDistrictJoins").remove(join);
        }
        JsonObject join = new JsonObject();
        join.addProperty("giftId", giftId);
        join.addProperty("storeId", storeId);
        join.addProperty("shopName", Store.text(store, "businessName"));
        join.addProperty("image", store.has("imagePathList") && store.getAsJsonArray("imagePathList").size() > 0
                ? store.getAsJsonArray("imagePathList").get(0).getAsString() : "");
        join.addProperty("categoryName", Store.text(store, "lifeOneName"));
        join.addProperty("address", Store.text(store, "address"));
        join.addProperty("lon", number(store, "lon"));
        join.addProperty("lat", number(store, "lat"));
        join.addProperty("gaveGift", gaveGift);
        join.addProperty("gaveNum", gaveNum);
        join.addProperty("price", price);
        join.addProperty("totalPrice", price * gaveNum);
        join.addProperty("conditions", conditions);
        join.addProperty("status", "applied");
        join.addProperty("gmtCreate", now());
        call.store.table("shopDistrictJoins").add(join);
        return null;
    }

    /** {page, rows}: the reservations users made at the store, newest first. */
    private Object giftReservations(Call call) throws Fail {
        String storeId = storeId(call);
        List<JsonObject> rows = call.store.where("shopGiftReservations", row -> storeId.equals(Store.text(row, "storeId")));
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "gmtCreate")).reversed());
        return call.rows(rows);
    }

    /**
     * {startTime?, endTime?, page, rows}: the gifts redeemed at the store in that time, newest
     * first, with their count.
     */
    private Object giftRecords(Call call) throws Fail {
        String storeId = storeId(call);
        String start = call.str("startTime");
        String end = call.str("endTime");
        if (start != null && end != null && start.compareTo(end) > 0) {
            throw Fail.of("开始时间不能晚于结束时间");
        }
        List<JsonObject> rows = call.store.where("shopGiftRecords", row -> storeId.equals(Store.text(row, "storeId"))
                && (start == null || Store.text(row, "useTime").compareTo(start) >= 0)
                && (end == null || Store.text(row, "useTime").compareTo(end) <= 0));
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "useTime")).reversed());
        JsonObject reply = new JsonObject();
        reply.addProperty("totalNumber", rows.size());
        reply.add("giftUserRecord", call.rows(rows));
        return reply;
    }

    // ---- helpers ----

    private static double number(JsonObject row, String field) {
        String value = Store.text(row, field);
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
