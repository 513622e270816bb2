// Part of the backend stand-in (see Backend): local life. The city list and locating a city, the
// local-life home of a city, stores by category or keyword, a store's page, cash (type 1) and
// group-buy (type 2) tickets and who bought them, store appraises and their replies, ticket orders
// and their payment requests (no payment channel works here, so an order stays unpaid), and the
// older (Gen A) area tree, life coupons, their reviews and buying one, and the running district
// gift packages. What the merchant side would have made comes from stubs/server/seed-life.json.
// Tables: lifeCities, lifeCategories, lifeStores, lifeTickets, lifeBanners, lifeGifts,
// lifeAppraises (replies carry parentId), virtualOrders (rows shaped like the app's life-order
// list items; orderStatus "0" unpaid, "1" to use), payCharges, genAreas, genLifeCoupons,
// genCouponReviews, genLifeOrders, wallets {userId, balance}; follows {userId, toUserId,
// toUserType "3"} are read for store followers, and the console's shopDistricts,
// shopDistrictJoins, shopGiftReservations and shopGiftRecords for the gift packages.
// Picture and page paths in the seed are relative to this stand-in and answered as its urls.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LifeRoutes implements Routes {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(Backend backend) {
        loadSeed(backend.store());
        backend.route("platform/store/area/positioning", this::positioning);
        backend.route("platform/store/areaSearch", this::areaSearch);
        backend.route("merchant/online/base/searchCity", this::searchCity);
        backend.route("online/localLife/index", this::index);
        backend.route("platform/store/searchCategoryStore", this::searchCategoryStore);
        backend.route("platform/store/searchStoreByCouponName", this::searchStoreByCouponName);
        backend.route("platform/store/searchGroupPurchaseCoupon", this::searchGroupPurchaseCoupon);
        backend.route("platform/store/searchSuperValueCoupon", this::searchSuperValueCoupon);
        backend.route("platform/store/searchStoreDetailInfo", this::searchStoreDetailInfo);
        backend.route("platform/store/searchStoreGroupPurchaseCoupon", this::searchStoreGroupPurchaseCoupon);
        backend.route("platform/store/searchOtherStore", this::searchOtherStore);
        backend.route("platform/store/searchCouponDetailInfo", this::searchCouponDetailInfo);
        backend.route("online/couponUser/userList", this::couponUserList);
        backend.route("heat/appraise/listAppraise", this::listAppraise);
        backend.route("heat/appraise/appraiseDetails", this::appraiseDetails);
        backend.route("heat/appraise/listCommentAppraise", this::listCommentAppraise);
        backend.route("heat/appraise/publishedAppraise", this::publishedAppraise);
        backend.route("heat/appraise/publishedComment", this::publishedComment);
        backend.route("heat/appraise/delAppraise", this::delAppraise);
        backend.route("order/virtualOrder/order", this::order);
        backend.route("order/virtualOrder/pay", this::pay);
        backend.route("mlsMetadata/administrativeArea/adminstrativeList", this::areaTree);
        backend.route("mlsMetadata/administrativeArea/treeList", this::areaTree);
        backend.route("mlsMall/homeLifeCoupon/detail", this::genCouponDetail);
        backend.route("mlsMall/storeCoupon/reviews", this::genCouponReviews);
        backend.route("mlsMall/mallStore/listLifeCouponCanUseStore", this::genCouponStores);
        backend.route("mlsMall/userLifeOrder/buy", this::genBuy);
        backend.route("mlsMall/userGift/list", this::genGifts);
    }

    /** Adds the tables of seed-life.json (next to the main seed file) unless they are there. */
    private static void loadSeed(Store store) {
        File main = new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getAbsoluteFile();
        File seed = new File(main.getParentFile(), "seed-life.json");
        if (!seed.isFile() || !store.table("lifeStores").isEmpty()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seed, e);
        }
    }

    // ----------------------------------------------------------------- cities

    /** Every city grouped by its letter (areaList), the hot ones, and the plain list under data. */
    private Object positioning(Call call) {
        Map<String, JsonArray> byLetter = new java.util.TreeMap<>();
        JsonArray hot = new JsonArray();
        JsonArray plain = new JsonArray();
        for (JsonObject city : call.store.table("lifeCities")) {
            JsonObject area = area(call, city);
            byLetter.computeIfAbsent(Store.text(city, "englishAlphabet"), key -> new JsonArray()).add(area);
            if (city.has("hot") && city.get("hot").getAsBoolean()) {
                hot.add(area.deepCopy());
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.text(city, "id"));
            item.addProperty("name", Store.text(city, "areaName"));
            item.addProperty("areaImage", url(call, Store.text(city, "areaImage")));
            plain.add(item);
        }
        JsonArray areaList = new JsonArray();
        for (Map.Entry<String, JsonArray> letter : byLetter.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("englishAlphabet", letter.getKey());
            group.add("areaList", letter.getValue());
            areaList.add(group);
        }
        JsonObject reply = new JsonObject();
        reply.add("hotAreaList", hot);
        reply.add("areaList", areaList);
        // The older city picker (LifeCitySelectActivity) reads the same cities under "data".
        reply.add("data", plain);
        return reply;
    }

    /** {searchKey}: the cities whose name holds the key. */
    private Object areaSearch(Call call) {
        String key = call.str("searchKey") == null ? "" : call.str("searchKey").trim();
        JsonArray found = new JsonArray();
        if (!key.isEmpty()) {
            for (JsonObject city : call.store.table("lifeCities")) {
                if (Store.text(city, "areaName").contains(key)) {
                    found.add(area(call, city));
                }
            }
        }
        return found;
    }

    /** {id: the located ad code}: the open city the district belongs to (same first four digits). */
    private Object searchCity(Call call) throws Fail {
        String adCode = call.need("id");
        if (adCode.length() >= 4) {
            for (JsonObject city : call.store.table("lifeCities")) {
                if (Store.text(city, "areaCode").startsWith(adCode.substring(0, 4))) {
                    return area(call, city);
                }
            }
        }
        throw Fail.of("当前城市暂未开通本地生活");
    }

    private JsonObject area(Call call, JsonObject city) {
        JsonObject area = new JsonObject();
        area.addProperty("id", Store.text(city, "id"));
        area.addProperty("areaCode", Store.text(city, "areaCode"));
        area.addProperty("areaName", Store.text(city, "areaName"));
        area.addProperty("areaImage", url(call, Store.text(city, "areaImage")));
        return area;
    }

    // ----------------------------------------------------------------- home and lists

    /**
     * {cityId, longitude?, latitude?}: the city's top and middle banners (and those for every
     * city), the category grid, the district gift still running, the super-value tickets and the
     * categories that have stores in the city.
     */
    private Object index(Call call) {
        String cityId = call.str("cityId");
        JsonObject home = new JsonObject();
        home.add("spaceAdvertise", banners(call, cityId, "top"));
        home.add("middleSpaceAdvertise", banners(call, cityId, "middle"));
        JsonArray icons = new JsonArray();
        JsonArray tabs = new JsonArray();
        for (JsonObject category : call.store.table("lifeCategories")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.text(category, "id"));
            item.addProperty("name", Store.text(category, "name"));
            item.addProperty("icon", url(call, Store.text(category, "icon")));
            icons.add(item);
            String id = Store.text(category, "id");
            if (!stores(call, cityId, store -> id.equals(Store.text(store, "categoryId"))).isEmpty()) {
                tabs.add(item.deepCopy());
            }
        }
        home.add("iconCategories", icons);
        home.add("categories", tabs);
        for (JsonObject gift : call.store.table("lifeGifts")) {
            long left = millis(Store.text(gift, "endTime")) - System.currentTimeMillis();
            if (inCity(gift, cityId) && left > 0) {
                JsonObject businessGift = new JsonObject();
                businessGift.addProperty("id", Store.text(gift, "id"));
                businessGift.addProperty("giftName", Store.text(gift, "giftName"));
                businessGift.addProperty("giftImage", url(call, Store.text(gift, "giftImage")));
                businessGift.addProperty("giftRemainingTime", left);
                home.add("businessGift", businessGift);
                break;
            }
        }
        JsonArray superValue = new JsonArray();
        for (JsonObject ticket : tickets(call, cityId, row -> bool(row, "superValue"))) {
            superValue.add(simpleTicket(call, ticket));
        }
        home.add("superValueCoupon", superValue);
        return home;
    }

    private JsonArray banners(Call call, String cityId, String position) {
        List<JsonObject> rows = call.store.where("lifeBanners", row -> position.equals(Store.text(row, "position"))
                && (Store.text(row, "cityId").isEmpty() || Store.text(row, "cityId").equals(cityId)));
        rows.sort(Comparator.comparing(row -> Store.text(row, "sort")));
        JsonArray banners = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject banner = new JsonObject();
            banner.addProperty("id", Store.text(row, "id"));
            banner.addProperty("advertiseName", Store.text(row, "advertiseName"));
            banner.addProperty("sort", Store.text(row, "sort"));
            banner.addProperty("material", url(call, Store.text(row, "material")));
            banner.addProperty("materialUrl", Store.text(row, "materialUrl").isEmpty() ? "" : call.backend.baseUrl() + Store.text(row, "materialUrl"));
            banners.add(banner);
        }
        return banners;
    }

    /** {categoryId, cityId, pageNum, pageSize, longitude?, latitude?}: nearest first when located. */
    private Object searchCategoryStore(Call call) {
        String categoryId = call.str("categoryId");
        return call.page(storeJsons(call, stores(call, call.str("cityId"), store ->
                empty(categoryId) || categoryId.equals(Store.text(store, "categoryId")))));
    }

    /** {couponName, cityId, ...}: the stores whose name, or one of whose tickets' name, holds it. */
    private Object searchStoreByCouponName(Call call) {
        String keyword = call.str("couponName") == null ? "" : call.str("couponName").trim();
        return call.page(storeJsons(call, stores(call, call.str("cityId"), store ->
                Store.text(store, "storeName").contains(keyword)
                        || !call.store.where("lifeTickets", ticket -> Store.text(store, "id").equals(Store.text(ticket, "storeId"))
                        && Store.text(ticket, "name").contains(keyword)).isEmpty())));
    }

    /** {couponName, cityId, ...}: the group-buy tickets whose name holds the keyword. */
    private Object searchGroupPurchaseCoupon(Call call) {
        String keyword = call.str("couponName") == null ? "" : call.str("couponName").trim();
        return ticketPage(call, tickets(call, call.str("cityId"), ticket -> "2".equals(Store.text(ticket, "type"))
                && Store.text(ticket, "name").contains(keyword)));
    }

    /** {cityId, ...}: the city's super-value tickets. */
    private Object searchSuperValueCoupon(Call call) {
        return ticketPage(call, tickets(call, call.str("cityId"), ticket -> bool(ticket, "superValue")));
    }

    private JsonObject ticketPage(Call call, List<JsonObject> tickets) {
        List<JsonObject> simple = new ArrayList<>();
        for (JsonObject ticket : tickets) {
            simple.add(simpleTicket(call, ticket));
        }
        return call.page(simple);
    }

    // ----------------------------------------------------------------- a store and its tickets

    /** {storeId, ...}: the store, its cash and group-buy tickets and its three latest appraises. */
    private Object searchStoreDetailInfo(Call call) throws Fail {
        JsonObject store = store(call, call.need("storeId"));
        JsonObject detail = new JsonObject();
        detail.add("storeDetail", storeJson(call, store));
        JsonArray vouchers = new JsonArray();
        JsonArray groupons = new JsonArray();
        for (JsonObject ticket : call.store.where("lifeTickets", row -> Store.text(store, "id").equals(Store.text(row, "storeId")))) {
            ("1".equals(Store.text(ticket, "type")) ? vouchers : groupons).add(simpleTicket(call, ticket));
        }
        detail.add("voucherCoupons", vouchers);
        detail.add("groupPurchaseCoupons", groupons);
        JsonArray latest = new JsonArray();
        List<JsonObject> appraises = appraises(call, Store.text(store, "id"));
        for (int i = 0; i < appraises.size() && i < 3; i++) {
            latest.add(appraiseJson(call, appraises.get(i)));
        }
        detail.add("comment", latest);
        return detail;
    }

    /** {storeId, pageNum, pageSize}: the store's group-buy tickets. */
    private Object searchStoreGroupPurchaseCoupon(Call call) throws Fail {
        String storeId = Store.text(store(call, call.need("storeId")), "id");
        return ticketPage(call, call.store.where("lifeTickets", ticket -> storeId.equals(Store.text(ticket, "storeId"))
                && "2".equals(Store.text(ticket, "type"))));
    }

    /**
     * {storeId, cityId, exceptCurrent, builderType?}: the stores of the store's chain in the city
     * (exceptCurrent 1 leaves the store out). A ticket the store made alone (builderType 1) is
     * used in that store only.
     */
    private Object searchOtherStore(Call call) throws Fail {
        JsonObject store = store(call, call.need("storeId"));
        String storeId = Store.text(store, "id");
        String cityId = empty(call.str("cityId")) ? Store.text(store, "cityId") : call.str("cityId");
        boolean exceptCurrent = call.integer("exceptCurrent", 0) == 1;
        boolean storeOnly = call.integer("builderType", 0) == 1;
        List<JsonObject> stores = stores(call, cityId, row -> Store.text(store, "chainId").equals(Store.text(row, "chainId"))
                && !(exceptCurrent && storeId.equals(Store.text(row, "id")))
                && !(storeOnly && !storeId.equals(Store.text(row, "id"))));
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : storeJsons(call, stores)) {
            list.add(row);
        }
        reply.add("list", list);
        return reply;
    }

    /** {goodsTicketId, storeId}: the ticket and the store it is shown for (default: its own). */
    private Object searchCouponDetailInfo(Call call) throws Fail {
        JsonObject ticket = call.store.first("lifeTickets", "id", call.need("goodsTicketId"));
        if (ticket == null) {
            throw Fail.of("券不存在或已下架");
        }
        String storeId = empty(call.str("storeId")) ? Store.text(ticket, "storeId") : call.str("storeId");
        JsonObject detail = new JsonObject();
        detail.add("goodsTicketResponse", goodsTicket(call, ticket));
        detail.add("storeDetailResponse", storeJson(call, store(call, storeId)));
        return detail;
    }

    /** {couponId, couponType, userId}: the users who have paid for the ticket. */
    private Object couponUserList(Call call) throws Fail {
        String couponId = call.need("couponId");
        Map<String, JsonObject> buyers = new LinkedHashMap<>();
        for (JsonObject order : call.store.where("virtualOrders", row -> "1".equals(Store.text(row, "payStatus")))) {
            for (JsonElement goods : order.getAsJsonArray("goodsInfoList")) {
                JsonObject user = call.store.first("users", "userId", Store.text(order, "userId"));
                if (couponId.equals(Store.text(goods.getAsJsonObject(), "goodsId")) && user != null) {
                    JsonObject buyer = new JsonObject();
                    buyer.addProperty("userId", Store.text(user, "userId"));
                    buyer.addProperty("nickName", Store.text(user, "nickName"));
                    buyer.addProperty("avatar", Store.text(user, "avatar"));
                    buyers.put(Store.text(user, "userId"), buyer);
                }
            }
        }
        JsonArray list = new JsonArray();
        buyers.values().forEach(list::add);
        return list;
    }

    private JsonObject store(Call call, String storeId) throws Fail {
        JsonObject store = call.store.first("lifeStores", "id", storeId);
        if (store == null) {
            throw Fail.of("店铺不存在");
        }
        return store;
    }

    private List<JsonObject> stores(Call call, String cityId, java.util.function.Predicate<JsonObject> test) {
        return call.store.where("lifeStores", store -> inCity(store, cityId) && test.test(store));
    }

    private List<JsonObject> tickets(Call call, String cityId, java.util.function.Predicate<JsonObject> test) {
        return call.store.where("lifeTickets", ticket -> {
            JsonObject store = call.store.first("lifeStores", "id", Store.text(ticket, "storeId"));
            return store != null && inCity(store, cityId) && test.test(ticket);
        });
    }

    private List<JsonObject> storeJsons(Call call, List<JsonObject> stores) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject store : stores) {
            list.add(storeJson(call, store));
        }
        if (located(call)) {
            list.sort(Comparator.comparingInt(store -> store.get("distance").getAsInt()));
        }
        return list;
    }

    /**
     * A store as the app reads it: its score and appraise count, the average spent, the distance
     * from the caller in metres (0 when the caller sent no location), how many other stores of
     * its chain the city has, its followers and whether the caller follows it, and its tickets.
     */
    private JsonObject storeJson(Call call, JsonObject store) {
        String storeId = Store.text(store, "id");
        JsonObject json = new JsonObject();
        json.addProperty("id", storeId);
        json.addProperty("storeName", Store.text(store, "storeName"));
        json.addProperty("storeLogo", url(call, Store.text(store, "storeLogo")));
        json.addProperty("storeImg", url(call, Store.text(store, "storeImg")));
        JsonArray album = new JsonArray();
        for (JsonElement picture : store.getAsJsonArray("storeAlbum")) {
            album.add(url(call, picture.getAsString()));
        }
        json.add("storeAlbum", album);
        json.add("businessHours", store.get("businessHours").deepCopy());
        json.addProperty("contactAddress", Store.text(store, "contactAddress"));
        json.addProperty("contactPhone", Store.text(store, "contactPhone"));
        List<JsonObject> appraises = appraises(call, storeId);
        json.addProperty("commentNumber", appraises.size());
        json.addProperty("commentStar", score(appraises));
        double spent = 0;
        int counted = 0;
        for (JsonObject appraise : appraises) {
            try {
                spent += Double.parseDouble(Store.text(appraise, "money"));
                counted++;
            } catch (NumberFormatException | NullPointerException ignored) {
                // An appraise without an amount does not count towards the average.
            }
        }
        json.addProperty("averagePrice", counted > 0 ? String.valueOf(Math.round(spent / counted)) : Store.text(store, "averagePrice"));
        json.addProperty("distance", distance(call, store));
        json.addProperty("otherStoreNumber", call.store.where("lifeStores", row -> Store.text(store, "chainId").equals(Store.text(row, "chainId"))
                && Store.text(store, "cityId").equals(Store.text(row, "cityId")) && !storeId.equals(Store.text(row, "id"))).size());
        List<JsonObject> followers = call.store.where("follows", row -> storeId.equals(Store.text(row, "toUserId"))
                && "3".equals(Store.text(row, "toUserType")));
        json.addProperty("followerNum", followers.size());
        JsonObject me = call.userOrNull();
        boolean following = me != null && followers.stream().anyMatch(row -> Store.text(me, "userId").equals(Store.text(row, "userId")));
        json.addProperty("followType", following ? "1" : "0");
        JsonArray coupons = new JsonArray();
        for (JsonObject ticket : call.store.where("lifeTickets", row -> storeId.equals(Store.text(row, "storeId")))) {
            coupons.add(simpleTicket(call, ticket));
        }
        json.add("coupons", coupons);
        return json;
    }

    /** A ticket in a list; discount is the sale price against the original, in tenths ("6.8"). */
    private JsonObject simpleTicket(Call call, JsonObject ticket) {
        JsonObject store = call.store.first("lifeStores", "id", Store.text(ticket, "storeId"));
        double salePrice = ticket.get("salePrice").getAsDouble();
        double original = originalPrice(ticket);
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.text(ticket, "id"));
        json.addProperty("storeId", Store.text(ticket, "storeId"));
        json.addProperty("storeName", store == null ? "" : Store.text(store, "storeName"));
        json.addProperty("couponName", Store.text(ticket, "name"));
        json.addProperty("couponType", ticket.get("type").getAsInt());
        JsonArray pictures = ticket.getAsJsonArray("pictureList");
        json.addProperty("couponCoverPicture", pictures.size() > 0 ? url(call, pictures.get(0).getAsString()) : "");
        json.addProperty("sellingPrice", salePrice);
        json.addProperty("underlinedPrice", original);
        json.addProperty("discount", discount(salePrice, original));
        json.addProperty("useDescription", Store.text(ticket, "serviceInfo"));
        json.addProperty("useCount", ticket.get("useCount").getAsInt());
        return json;
    }

    /** A ticket's detail; residueBuyTime is what is left of its sale in milliseconds. */
    private JsonObject goodsTicket(Call call, JsonObject ticket) {
        JsonObject store = call.store.first("lifeStores", "id", Store.text(ticket, "storeId"));
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.text(ticket, "id"));
        json.addProperty("name", Store.text(ticket, "name"));
        json.addProperty("type", ticket.get("type").getAsInt());
        json.addProperty("salePrice", ticket.get("salePrice").getAsDouble());
        json.addProperty("deductionAmount", ticket.has("deductionAmount") ? ticket.get("deductionAmount").getAsDouble() : 0);
        JsonArray pictures = new JsonArray();
        for (JsonElement picture : ticket.getAsJsonArray("pictureList")) {
            pictures.add(url(call, picture.getAsString()));
        }
        json.add("pictureList", pictures);
        json.addProperty("serviceInfo", Store.text(ticket, "serviceInfo"));
        json.addProperty("storeName", store == null ? "" : Store.text(store, "storeName"));
        json.addProperty("useCount", ticket.get("useCount").getAsInt());
        json.addProperty("validTimeType", ticket.get("validTimeType").getAsInt());
        json.addProperty("validEndTime", Store.text(ticket, "validEndTime"));
        json.addProperty("validDays", ticket.has("validDays") ? ticket.get("validDays").getAsInt() : 0);
        json.addProperty("useRuleDesc", Store.text(ticket, "useRuleDesc"));
        json.addProperty("residueBuyTime", Math.max(0, millis(Store.text(ticket, "saleEndTime")) - System.currentTimeMillis()));
        json.addProperty("builderType", ticket.get("builderType").getAsInt());
        if (ticket.has("goodsList")) {
            JsonObject groupTicket = new JsonObject();
            groupTicket.add("goodsList", ticket.get("goodsList").deepCopy());
            groupTicket.addProperty("totalAmount", originalPrice(ticket));
            groupTicket.addProperty("discount", discount(ticket.get("salePrice").getAsDouble(), originalPrice(ticket)));
            json.add("groupTicket", groupTicket);
        }
        return json;
    }

    /** A cash ticket is worth its deduction amount, a group-buy ticket the goods it holds. */
    private static double originalPrice(JsonObject ticket) {
        if (ticket.has("deductionAmount")) {
            return ticket.get("deductionAmount").getAsDouble();
        }
        double total = 0;
        if (ticket.has("goodsList")) {
            for (JsonElement group : ticket.getAsJsonArray("goodsList")) {
                for (JsonElement goods : group.getAsJsonObject().getAsJsonArray("goodsDetailList")) {
                    total += goods.getAsJsonObject().get("count").getAsInt() * goods.getAsJsonObject().get("price").getAsDouble();
                }
            }
        }
        return total;
    }

    private static String discount(double salePrice, double original) {
        return original > 0 && salePrice < original ? String.format(Locale.ROOT, "%.1f", salePrice * 10 / original) : "";
    }

    // ----------------------------------------------------------------- appraises

    /** {bizId, pageNum, pageSize}: the store's appraises, newest first, under listResponse. */
    private Object listAppraise(Call call) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject appraise : appraises(call, call.need("bizId"))) {
            rows.add(appraiseJson(call, appraise));
        }
        JsonObject reply = new JsonObject();
        reply.add("listResponse", call.page(rows));
        return reply;
    }

    /** {appraiseId}: one appraise. */
    private Object appraiseDetails(Call call) throws Fail {
        return appraiseJson(call, appraise(call, call.need("appraiseId")));
    }

    /** {appraiseId, pageNum, pageSize}: its replies, oldest first, with their total (totals). */
    private Object listCommentAppraise(Call call) throws Fail {
        String appraiseId = Store.text(appraise(call, call.need("appraiseId")), "id");
        JsonObject me = call.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reply : call.store.where("lifeAppraises", row -> appraiseId.equals(Store.text(row, "parentId")))) {
            JsonObject user = call.store.first("users", "userId", Store.text(reply, "userId"));
            JsonObject comment = new JsonObject();
            comment.addProperty("id", Store.text(reply, "id"));
            comment.addProperty("avatar", user == null ? "" : Store.text(user, "avatar"));
            comment.addProperty("nickName", user == null ? "" : Store.text(user, "nickName"));
            comment.addProperty("createTime", Store.text(reply, "createTime"));
            comment.addProperty("content", Store.text(reply, "content"));
            comment.addProperty("isAuthor", me != null && Store.text(me, "userId").equals(Store.text(reply, "userId")) ? 1 : 0);
            rows.add(comment);
        }
        JsonObject page = call.page(rows);
        page.addProperty("totals", String.valueOf(rows.size()));
        return page;
    }

    /** {bizId, content, images (comma-separated), anonymous, money}: the caller appraises a store. */
    private Object publishedAppraise(Call call) throws Fail {
        String userId = call.userId();
        String storeId = Store.text(store(call, call.need("bizId")), "id");
        JsonObject row = new JsonObject();
        row.addProperty("bizId", storeId);
        row.addProperty("userId", userId);
        row.addProperty("content", call.need("content"));
        row.addProperty("money", call.str("money") == null ? "" : call.str("money").trim());
        row.addProperty("images", call.str("images") == null ? "" : call.str("images"));
        row.addProperty("anonymous", call.integer("anonymous", 0));
        row.addProperty("createTime", now());
        return Store.text(call.store.insert("lifeAppraises", row), "id");
    }

    /** {bizId, appraiseId, merchantFlag, content}: the caller replies to an appraise. */
    private Object publishedComment(Call call) throws Fail {
        String userId = call.userId();
        JsonObject appraise = appraise(call, call.need("appraiseId"));
        JsonObject row = new JsonObject();
        row.addProperty("bizId", Store.text(appraise, "bizId"));
        row.addProperty("parentId", Store.text(appraise, "id"));
        row.addProperty("userId", userId);
        row.addProperty("content", call.need("content"));
        row.addProperty("merchantFlag", call.integer("merchantFlag", 0));
        row.addProperty("createTime", now());
        return Store.text(call.store.insert("lifeAppraises", row), "id");
    }

    /** {appraiseId}: the caller deletes an appraise or reply of their own (and its replies). */
    private Object delAppraise(Call call) throws Fail {
        String userId = call.userId();
        JsonObject appraise = call.store.first("lifeAppraises", "id", call.need("appraiseId"));
        if (appraise == null) {
            throw Fail.of("评价不存在");
        }
        if (!userId.equals(Store.text(appraise, "userId"))) {
            throw Fail.of("只能删除自己发布的内容");
        }
        String id = Store.text(appraise, "id");
        call.store.delete("lifeAppraises", row -> id.equals(Store.text(row, "id")) || id.equals(Store.text(row, "parentId")));
        return null;
    }

    private JsonObject appraise(Call call, String id) throws Fail {
        JsonObject appraise = call.store.first("lifeAppraises", "id", id);
        if (appraise == null) {
            throw Fail.of("评价不存在");
        }
        return appraise;
    }

    /** A store's appraises (not replies), newest first. */
    private List<JsonObject> appraises(Call call, String storeId) {
        List<JsonObject> rows = call.store.where("lifeAppraises", row -> storeId.equals(Store.text(row, "bizId"))
                && Store.text(row, "parentId") == null);
        rows.sort(Comparator.comparing((JsonObject row) -> Store.text(row, "createTime")).reversed());
        return rows;
    }

    /** The average of the stars given, to one decimal, or null when nobody gave any. */
    private static String score(List<JsonObject> appraises) {
        double sum = 0;
        int count = 0;
        for (JsonObject appraise : appraises) {
            try {
                sum += Double.parseDouble(Store.text(appraise, "starCount"));
                count++;
            } catch (NumberFormatException | NullPointerException ignored) {
                // An appraise without stars does not count towards the score.
            }
        }
        return count == 0 ? null : String.format(Locale.ROOT, "%.1f", sum / count);
    }

    private JsonObject appraiseJson(Call call, JsonObject appraise) {
        JsonObject store = call.store.first("lifeStores", "id", Store.text(appraise, "bizId"));
        JsonObject user = call.store.first("users", "userId", Store.text(appraise, "userId"));
        boolean anonymous = appraise.has("anonymous") && appraise.get("anonymous").getAsInt() == 1;
        JsonObject json = new JsonObject();
        json.addProperty("appraiserId", Store.text(appraise, "id"));
        json.addProperty("bizId", Store.text(appraise, "bizId"));
        json.addProperty("avatar", anonymous || user == null ? "" : Store.text(user, "avatar"));
        json.addProperty("nickName", anonymous || user == null ? "匿名用户" : Store.text(user, "nickName"));
        json.addProperty("createTime", Store.text(appraise, "createTime"));
        json.addProperty("content", Store.text(appraise, "content"));
        json.addProperty("starCount", Store.text(appraise, "starCount"));
        json.addProperty("money", Store.text(appraise, "money"));
        json.addProperty("shopImage", store == null ? "" : url(call, Store.text(store, "storeLogo")));
        json.addProperty("shopName", store == null ? "" : Store.text(store, "storeName"));
        json.addProperty("appraiseSource", store == null ? null : score(appraises(call, Store.text(store, "id"))));
        JsonArray images = new JsonArray();
        String joined = Store.text(appraise, "images");
        if (joined != null) {
            for (String image : joined.split(",")) {
                if (!image.trim().isEmpty()) {
                    images.add(url(call, image.trim()));
                }
            }
        }
        json.add("imageList", images);
        return json;
    }

    // ----------------------------------------------------------------- orders and payment

    /**
     * {userId, goodsInfoList [{goodsId, goodsType, goodsCount}]}: one unpaid order (orderStatus
     * and payStatus "0") per ticket for the caller; answers the new order numbers.
     */
    private Object order(Call call) throws Fail {
        JsonObject user = call.user();
        JsonElement goodsList = call.fields.get("goodsInfoList");
        if (goodsList == null || !goodsList.isJsonArray() || goodsList.getAsJsonArray().size() == 0) {
            throw Fail.of("请选择要购买的券");
        }
        JsonArray orderSns = new JsonArray();
        for (JsonElement element : goodsList.getAsJsonArray()) {
            JsonObject goods = element.getAsJsonObject();
            JsonObject ticket = call.store.first("lifeTickets", "id", Store.text(goods, "goodsId"));
            if (ticket == null) {
                throw Fail.of("券不存在或已下架");
            }
            int count = goods.has("goodsCount") ? goods.get("goodsCount").getAsInt() : 0;
            if (count < 1 || count > 99) {
                throw Fail.of("购买数量不正确");
            }
            if (millis(Store.text(ticket, "saleEndTime")) < System.currentTimeMillis()) {
                throw Fail.of("该券已停止售卖");
            }
            JsonObject store = call.store.first("lifeStores", "id", Store.text(ticket, "storeId"));
            String orderSn = "LO" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + call.store.nextId();
            String money = String.format(Locale.ROOT, "%.2f", ticket.get("salePrice").getAsDouble() * count);
            JsonObject item = new JsonObject();
            item.addProperty("orderSn", orderSn);
            item.addProperty("goodsType", Store.text(ticket, "type"));
            item.addProperty("goodsId", Store.text(ticket, "id"));
            item.addProperty("goodsName", Store.text(ticket, "name"));
            item.addProperty("goodsCount", String.valueOf(count));
            item.addProperty("goodsMoney", money);
            item.addProperty("salePrice", String.format(Locale.ROOT, "%.2f", ticket.get("salePrice").getAsDouble()));
            item.addProperty("useRule", Store.text(ticket, "useRuleDesc"));
            item.add("images", ticket.getAsJsonArray("pictureList").deepCopy());
            JsonArray useStores = new JsonArray();
            if (store != null) {
                JsonObject useStore = new JsonObject();
                useStore.addProperty("useStoreName", Store.text(store, "storeName"));
                useStore.addProperty("useStoreAddress", Store.text(store, "contactAddress"));
                useStore.addProperty("userStoreId", Store.text(store, "id"));
                useStore.addProperty("useStorePhone", Store.text(store, "contactPhone"));
                useStore.addProperty("useStoreLongitude", Store.text(store, "longitude"));
                useStore.addProperty("useStoreLatitude", Store.text(store, "latitude"));
                useStores.add(useStore);
            }
            item.add("goodsUseStoreList", useStores);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject order = new JsonObject();
            order.addProperty("orderSn", orderSn);
            order.addProperty("userId", Store.text(user, "userId"));
            order.addProperty("userName", Store.text(user, "nickName"));
            order.addProperty("mobileNo", Store.text(user, "phone"));
            order.addProperty("belongType", "store");
            order.addProperty("belongId", store == null ? "" : Store.text(store, "id"));
            order.addProperty("belongName", store == null ? "" : Store.text(store, "storeName"));
            order.addProperty("orderStatus", "0");
            order.addProperty("payStatus", "0");
            order.addProperty("orderType", "1");
            order.addProperty("orderGoodsName", Store.text(ticket, "name"));
            order.addProperty("orderGoodsCount", String.valueOf(count));
            order.addProperty("orderMoney", money);
            order.addProperty("payMoney", money);
            order.addProperty("createTime", now());
            order.add("goodsInfoList", items);
            call.store.table("virtualOrders").add(order);
            orderSns.add(orderSn);
        }
        return orderSns;
    }

    /**
     * {orderSnList, userId, payChannel "01" WeChat / "04" Alipay, payWay}: asks the channel for a
     * payment of the caller's unpaid orders. The request is recorded (payCharges) and its pay info
     * handed back (status "succeeded" = the request was made); the orders stay unpaid, since no
     * channel can take the money here.
     */
    private Object pay(Call call) throws Fail {
        String userId = call.userId();
        JsonElement sns = call.fields.get("orderSnList");
        if (sns == null || !sns.isJsonArray() || sns.getAsJsonArray().size() == 0) {
            throw Fail.of("缺少订单号");
        }
        String channel = call.need("payChannel");
        if (!"01".equals(channel) && !"04".equals(channel)) {
            throw Fail.of("不支持的支付方式");
        }
        double amount = 0;
        for (JsonElement sn : sns.getAsJsonArray()) {
            JsonObject order = call.store.first("virtualOrders", "orderSn", sn.getAsString());
            if (order == null || !userId.equals(Store.text(order, "userId"))) {
                throw Fail.of("订单不存在");
            }
            if (!"0".equals(Store.text(order, "orderStatus"))) {
                throw Fail.of("订单不是待付款状态");
            }
            amount += Double.parseDouble(Store.text(order, "orderMoney"));
        }
        JsonObject charge = new JsonObject();
        String chargeId = call.store.nextId();
        charge.addProperty("id", chargeId);
        charge.addProperty("userId", userId);
        charge.add("orderSnList", sns.deepCopy());
        charge.addProperty("payChannel", channel);
        charge.addProperty("payWay", call.integer("payWay", 0));
        charge.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        charge.addProperty("status", "pending");
        call.store.insert("payCharges", charge);
        JsonObject expend = new JsonObject();
        expend.addProperty("pay_info", call.backend.baseUrl() + "pay/" + chargeId);
        JsonObject payInfo = new JsonObject();
        payInfo.addProperty("status", "succeeded");
        payInfo.add("expend", expend);
        // The app reads the pay info under data.data.
        JsonObject reply = new JsonObject();
        reply.add("data", payInfo);
        return reply;
    }

    // ----------------------------------------------------------------- Gen A

    /** The provinces, each with its cities, each with its districts. */
    private Object areaTree(Call call) {
        return children(call, "0");
    }

    private JsonArray children(Call call, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store.where("genAreas", area -> parentId.equals(Store.text(area, "parentId")))) {
            JsonObject area = new JsonObject();
            area.addProperty("id", Store.text(row, "id"));
            area.addProperty("parentId", parentId);
            area.addProperty("areaName", Store.text(row, "areaName"));
            area.add("childrenList", children(call, Store.text(row, "id")));
            list.add(area);
        }
        return list;
    }

    /** {couponId}: a life coupon with the first store where it can be used. */
    private Object genCouponDetail(Call call) throws Fail {
        JsonObject coupon = genCoupon(call, call.need("couponId"));
        double price = coupon.get("price").getAsDouble();
        double original = coupon.get("originalPrice").getAsDouble();
        JsonObject json = new JsonObject();
        json.addProperty("id", Store.text(coupon, "id"));
        json.addProperty("name", Store.text(coupon, "name"));
        json.addProperty("imagePath", url(call, Store.text(coupon, "imagePath")));
        JsonArray images = new JsonArray();
        for (JsonElement image : coupon.getAsJsonArray("images")) {
            images.add(url(call, image.getAsString()));
        }
        json.add("images", images);
        json.addProperty("price", price);
        json.addProperty("originalPrice", original);
        json.addProperty("discountStrength", discount(price, original));
        json.addProperty("stock", coupon.get("stock").getAsInt());
        json.addProperty("saleCount", coupon.get("saleCount").getAsInt());
        json.addProperty("cateName", Store.text(coupon, "cateName"));
        json.addProperty("validityStartTime", Store.text(coupon, "validityStartTime"));
        json.addProperty("validityEndTime", Store.text(coupon, "validityEndTime"));
        List<JsonObject> stores = genCouponStoreRows(call, coupon);
        if (!stores.isEmpty()) {
            json.addProperty("distance", stores.get(0).get("distance").getAsInt());
            json.add("nearestStore", stores.get(0));
        }
        return json;
    }

    /** {id, page, rows}: a life coupon's reviews. */
    private Object genCouponReviews(Call call) throws Fail {
        String couponId = Store.text(genCoupon(call, call.need("id")), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject review : call.store.where("genCouponReviews", row -> couponId.equals(Store.text(row, "couponId")))) {
            JsonObject user = call.store.first("users", "userId", Store.text(review, "userId"));
            JsonObject json = new JsonObject();
            json.addProperty("img", user == null ? "" : Store.text(user, "avatar"));
            json.addProperty("name", user == null ? "" : Store.text(user, "nickName"));
            json.addProperty("content", Store.text(review, "content"));
            json.addProperty("time", Store.text(review, "time"));
            json.addProperty("score", review.get("score").getAsFloat());
            rows.add(json);
        }
        return call.rows(rows);
    }

    /** {couponId, page, rows}: the stores where a life coupon can be used. */
    private Object genCouponStores(Call call) throws Fail {
        return call.rows(genCouponStoreRows(call, genCoupon(call, call.need("couponId"))));
    }

    private List<JsonObject> genCouponStoreRows(Call call, JsonObject coupon) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement storeId : coupon.getAsJsonArray("storeIds")) {
            JsonObject store = call.store.first("lifeStores", "id", storeId.getAsString());
            if (store != null) {
                JsonObject json = new JsonObject();
                json.addProperty("storeName", Store.text(store, "storeName"));
                json.addProperty("fullAddress", Store.text(store, "contactAddress"));
                json.addProperty("phone", Store.text(store, "contactPhone"));
                json.addProperty("distance", distance(call, store));
                rows.add(json);
            }
        }
        rows.sort(Comparator.comparingInt(row -> row.get("distance").getAsInt()));
        return rows;
    }

    /**
     * {couponId, num, type (1 Alipay, 2 WeChat, 3 balance, 4 bank card), price}: buys life coupons.
     * Only the balance can pay here: it must cover the coupons' price, which is then taken from it
     * (wallets) and the order kept (genLifeOrders); the other channels cannot take money here.
     */
    private Object genBuy(Call call) throws Fail {
        String userId = call.userId();
        JsonObject coupon = genCoupon(call, call.need("couponId"));
        int num = call.integer("num", 0);
        if (num < 1) {
            throw Fail.of("购买数量不正确");
        }
        if (coupon.get("stock").getAsInt() < num) {
            throw Fail.of("库存不足");
        }
        if (call.integer("type", 0) != 3) {
            throw Fail.of("支付未完成，该支付方式暂不可用");
        }
        double total = coupon.get("price").getAsDouble() * num;
        JsonObject wallet = call.store.first("wallets", "userId", userId);
        double balance = wallet == null || !wallet.has("balance") ? 0 : wallet.get("balance").getAsDouble();
        if (balance < total) {
            throw Fail.of("余额不足");
        }
        wallet.addProperty("balance", balance - total);
        coupon.addProperty("stock", coupon.get("stock").getAsInt() - num);
        coupon.addProperty("saleCount", coupon.get("saleCount").getAsInt() + num);
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("couponId", Store.text(coupon, "id"));
        order.addProperty("num", num);
        order.addProperty("price", total);
        order.addProperty("createTime", now());
        call.store.insert("genLifeOrders", order);
        return null;
    }

    /**
     * {page, rows}: the running district gift packages (shopDistricts status 2, kept by the console
     * routes) for a user: the price and value of what their approved stores give, and how many
     * people hold one (booked or used it). The app sends no location here, so no distance.
     */
    private Object genGifts(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject district : call.store.where("shopDistricts", row -> row.get("status").getAsInt() == 2)) {
            String giftId = Store.text(district, "giftId");
            String giftName = Store.text(district, "giftName");
            double price = 0;
            double totalPrice = 0;
            for (JsonObject join : call.store.where("shopDistrictJoins", row -> giftId.equals(Store.text(row, "giftId"))
                    && "approved".equals(Store.text(row, "status")))) {
                price += join.get("price").getAsDouble();
                totalPrice += join.get("totalPrice").getAsDouble();
            }
            Set<String> holders = new HashSet<>();
            for (JsonObject row : call.store.where("shopGiftReservations", row -> giftName.equals(Store.text(row, "giftName")))) {
                holders.add(Store.text(row, "nickName"));
            }
            for (JsonObject row : call.store.where("shopGiftRecords", row -> giftName.equals(Store.text(row, "giftName")))) {
                holders.add(Store.text(row, "useName"));
            }
            JsonArray images = district.getAsJsonArray("imagePath");
            JsonObject json = new JsonObject();
            json.addProperty("giftCover", images.size() > 0 ? url(call, images.get(0).getAsString()) : "");
            json.addProperty("title", giftName);
            json.addProperty("businessName", Store.text(district, "districtName"));
            json.addProperty("price", price);
            json.addProperty("totalPrice", totalPrice);
            json.addProperty("sales", String.valueOf(holders.size()));
            rows.add(json);
        }
        return call.rows(rows);
    }

    private JsonObject genCoupon(Call call, String id) throws Fail {
        JsonObject coupon = call.store.first("genLifeCoupons", "id", id);
        if (coupon == null) {
            throw Fail.of("优惠券不存在");
        }
        return coupon;
    }

    // ----------------------------------------------------------------- helpers

    private static boolean inCity(JsonObject row, String cityId) {
        return empty(cityId) || cityId.equals(Store.text(row, "cityId"));
    }

    private static boolean bool(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsBoolean();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean located(Call call) {
        return call.str("latitude") != null && call.str("longitude") != null;
    }

    /** Metres from the caller's location to the store (great-circle), or 0 without a location. */
    private static int distance(Call call, JsonObject store) {
        if (!located(call)) {
            return 0;
        }
        double lat1 = Math.toRadians(Double.parseDouble(call.str("latitude")));
        double lat2 = Math.toRadians(store.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(store.get("longitude").getAsDouble() - Double.parseDouble(call.str("longitude")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** A picture path of the seed as this stand-in's url; full urls and "" stay as they are. */
    private static String url(Call call, String path) {
        if (empty(path) || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return call.backend.baseUrl() + "files/" + path;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.ROOT).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }
}
