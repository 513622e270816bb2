// Part of the backend stand-in (see Backend): the brand zone (Gen B). The brand hall's home page,
// brand lists by category, keyword, franchise fee and order, a brand's page with its goods and live
// rooms, brand categories, franchise applications, and the brand console's trade code, stores and
// franchisees. Its data, what the merchant side would have made, comes from
// stubs/server/seed-brand.json (loaded here, next to the main seed file): tables brandCategories,
// brands (each also a brand account in users, userType 2, userId = brandId), brandBanners,
// brandLives, brandGoods, brandStores (direct 1 and franchise 2 stores), joinMaterials (franchise
// details a user filled in on the H5 form), a brand's own posts (dynamics), and the mall's tables
// (see MallRoutes). Written here: joinApplies {appUserId, brandId}. Read: follows {userId,
// toUserId} (a brand is followed under its brandId), dynamics (a brand's posts), mallGoods and
// genLifeCoupons (also opened on the goods page).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class BrandRoutes implements Routes {
    private static final String SEED_FILE = "seed-brand.json";

    @Override
    public void register(Backend backend) {
        loadSeed(backend.store());
        backend.route("online/brand/index", this::brandHome);
        backend.route("platform/brand/brandInfoPage", this::brandPage);
        backend.route("platform/brand/index", this::brandDetail);
        backend.route("merchant/online/brand/commonCategory", this::categories);
        backend.route("live/brandLiveList", this::brandLiveList);
        backend.route("live/liveUser", this::liveUser);
        backend.route("goods/brandGoods/toc/api/list", this::goodsList);
        backend.route("goods/brandGoods/toc/api/details", this::goodsDetail);
        backend.route("merchant/online/join/searchHasJoin", this::searchHasJoin);
        backend.route("merchant/online/join/applyJoin", this::applyJoin);
        backend.route("mlsUser/user/userBrandTradCode", this::brandCode);
        backend.route("mlsUser/business/info/shops", this::brandStores);
        backend.route("mlsUser/business/info/franchise", this::franchisees);
    }

    /** Adds the tables of seed-brand.json (found beside the main seed file) to the store. */
    static void loadSeed(Store store) {
        File seed = new File(new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getAbsoluteFile().getParentFile(), SEED_FILE);
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.insert(table.getKey(), row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The brand hall: banners, icon categories, tab categories, live brands, popular and recommended brands. */
    private Object brandHome(Call call) {
        String me = myId(call);
        JsonObject home = new JsonObject();
        JsonArray banners = new JsonArray();
        List<JsonObject> bannerRows = new ArrayList<>(call.store.table("brandBanners"));
        bannerRows.sort(Comparator.comparingDouble(row -> number(row, "sort")));
        bannerRows.forEach(row -> banners.add(row.deepCopy()));
        home.add("spaceAdvertise", banners);
        JsonArray categories = new JsonArray();
        JsonArray iconCategories = new JsonArray();
        for (JsonObject row : call.store.table("brandCategories")) {
            categories.add(category(row));
            if (row.has("iconShow") && row.get("iconShow").getAsBoolean()) {
                iconCategories.add(category(row));
            }
        }
        home.add("categories", categories);
        home.add("iconCategories", iconCategories);
        JsonArray lives = new JsonArray();
        liveRooms(call.store, null).forEach(row -> lives.add(live(row)));
        home.add("brandLive", lives);
        List<JsonObject> popular = new ArrayList<>(call.store.table("brands"));
        popular.sort(popularity(call.store).reversed());
        JsonArray popularity = new JsonArray();
        for (int i = 0; i < popular.size() && i < 10; i++) {
            popularity.add(brand(call.store, popular.get(i), me));
        }
        home.add("popularityBrand", popularity);
        JsonArray recommend = new JsonArray();
        for (JsonObject row : call.store.where("brands", row -> "1".equals(Store.text(row, "recommend")))) {
            recommend.add(brand(call.store, row, me));
        }
        home.add("recommendBrand", recommend);
        return home;
    }

    /**
     * {keyword?, id? (category), minInvestmentExpenses?, maxInvestmentExpenses? (in 10,000 yuan),
     * galleryTypeEnum (RECOMMEND_BRAND: recommended first; POPULARITY_BRAND: most followed and
     * applied first), pageNum, pageSize}: one page of brands. A fee bound keeps the brands whose
     * fee range reaches it.
     */
    private Object brandPage(Call call) {
        String me = myId(call);
        String keyword = call.str("keyword");
        String categoryId = call.str("id");
        String min = call.str("minInvestmentExpenses");
        String max = call.str("maxInvestmentExpenses");
        List<JsonObject> rows = call.store.where("brands", row ->
                (keyword == null || keyword.trim().isEmpty() || contains(row, "brandName", keyword) || contains(row, "mainProject", keyword))
                        && (categoryId == null || categoryId.isEmpty() || categoryId.equals(Store.text(row, "categoryId")))
                        && (min == null || number(row, "maxInvestmentExpenses") >= Double.parseDouble(min))
                        && (max == null || number(row, "minInvestmentExpenses") <= Double.parseDouble(max)));
        Comparator<JsonObject> popularity = popularity(call.store).reversed();
        if ("POPULARITY_BRAND".equals(call.str("galleryTypeEnum"))) {
            rows.sort(popularity);
        } else {
            rows.sort(Comparator.comparing((JsonObject row) -> !"1".equals(Store.text(row, "recommend"))).thenComparing(popularity));
        }
        List<JsonObject> brands = new ArrayList<>();
        rows.forEach(row -> brands.add(brand(call.store, row, me)));
        return call.page(brands);
    }

    /** {brandId}: one brand, with how the caller follows it. */
    private Object brandDetail(Call call) throws Fail {
        JsonObject row = call.store.first("brands", "brandId", call.need("brandId"));
        if (row == null) {
            throw Fail.of("品牌不存在");
        }
        return brand(call.store, row, myId(call));
    }

    /** {type}: the brand categories of that type. */
    private Object categories(Call call) {
        String type = String.valueOf(call.integer("type", 1));
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store.table("brandCategories")) {
            if (type.equals(Store.text(row, "type"))) {
                list.add(category(row));
            }
        }
        return list;
    }

    /** {pageNum, pageSize}: the brands' live rooms that are on air, most watched first. */
    private Object brandLiveList(Call call) {
        List<JsonObject> lives = new ArrayList<>();
        liveRooms(call.store, null).forEach(row -> lives.add(live(row)));
        return call.page(lives);
    }

    /**
     * {anchorIds?, authorUserType: "2" for brands, pageNum, pageSize}: the live rooms of these
     * brands, with the stream to play.
     */
    private Object liveUser(Call call) {
        List<String> anchors = new ArrayList<>();
        if (call.fields.has("anchorIds") && call.fields.get("anchorIds").isJsonArray()) {
            call.fields.getAsJsonArray("anchorIds").forEach(id -> anchors.add(id.getAsString()));
        }
        List<JsonObject> lives = new ArrayList<>();
        for (JsonObject row : liveRooms(call.store, anchors.isEmpty() ? null : anchors)) {
            JsonObject live = live(row);
            live.add("streamInfo", LiveRoutes.streamInfo(call, row, false));
            lives.add(live);
        }
        return call.page(lives);
    }

    /** {brandId, keyWords?, pageNum, pageSize}: one page of a brand's goods. */
    private Object goodsList(Call call) {
        String brandId = call.str("brandId");
        String keyWords = call.str("keyWords");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : call.store.where("brandGoods", row -> (brandId == null || brandId.equals(Store.text(row, "brandId")))
                && (keyWords == null || contains(row, "name", keyWords)))) {
            goods.add(row.deepCopy());
        }
        return call.page(goods);
    }

    /**
     * {goodsId}: one goods item, from the one goods id space the page opens: a brand's goods, the
     * mall's goods and the local-life offers (these two as {id, name, guidePrice, imgs}).
     */
    private Object goodsDetail(Call call) throws Fail {
        String id = call.need("goodsId");
        JsonObject row = call.store.first("brandGoods", "id", id);
        if (row != null) {
            return row.deepCopy();
        }
        row = call.store.first("mallGoods", "id", id);
        if (row == null) {
            row = call.store.first("genLifeCoupons", "id", id);
        }
        if (row == null) {
            throw Fail.of("商品不存在或已下架");
        }
        JsonObject goods = new JsonObject();
        goods.addProperty("id", id);
        goods.addProperty("name", Store.text(row, "name"));
        goods.addProperty("guidePrice", Store.text(row, row.has("minPrice") ? "minPrice" : "price"));
        JsonObject image = new JsonObject();
        image.addProperty("type", "1");
        image.addProperty("url", Store.text(row, "imagePath"));
        JsonArray imgs = new JsonArray();
        imgs.add(image);
        goods.add("imgs", imgs);
        return goods;
    }

    /**
     * {appUserId}: whether the user has filled in franchise details (hasJoin), and if so the text
     * asking to send them to a brand.
     */
    private Object searchHasJoin(Call call) throws Fail {
        String userId = ownUser(call);
        JsonObject material = call.store.first("joinMaterials", "appUserId", userId);
        JsonObject info = new JsonObject();
        info.addProperty("hasJoin", material != null);
        if (material != null) {
            info.addProperty("name", Store.text(material, "name"));
            info.addProperty("phone", Store.text(material, "phone"));
            info.addProperty("gender", Store.text(material, "gender"));
            info.addProperty("genderName", Store.text(material, "genderName"));
            info.addProperty("description", String.format("您已填写加盟资料（%s，%s），是否使用这份资料申请加盟该品牌？",
                    Store.text(material, "name"), Store.text(material, "phone")));
        }
        return info;
    }

    /** {appUserId, brandId, addDirectly}: sends the user's franchise details to the brand, once per brand. */
    private Object applyJoin(Call call) throws Fail {
        String userId = ownUser(call);
        String brandId = call.need("brandId");
        JsonObject brand = call.store.first("brands", "brandId", brandId);
        if (brand == null) {
            throw Fail.of("品牌不存在");
        }
        if (call.store.first("joinMaterials", "appUserId", userId) == null) {
            throw Fail.of("请先填写加盟资料");
        }
        if (!call.store.where("joinApplies", row -> userId.equals(Store.text(row, "appUserId"))
                && brandId.equals(Store.text(row, "brandId"))).isEmpty()) {
            throw Fail.of("您已申请加盟该品牌，请等待品牌方联系");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("appUserId", userId);
        apply.addProperty("brandId", brandId);
        apply.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("joinApplies", apply);
        brand.addProperty("applyNum", (int) number(brand, "applyNum") + 1);
        return null;
    }

    /** The brand account's live-commerce invitation code, {code}; only a brand account has one. */
    private Object brandCode(Call call) throws Fail {
        JsonObject brand = call.store.first("brands", "brandId", call.userId());
        if (brand == null) {
            throw Fail.of("您还不是品牌商");
        }
        JsonObject code = new JsonObject();
        code.addProperty("code", Store.text(brand, "tradeCode"));
        return code;
    }

    /** {businessType (1 direct, 2 franchise), id (the brand; 0: the caller), page, rows}: the brand's stores of that kind. */
    private Object brandStores(Call call) throws Fail {
        String brandId = call.integer("id", 0) == 0 ? call.userId() : call.need("id");
        String type = String.valueOf(call.integer("businessType", 1));
        return call.rows(call.store.where("brandStores", row -> brandId.equals(Store.text(row, "businessId"))
                && type.equals(Store.text(row, "businessType"))));
    }

    /**
     * {code (a brand's trade code or id, or a post of the brand), lat, lon, page, rows}: the
     * brand's franchise stores, nearest first, with their distance in metres.
     */
    private Object franchisees(Call call) throws Fail {
        String code = call.need("code");
        JsonObject brand = call.store.first("brands", "tradeCode", code);
        if (brand == null) {
            brand = call.store.first("brands", "brandId", code);
        }
        JsonObject post = brand == null ? call.store.first("dynamics", "id", code) : null;
        if (post != null) {
            brand = call.store.first("brands", "brandId", Store.text(post, "userId"));
        }
        if (brand == null) {
            throw Fail.of("品牌不存在");
        }
        String brandId = Store.text(brand, "brandId");
        double lat = number(call.fields, "lat");
        double lon = number(call.fields, "lon");
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject row : call.store.where("brandStores", row -> brandId.equals(Store.text(row, "businessId"))
                && "2".equals(Store.text(row, "businessType")))) {
            JsonObject store = new JsonObject();
            store.addProperty("shopId", Store.text(row, "id"));
            store.addProperty("shopName", Store.text(row, "name"));
            store.addProperty("imagePath", Store.text(row, "logo"));
            store.addProperty("address", Store.text(row, "address"));
            store.addProperty("distance", Math.round(metres(lat, lon, number(row, "lat"), number(row, "lon"))));
            stores.add(store);
        }
        stores.sort(Comparator.comparingDouble(row -> row.get("distance").getAsDouble()));
        return call.rows(stores);
    }

    /** The great-circle distance between two points, in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The caller, who must be the appUserId the request names. */
    private static String ownUser(Call call) throws Fail {
        String userId = call.userId();
        if (!userId.equals(call.need("appUserId"))) {
            throw Fail.of("无权操作");
        }
        return userId;
    }

    private static String myId(Call call) {
        JsonObject user = call.userOrNull();
        return user == null ? null : Store.text(user, "userId");
    }

    /** Live rooms on air (status 1) of the given anchors (null: all), most watched first. */
    private static List<JsonObject> liveRooms(Store store, List<String> anchors) {
        List<JsonObject> rows = store.where("brandLives", row -> "1".equals(Store.text(row, "status"))
                && (anchors == null || anchors.contains(Store.text(row, "userId"))));
        rows.sort(Comparator.comparingDouble((JsonObject row) -> number(row, "audience")).reversed());
        return rows;
    }

    private static JsonObject live(JsonObject row) {
        JsonObject live = row.deepCopy();
        live.addProperty("nickname", Store.text(row, "brandName"));
        return live;
    }

    private static JsonObject category(JsonObject row) {
        JsonObject category = new JsonObject();
        category.addProperty("id", Store.text(row, "id"));
        category.addProperty("name", Store.text(row, "name"));
        category.addProperty("icon", Store.text(row, "icon"));
        return category;
    }

    /** A brand row as the app reads it: its follower count and followType "1" when the viewer follows it. */
    static JsonObject brand(Store store, JsonObject row, String viewer) {
        String brandId = Store.text(row, "brandId");
        JsonObject brand = row.deepCopy();
        brand.addProperty("followerNum", followers(store, brandId));
        boolean following = viewer != null && !store.where("follows", follow -> viewer.equals(Store.text(follow, "userId"))
                && brandId.equals(Store.text(follow, "toUserId"))).isEmpty();
        brand.addProperty("followType", following ? "1" : "0");
        return brand;
    }

    static int followers(Store store, String brandId) {
        return store.where("follows", follow -> brandId.equals(Store.text(follow, "toUserId"))).size();
    }

    private static Comparator<JsonObject> popularity(Store store) {
        return Comparator.comparingDouble(row -> followers(store, Store.text(row, "brandId")) + number(row, "applyNum"));
    }

    private static boolean contains(JsonObject row, String field, String part) {
        String value = Store.text(row, field);
        return value != null && value.contains(part.trim());
    }

    static double number(JsonObject row, String field) {
        String value = Store.text(row, field);
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
