// Part of the backend stand-in (see Backend): the search screens' calls (older API, page / rows
// paging, the rows straight in data). They search what the brand, mall and local-life routes keep:
// brands (a business, opened on its page by brandId) with their investment ranges investAmounts
// and their stores brandStores (seed-brand.json), the older local-life coupons genLifeCoupons with
// the stores lifeStores (seed-life.json), and the users, followed through the follows table.
// The goods list (mlsMall/mallGoods/list) searches the mall's goods, mallGoods.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class SearchRoutes implements Routes {

    @Override
    public void register(Backend backend) {
        backend.route("mlsMall/mallGoods/list", this::goods);
        backend.route("mlsUser/business/info/search", this::brands);
        backend.route("mlsMetadata/investAmount/list", this::investAmounts);
        backend.route("mlsUser/userStoreInfo/searchStore", this::stores);
        backend.route("mlsMall/mallStore/searchLifeCoupon", this::lifeCoupons);
        backend.route("mlsUser/userHome/searchUser", this::users);
        backend.route("mlsUser/userAttention/attentionUser", this::attention);
    }

    /**
     * {keyword, cateId, storeId, hotFlag, priceAsc, saleNumAsc, page, rows}: goods whose name holds
     * the keyword, of the category (at either level; a store's page sends its store id as cateId)
     * and the store when given, the hot ones only for hotFlag 1. The sort menu reads 综合 / 销量 / 价格 and its choice comes as priceAsc or
     * saleNumAsc: 1 sorts by sales, 2 by price, highest first.
     */
    private Object goods(Call call) {
        String keyword = lower(call.str("keyword"));
        String cateId = blank(call.str("cateId"));
        String storeId = blank(call.str("storeId"));
        boolean hot = "1".equals(call.str("hotFlag"));
        boolean recommended = "1".equals(call.str("recommendFlag"));
        List<JsonObject> goods = call.store.where("mallGoods", row -> contains(row, "name", keyword)
                && (cateId == null || "0".equals(cateId) || cateId.equals(Store.text(row, "cateId"))
                || cateId.equals(Store.text(row, "levelOneId")) || cateId.equals(Store.text(row, "levelTwoId"))
                || cateId.equals(Store.text(row, "storeId")))
                && (storeId == null || storeId.equals(Store.text(row, "storeId")))
                && (!hot || "1".equals(Store.text(row, "hotFlag")))
                && (!recommended || "1".equals(Store.text(row, "recommendFlag"))));
        int sort = Math.max(call.integer("priceAsc", 0), call.integer("saleNumAsc", 0));
        if (sort == 1) {
            goods.sort(Comparator.comparingDouble((JsonObject row) -> BrandRoutes.number(row, "salesNum")).reversed());
        } else if (sort == 2) {
            goods.sort(Comparator.comparingDouble((JsonObject row) -> BrandRoutes.number(row, "minPrice")).reversed());
        }
        return rows(call, goods);
    }

    /**
     * {name, oneId, twoId, threeId (0: any), investMoneyGrade, saleSort, page, rows}: brands whose
     * name holds the keyword, of the category chosen at any level, whose fee range meets the
     * investment range chosen; saleSort 1 puts the most applied for first.
     */
    private Object brands(Call call) {
        String name = lower(call.str("name"));
        List<String> categories = new ArrayList<>();
        for (String level : new String[]{"oneId", "twoId", "threeId"}) {
            String id = call.str(level);
            if (id != null && !id.trim().isEmpty() && !"0".equals(id.trim())) {
                categories.add(id.trim());
            }
        }
        JsonObject range = blank(call.str("investMoneyGrade")) == null ? null
                : call.store.first("investAmounts", "id", call.str("investMoneyGrade").trim());
        List<JsonObject> brands = call.store.where("brands", row -> contains(row, "brandName", name)
                && (categories.isEmpty() || categories.contains(Store.text(row, "categoryId")))
                && (range == null || withinRange(row, range)));
        if (call.integer("saleSort", 0) == 1) {
            brands.sort(Comparator.comparingDouble((JsonObject row) -> BrandRoutes.number(row, "applyNum")).reversed());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject brand : brands) {
            JsonObject view = new JsonObject();
            int id = Integer.parseInt(Store.text(brand, "brandId"));
            view.addProperty("id", id);
            view.addProperty("businessId", id);
            view.addProperty("name", Store.text(brand, "brandName"));
            view.addProperty("businessName", Store.text(brand, "companyName"));
            view.addProperty("descriptions", Store.text(brand, "information"));
            view.addProperty("imgUrl", Store.text(brand, "brandLogo"));
            view.addProperty("joinMinFee", (int) BrandRoutes.number(brand, "minInvestmentExpenses"));
            view.addProperty("joinMaxFee", (int) BrandRoutes.number(brand, "maxInvestmentExpenses"));
            view.addProperty("applyCount", (int) BrandRoutes.number(brand, "applyNum"));
            view.addProperty("address", Store.text(brand, "address"));
            view.addProperty("fansCount", BrandRoutes.followers(call.store, Store.text(brand, "brandId")));
            found.add(view);
        }
        return rows(call, found);
    }

    /** A brand's fee range (in 万) meets the investment range {min, max (-1: no top)}. */
    private static boolean withinRange(JsonObject brand, JsonObject range) {
        double min = BrandRoutes.number(range, "min");
        double max = BrandRoutes.number(range, "max");
        double low = BrandRoutes.number(brand, "minInvestmentExpenses");
        double high = BrandRoutes.number(brand, "maxInvestmentExpenses");
        return high >= min && (max < 0 || low <= max);
    }

    /**
     * The investment ranges a brand search filters by, as the filter shows them: type 1 below the
     * range, 2 above it, 3 between its ends.
     */
    private Object investAmounts(Call call) {
        JsonArray ranges = new JsonArray();
        for (JsonObject row : call.store.table("investAmounts")) {
            double min = BrandRoutes.number(row, "min");
            double max = BrandRoutes.number(row, "max");
            JsonObject range = new JsonObject();
            range.addProperty("id", Store.text(row, "id"));
            range.addProperty("name", Store.text(row, "name"));
            if (min <= 0) {
                range.addProperty("type", 1);
                range.addProperty("range", amount(max));
            } else if (max < 0) {
                range.addProperty("type", 2);
                range.addProperty("range", amount(min));
            } else {
                range.addProperty("type", 3);
                range.addProperty("range", amount(min) + "-" + amount(max));
            }
            ranges.add(range);
        }
        return ranges;
    }

    private static String amount(double wan) {
        return (wan == Math.rint(wan) ? String.valueOf((long) wan) : String.valueOf(wan)) + "万";
    }

    /**
     * {keyword, type, page, rows}: the brands' stores whose name holds the keyword; a store opens on
     * the page of its business (storeId is that business), with the business's followers.
     */
    private Object stores(Call call) {
        String keyword = lower(call.str("keyword"));
        JsonObject me = call.userOrNull();
        String myId = me == null ? null : Store.text(me, "userId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : call.store.where("brandStores", row -> contains(row, "name", keyword))) {
            String business = Store.text(row, "businessId");
            JsonObject view = new JsonObject();
            view.addProperty("storeId", business);
            view.addProperty("id", Store.text(row, "id"));
            view.addProperty("name", Store.text(row, "name"));
            view.addProperty("logoPath", Store.text(row, "logo"));
            view.addProperty("score", (int) Math.round(BrandRoutes.number(row, "score")));
            view.addProperty("address", Store.text(row, "address"));
            view.addProperty("businessType", Store.text(row, "businessType"));
            view.addProperty("fansCount", BrandRoutes.followers(call.store, business));
            view.addProperty("attentionFlag", ContentRoutes.follows(call.store, myId, business) ? 1 : 0);
            found.add(view);
        }
        return rows(call, found);
    }

    /**
     * {keyword, latitude, longitude, priceAsc, saleNumAsc, storeId, page, rows}: local-life
     * coupons whose name holds the keyword (of the store when given), with their nearest store's
     * name, nearest store first when the caller has a place; then 1 sorts by sales, or the price high to low (1) or low to high (2).
     */
    private Object lifeCoupons(Call call) {
        String keyword = lower(call.str("keyword"));
        String storeId = blank(call.str("storeId"));
        double[] here = ContentRoutes.place(call.str("latitude"), call.str("longitude"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : call.store.where("genLifeCoupons", row -> contains(row, "name", keyword))) {
            List<String> storeIds = new ArrayList<>();
            for (JsonElement id : coupon.has("storeIds") ? coupon.getAsJsonArray("storeIds") : new JsonArray()) {
                storeIds.add(id.getAsString());
            }
            if (storeId != null && !storeIds.contains(storeId)) {
                continue;
            }
            double nearest = Double.MAX_VALUE;
            String storeName = null;
            for (String id : storeIds) {
                JsonObject store = call.store.first("lifeStores", "id", id);
                double[] there = store == null ? null : ContentRoutes.place(Store.text(store, "latitude"), Store.text(store, "longitude"));
                double km = here != null && there != null ? ContentRoutes.distanceKm(here, there) : Double.MAX_VALUE;
                if (store != null && (storeName == null || km < nearest)) {
                    storeName = Store.text(store, "storeName");
                }
                nearest = Math.min(nearest, km);
            }
            JsonObject view = coupon.deepCopy();
            view.addProperty("storeName", storeName == null ? "" : storeName);
            view.addProperty("distance", nearest == Double.MAX_VALUE ? "" : String.format(Locale.ROOT, "%.1fkm", nearest));
            view.addProperty("nearestKm", nearest);
            found.add(view);
        }
        found.sort(Comparator.comparingDouble(row -> row.get("nearestKm").getAsDouble()));
        if (call.integer("saleNumAsc", 0) == 1) {
            found.sort(Comparator.comparingDouble((JsonObject row) -> BrandRoutes.number(row, "saleCount")).reversed());
        } else if (call.integer("priceAsc", 0) == 1) {
            found.sort(Comparator.comparingDouble((JsonObject row) -> BrandRoutes.number(row, "price")).reversed());
        } else if (call.integer("priceAsc", 0) == 2) {
            found.sort(Comparator.comparingDouble((JsonObject row) -> BrandRoutes.number(row, "price")));
        }
        found.forEach(row -> row.remove("nearestKm"));
        return rows(call, found);
    }

    /** {keyword, page, rows}: other users whose nickname holds the keyword, with their fans and the caller's follow. */
    private Object users(Call call) {
        String keyword = lower(call.str("keyword"));
        JsonObject me = call.userOrNull();
        String myId = me == null ? null : Store.text(me, "userId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : call.store.where("users", row -> contains(row, "nickName", keyword)
                && !Store.text(row, "userId").equals(myId))) {
            String id = Store.text(user, "userId");
            JsonObject view = new JsonObject();
            view.addProperty("userId", id);
            view.addProperty("userName", Store.text(user, "nickName"));
            view.addProperty("avatar", Store.text(user, "avatar"));
            view.addProperty("userType", Store.text(user, "userType"));
            view.addProperty("tagName", Store.text(user, "description"));
            int fans = call.store.where("follows", row -> id.equals(Store.text(row, "toUserId"))).size();
            view.addProperty("fansNum", fans);
            view.addProperty("fansAttentionCount", fans);
            view.addProperty("attentionType", ContentRoutes.follows(call.store, myId, id) ? 1 : 0);
            found.add(view);
        }
        return rows(call, found);
    }

    /**
     * {attentionType FH0002.01 (a user), userId}: follows the user, or stops following; answers
     * the caller's relation afterwards (0 none, 1 following).
     */
    private Object attention(Call call) throws Fail {
        String me = call.userId();
        String other = call.need("userId");
        if (!"FH0002.01".equals(call.str("attentionType"))) {
            throw Fail.of("不支持的关注类型");
        }
        if (other.equals(me)) {
            throw Fail.of("不能关注自己");
        }
        if (call.store.first("users", "userId", other) == null) {
            throw Fail.of("用户不存在");
        }
        boolean undo = call.store.delete("follows", row -> me.equals(Store.text(row, "userId"))
                && other.equals(Store.text(row, "toUserId"))) > 0;
        if (!undo) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", me);
            follow.addProperty("toUserId", other);
            follow.addProperty("time", System.currentTimeMillis());
            call.store.insert("follows", follow);
        }
        return undo ? "0" : "1";
    }

    /** One page (page / rows; a rows of 0 or less means the usual 10). */
    private static JsonArray rows(Call call, List<JsonObject> rows) {
        if (call.integer("rows", 10) <= 0) {
            call.fields.addProperty("rows", 10);
        }
        return call.rows(rows);
    }

    private static boolean contains(JsonObject row, String field, String keyword) {
        String value = Store.text(row, field);
        return keyword == null || (value != null && value.toLowerCase(Locale.ROOT).contains(keyword));
    }

    private static String lower(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim().toLowerCase(Locale.ROOT);
    }

    private static String blank(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
