// Part of the backend stand-in (see Backend): the mall (Gen A). Goods details, coupons, comments
// and videos of goods, goods categories, flash sales, the cart, placing and paying mall orders, a
// business's (brand or store) page, and the customer-service FAQ. Seed tables (from
// seed-brand.json, see BrandRoutes): mallGoods (owner storeId, category cateId, with their sku;
// the goods list itself is SearchRoutes'), mallCategories, mallCoupons, mallReviews (the goods'
// comments; buyers' reviews join them, see MineOrderRoutes), goodsVideos, secKillTimes,
// commonProblems, businessBanners; brands are the businesses.
// Written here: shopCarts {userId, goodsId, skuId, buyCount}, userCoupons {userId, couponId, used},
// mallOrders (one row per goods line, as the order screens read it; the lines of one checkout
// share payOrderNo; statusCode FH0009.01 to pay, FH0009.02 paid), wallets {userId, balance} and
// walletRecords. Read: users (payPassword, set with the payment password), addresses, collects
// {userId, linkId}, follows.
// Payment: only the wallet balance (payType 3) with the right payment password pays an order;
// Alipay, WeChat and bank card cannot be reached from here, so they leave the order unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MallRoutes implements Routes {
    static final String TO_PAY = "FH0009.01";
    static final String PAID = "FH0009.02";
    private static final int PAY_BY_BALANCE = 3;

    @Override
    public void register(Backend backend) {
        backend.route("mlsMall/mallGoods/detail", this::goodsDetail);
        backend.route("mlsMall/mallGoods/listSecKillTime", this::secKillTimes);
        backend.route("mlsMall/mallGoods/listSecKillGoods", this::secKillGoods);
        backend.route("mlsMetadata/commonCategory/listGroupCate", this::categories);
        backend.route("mlsMall/coupon/listMallCoupon", this::goodsCoupons);
        backend.route("/mlsMall/coupon/receiveCoupon", this::receiveCoupon);
        backend.route("mlsMall/goodsComment/list", this::comments);
        backend.route("mlsMall/goodsComment/scoreGroup", this::scoreGroup);
        backend.route("mlsMedia/dynamicVideo/goodsVideoList", this::goodsVideos);
        backend.route("mlsMall/shopCart/add", this::cartAdd);
        backend.route("mlsMall/shopCart/list", this::cartList);
        backend.route("mlsMall/shopCart/delete", this::cartDelete);
        backend.route("mlsMall/shopCart/modifyBuyCount", this::cartCount);
        backend.route("mlsMall/userGoodsOrder/preOrder", this::preOrder);
        backend.route("mlsMall/userGoodsOrder/createOrder", this::createOrder);
        backend.route("mlsMall/userGoodsOrder/payOrder", this::payOrder);
        backend.route("mlsUser/userWallet/walletInfo", this::walletInfo);
        backend.route("mlsUser/business/info/", this::businessInfo);
        backend.route("mlsUser/business/info/activity", this::businessActivity);
        backend.route("mlsUser/business/info/recommend", this::recommendBusinesses);
        backend.route("mlsUser/business/info/category", this::categoryBusinesses);
        backend.route("mlsUser/business/info/live", this::liveBusinesses);
        backend.route("mlsPlatform/ad/businessBanner", this::businessBanners);
        backend.route("mlsUser/userStoreInfo/storeBasicInfo", this::storeBasicInfo);
        backend.route("mlsUser/commonProblem/consumer", this::faq);
    }

    /** {goodsId}: a goods item with its prices, sku, tags, videos and whether the caller collected it. */
    private Object goodsDetail(Call call) throws Fail {
        JsonObject row = goods(call.store, call.need("goodsId"));
        JsonObject detail = goodsItem(row);
        detail.addProperty("userId", Store.text(row, "storeId"));
        detail.add("sku", skus(row).deepCopy());
        for (String field : new String[]{"imagePathList", "freight", "tags", "videoVos"}) {
            if (row.has(field)) {
                detail.add(field, row.get(field).deepCopy());
            }
        }
        JsonObject user = call.userOrNull();
        String me = user == null ? null : Store.text(user, "userId");
        detail.addProperty("collectStatus", me != null && !call.store.where("collects", collect -> me.equals(Store.text(collect, "userId"))
                && Store.text(row, "id").equals(Store.text(collect, "linkId"))).isEmpty());
        return detail;
    }

    private Object secKillTimes(Call call) {
        JsonArray times = new JsonArray();
        call.store.table("secKillTimes").forEach(row -> times.add(row.deepCopy()));
        return times;
    }

    /** {skTimeId, page, rows}: the goods on flash sale in that time slot, with the stock left. */
    private Object secKillGoods(Call call) throws Fail {
        String slot = call.need("skTimeId");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : call.store.where("mallGoods", row -> slot.equals(Store.text(row, "skTimeId")))) {
            int stock = 0;
            for (JsonElement sku : skus(row)) {
                stock += (int) BrandRoutes.number(sku.getAsJsonObject(), "stock");
            }
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", Store.text(row, "id"));
            item.addProperty("skGoodsId", Store.text(row, "id"));
            item.addProperty("skTimeId", slot);
            item.addProperty("name", Store.text(row, "name"));
            item.addProperty("imagePath", Store.text(row, "imagePath"));
            item.addProperty("skPrice", money(BrandRoutes.number(row, "seckillPrice")));
            item.addProperty("scribingPrice", minPrice(row).setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("remainStock", String.valueOf(stock));
            item.addProperty("canSecKill", stock > 0);
            goods.add(item);
        }
        return call.rows(goods);
    }

    /** {parentId, type}: the goods categories under a parent (0: the first level), each with its children. */
    private Object categories(Call call) {
        return categoryTree(call.store, String.valueOf(call.integer("parentId", 0)), call.str("type"));
    }

    private static JsonArray categoryTree(Store store, String parentId, String type) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.table("mallCategories")) {
            if (parentId.equals(Store.text(row, "parentId")) && (type == null || type.equals(Store.text(row, "type")))) {
                JsonObject category = row.deepCopy();
                category.add("children", categoryTree(store, Store.text(row, "id"), type));
                list.add(category);
            }
        }
        return list;
    }

    /** {goodsId}: the coupons usable on a goods item and whether the caller can still claim each. */
    private Object goodsCoupons(Call call) throws Fail {
        JsonObject goods = goods(call.store, call.need("goodsId"));
        JsonObject user = call.userOrNull();
        JsonArray list = new JsonArray();
        for (JsonObject coupon : couponsFor(call.store, goods)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (int) BrandRoutes.number(coupon, "id"));
            item.addProperty("amount", Store.text(coupon, "amount"));
            item.addProperty("fullAmount", Store.text(coupon, "fullAmount"));
            item.addProperty("category", (int) BrandRoutes.number(coupon, "category"));
            item.addProperty("validityEndTime", Store.text(coupon, "validityEndTime"));
            item.addProperty("canReceive", user == null || claimed(call.store, Store.text(user, "userId"), Store.text(coupon, "id")) == null);
            list.add(item);
        }
        return list;
    }

    /** {couponId}: the caller claims a coupon, once. */
    private Object receiveCoupon(Call call) throws Fail {
        String userId = call.userId();
        String couponId = call.str("couponId") != null ? call.str("couponId") : call.need("id");
        if (call.store.first("mallCoupons", "id", couponId) == null) {
            throw Fail.of("优惠券不存在");
        }
        if (claimed(call.store, userId, couponId) != null) {
            throw Fail.of("您已领取过该优惠券");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("couponId", couponId);
        row.addProperty("used", false);
        call.store.insert("userCoupons", row);
        return null;
    }

    /** {goodsId, group? (good: 4-5, middle: 3, bad: 1-2), page, rows}: a goods item's comments, newest first. */
    private Object comments(Call call) throws Fail {
        String goodsId = call.need("goodsId");
        String group = call.str("group");
        List<JsonObject> rows = call.store.where("mallReviews", row -> goodsId.equals(Store.text(row, "goodsId"))
                && inGroup(BrandRoutes.number(row, "score"), group));
        rows.sort(Comparator.comparing((JsonObject row) -> String.valueOf(Store.text(row, "gmtCreate"))).reversed());
        return call.rows(rows);
    }

    /** {goodsId}: the number of comments, in all and by group (the screens read either list name). */
    private Object scoreGroup(Call call) throws Fail {
        String goodsId = call.need("goodsId");
        List<JsonObject> rows = call.store.where("mallReviews", row -> goodsId.equals(Store.text(row, "goodsId")));
        JsonArray groups = new JsonArray();
        String[][] names = {{"全部", null}, {"好评", "good"}, {"中评", "middle"}, {"差评", "bad"}};
        for (int i = 0; i < names.length; i++) {
            String group = names[i][1];
            JsonObject item = new JsonObject();
            item.addProperty("commentName", names[i][0]);
            item.addProperty("commentNo", (int) rows.stream().filter(row -> inGroup(BrandRoutes.number(row, "score"), group)).count());
            item.addProperty("sort", i);
            groups.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("commentCount", rows.size());
        reply.add("commonGroupList", groups);
        reply.add("commonGroupLists", groups.deepCopy());
        return reply;
    }

    /** {goodsId, page, rows}: the short videos about a goods item. */
    private Object goodsVideos(Call call) throws Fail {
        String goodsId = call.need("goodsId");
        return call.rows(call.store.where("goodsVideos", row -> goodsId.equals(Store.text(row, "goodsId"))));
    }

    /** {goodsId, skuId, buyCount}: adds to the caller's cart; the same sku again adds up. */
    private Object cartAdd(Call call) throws Fail {
        String userId = call.userId();
        JsonObject goods = goods(call.store, call.need("goodsId"));
        JsonObject sku = sku(goods, call.need("skuId"));
        int count = call.integer("buyCount", 1);
        if (count < 1) {
            throw Fail.of("购买数量不正确");
        }
        JsonObject line = call.store.where("shopCarts", row -> userId.equals(Store.text(row, "userId"))
                && Store.text(sku, "id").equals(Store.text(row, "skuId"))).stream().findFirst().orElse(null);
        int total = count + (line == null ? 0 : (int) BrandRoutes.number(line, "buyCount"));
        if (total > BrandRoutes.number(sku, "stock")) {
            throw Fail.of("库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("userId", userId);
            line.addProperty("goodsId", Store.text(goods, "id"));
            line.addProperty("skuId", Store.text(sku, "id"));
            call.store.insert("shopCarts", line);
        }
        line.addProperty("buyCount", total);
        return null;
    }

    /** The caller's cart, one entry per business, oldest first. */
    private Object cartList(Call call) throws Fail {
        String userId = call.userId();
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonObject line : call.store.where("shopCarts", row -> userId.equals(Store.text(row, "userId")))) {
            JsonObject goods = call.store.first("mallGoods", "id", Store.text(line, "goodsId"));
            if (goods == null) {
                continue;
            }
            JsonObject sku = skuOrNull(goods, Store.text(line, "skuId"));
            String businessId = Store.text(goods, "storeId");
            JsonObject store = stores.computeIfAbsent(businessId, key -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("storeName", businessName(call.store, key));
                entry.addProperty("checked", false);
                entry.add("goodsModels", new JsonArray());
                return entry;
            });
            JsonObject item = new JsonObject();
            item.addProperty("cartId", Store.text(line, "id"));
            item.addProperty("id", Store.text(goods, "id"));
            item.addProperty("goodsId", Store.text(goods, "id"));
            item.addProperty("skuId", Store.text(line, "skuId"));
            item.addProperty("goodsName", Store.text(goods, "name"));
            item.addProperty("skuImage", sku == null ? Store.text(goods, "imagePath") : Store.text(sku, "image"));
            item.addProperty("skuProp", sku == null ? "" : Store.text(sku, "attrName"));
            item.addProperty("price", sku == null ? 0 : BrandRoutes.number(sku, "price"));
            item.addProperty("stock", sku == null ? 0 : (int) BrandRoutes.number(sku, "stock"));
            item.addProperty("buyCount", (int) BrandRoutes.number(line, "buyCount"));
            store.getAsJsonArray("goodsModels").add(item);
        }
        JsonArray list = new JsonArray();
        stores.values().forEach(list::add);
        return list;
    }

    /** {cartIds: [...]}: removes these lines of the caller's cart. */
    private Object cartDelete(Call call) throws Fail {
        String userId = call.userId();
        List<String> ids = new ArrayList<>();
        JsonElement cartIds = call.fields.get("cartIds");
        if (cartIds != null && cartIds.isJsonArray()) {
            cartIds.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        }
        if (ids.isEmpty()) {
            throw Fail.of("请选择商品");
        }
        call.store.delete("shopCarts", row -> userId.equals(Store.text(row, "userId")) && ids.contains(Store.text(row, "id")));
        return null;
    }

    /** {cartId, buyCount}: the new quantity of a cart line, between 1 and the sku's stock. */
    private Object cartCount(Call call) throws Fail {
        String userId = call.userId();
        String cartId = call.need("cartId");
        JsonObject line = call.store.where("shopCarts", row -> userId.equals(Store.text(row, "userId"))
                && cartId.equals(Store.text(row, "id"))).stream().findFirst().orElseThrow(() -> Fail.of("购物车中没有该商品"));
        int count = call.integer("buyCount", 0);
        JsonObject sku = skuOrNull(goods(call.store, Store.text(line, "goodsId")), Store.text(line, "skuId"));
        if (count < 1) {
            throw Fail.of("购买数量不正确");
        }
        if (sku == null || count > BrandRoutes.number(sku, "stock")) {
            throw Fail.of("库存不足");
        }
        line.addProperty("buyCount", count);
        return null;
    }

    /**
     * {goodsInfoList: [{goodsId, specsId, num}], killFlag, spikeFlag}: the goods split by business
     * with their totals and freight (the highest of the business's goods), and the caller's
     * unused coupons that apply.
     */
    private Object preOrder(Call call) throws Fail {
        String userId = call.userId();
        Map<String, List<JsonObject>> lines = lines(call);
        JsonArray orders = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> business : lines.entrySet()) {
            JsonObject order = new JsonObject();
            order.addProperty("businessName", businessName(call.store, business.getKey()));
            JsonArray goods = new JsonArray();
            double total = 0;
            for (JsonObject line : business.getValue()) {
                goods.add(line);
                total += line.get("price").getAsDouble() * line.get("num").getAsInt();
            }
            double freight = freight(business.getValue());
            order.addProperty("totalPrice", round(total));
            order.addProperty("totalFreight", round(freight));
            order.addProperty("money", money(total + freight));
            order.add("orderGoodsInfoList", goods);
            orders.add(order);
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject own : call.store.where("userCoupons", row -> userId.equals(Store.text(row, "userId"))
                && !row.get("used").getAsBoolean())) {
            JsonObject coupon = call.store.first("mallCoupons", "id", Store.text(own, "couponId"));
            if (coupon != null && discount(coupon, lines) > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(coupon, "id"));
                item.addProperty("goodsId", Store.text(coupon, "goodsId"));
                item.addProperty("amount", Store.text(coupon, "amount"));
                item.addProperty("fullAmount", Store.text(coupon, "fullAmount"));
                item.addProperty("couponPrice", Store.text(coupon, "amount"));
                item.addProperty("description", Store.text(coupon, "fullAmount"));
                item.addProperty("endTime", Store.text(coupon, "validityEndTime"));
                item.addProperty("status", 0);
                coupons.add(item);
            }
        }
        JsonObject preview = new JsonObject();
        preview.addProperty("payDeadline", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 60 * 1000L)));
        preview.add("couponList", coupons);
        preview.add("userPreOrderList", orders);
        return preview;
    }

    /**
     * {goodsInfoList, receiveAddressId (one of the caller's addresses), couponId?, killFlag,
     * spikeFlag}: places the order, one row per goods line sharing one payOrderNo, to be paid; the
     * lines leave the cart. Replies {orderId (the first line's own number, which the order page
     * opens), orderNo (to pay with)}.
     */
    private Object createOrder(Call call) throws Fail {
        String userId = call.userId();
        String addressId = call.need("receiveAddressId");
        JsonObject address = call.store.first("addresses", "id", addressId);
        if (address == null || !userId.equals(Store.text(address, "userId"))) {
            throw Fail.of("请选择收货地址");
        }
        JsonObject receiver = new JsonObject();
        receiver.addProperty("receiveName", Store.text(address, "receiveName"));
        receiver.addProperty("receivePhone", Store.text(address, "receivePhone"));
        receiver.addProperty("address", Store.text(address, "provinceName") + Store.text(address, "cityName")
                + Store.text(address, "areaName") + Store.text(address, "address"));
        Map<String, List<JsonObject>> lines = lines(call);
        JsonObject coupon = null;
        String couponId = call.str("couponId");
        if (couponId != null && !couponId.isEmpty()) {
            JsonObject own = claimed(call.store, userId, couponId);
            coupon = own == null || own.get("used").getAsBoolean() ? null : call.store.first("mallCoupons", "id", couponId);
            if (coupon == null || discount(coupon, lines) <= 0) {
                throw Fail.of("优惠券不可用");
            }
            own.addProperty("used", true);
        }
        double couponLeft = coupon == null ? 0 : discount(coupon, lines);
        String payOrderNo = "P" + call.store.nextId();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String firstId = null;
        for (Map.Entry<String, List<JsonObject>> business : lines.entrySet()) {
            double freight = freight(business.getValue());
            for (JsonObject line : business.getValue()) {
                double price = line.get("price").getAsDouble() * line.get("num").getAsInt();
                double off = Math.min(couponLeft, price);
                couponLeft -= off;
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", "M" + call.store.nextId());
                order.addProperty("payOrderNo", payOrderNo);
                order.addProperty("userId", userId);
                order.addProperty("businessId", business.getKey());
                order.addProperty("storeName", businessName(call.store, business.getKey()));
                order.addProperty("statusCode", TO_PAY);
                order.addProperty("deliveryFee", round(freight));
                order.addProperty("couponPrice", round(off));
                order.addProperty("payPrice", round(price - off + freight));
                order.addProperty("goodsNum", line.get("num").getAsInt());
                order.addProperty("orderTime", time);
                order.addProperty("receiveAddressId", addressId);
                order.add("goodsOrderReceiveInfo", receiver.deepCopy());
                order.add("orderGoodsBasicInfo", line);
                call.store.insert("mallOrders", order);
                firstId = firstId == null ? Store.text(order, "orderNo") : firstId;
                freight = 0;
                String skuId = Store.text(line, "goodsSpecsId");
                call.store.delete("shopCarts", row -> userId.equals(Store.text(row, "userId")) && skuId.equals(Store.text(row, "skuId")));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", firstId);
        reply.addProperty("orderNo", payOrderNo);
        return reply;
    }

    /**
     * {orderNo, payPassword, payType}: pays the order's lines. Balance (3): the payment password
     * must match and the wallet must hold the amount; the money leaves the wallet, the stock goes
     * down and the lines wait for shipping. Other ways cannot be completed here: refused, unpaid.
     */
    private Object payOrder(Call call) throws Fail {
        JsonObject user = call.user();
        String userId = Store.text(user, "userId");
        List<JsonObject> orders = toPay(call, userId);
        if (call.integer("payType", 0) != PAY_BY_BALANCE) {
            throw Fail.of("支付未完成，订单仍待付款");
        }
        String password = Store.text(user, "payPassword");
        if (password == null || password.isEmpty()) {
            throw Fail.of("请先设置支付密码");
        }
        if (!password.equals(call.str("payPassword"))) {
            throw Fail.of("支付密码错误");
        }
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            amount = amount.add(new BigDecimal(Store.text(order, "payPrice")));
            JsonObject line = order.getAsJsonObject("orderGoodsBasicInfo");
            JsonObject sku = skuOrNull(goods(call.store, Store.text(line, "goodsId")), Store.text(line, "goodsSpecsId"));
            if (sku == null || BrandRoutes.number(sku, "stock") < line.get("num").getAsInt()) {
                throw Fail.of("库存不足");
            }
        }
        JsonObject wallet = wallet(call.store, userId);
        BigDecimal balance = BigDecimal.valueOf(BrandRoutes.number(wallet, "balance"));
        if (balance.compareTo(amount) < 0) {
            throw Fail.of("余额不足");
        }
        wallet.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).doubleValue());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject order : orders) {
            JsonObject line = order.getAsJsonObject("orderGoodsBasicInfo");
            JsonObject goods = goods(call.store, Store.text(line, "goodsId"));
            JsonObject sku = skuOrNull(goods, Store.text(line, "goodsSpecsId"));
            sku.addProperty("stock", (int) BrandRoutes.number(sku, "stock") - line.get("num").getAsInt());
            goods.addProperty("stock", String.valueOf((int) BrandRoutes.number(goods, "stock") - line.get("num").getAsInt()));
            goods.addProperty("salesNum", String.valueOf((int) BrandRoutes.number(goods, "salesNum") + line.get("num").getAsInt()));
            order.addProperty("statusCode", PAID);
            order.addProperty("payTime", time);
            order.addProperty("payType", PAY_BY_BALANCE);
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("type", "购买商品");
        record.addProperty("money", "-" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("orderNo", call.str("orderNo"));
        record.addProperty("createTime", time);
        call.store.insert("walletRecords", record);
        return null;
    }

    /** The caller's wallet balance, {money}. */
    private Object walletInfo(Call call) throws Fail {
        JsonObject info = new JsonObject();
        info.addProperty("money", money(BrandRoutes.number(wallet(call.store, call.userId()), "balance")));
        return info;
    }

    /** GET .../{id}: a business page (a brand), with its follower count and whether the caller follows it. */
    private Object businessInfo(Call call) throws Fail {
        String id = call.rest.isEmpty() ? call.need("id") : call.rest;
        JsonObject info = null;
        for (JsonObject business : businesses(call.store)) {
            if (id.equals(Store.text(business, "id"))) {
                info = business;
            }
        }
        if (info == null) {
            throw Fail.of("商家不存在");
        }
        JsonObject user = call.userOrNull();
        String me = user == null ? null : Store.text(user, "userId");
        info.addProperty("fansCount", BrandRoutes.followers(call.store, id));
        info.addProperty("attentionType", me != null && !call.store.where("follows", row -> me.equals(Store.text(row, "userId"))
                && id.equals(Store.text(row, "toUserId"))).isEmpty() ? 1 : 0);
        return info;
    }

    /** {page, rows}: brands recommended on the older brand tab, most applied for first. */
    private Object recommendBusinesses(Call call) {
        List<JsonObject> list = businesses(call.store);
        list.removeIf(row -> !row.get("recommend").getAsBoolean());
        list.sort(Comparator.comparingDouble((JsonObject row) -> BrandRoutes.number(row, "applyCount")).reversed());
        return call.rows(list);
    }

    /**
     * {oneId?, twoId?, threeId? (an industry; 0 or absent: any), minInvestMoney?, maxInvestMoney?
     * (10,000 yuan), page, rows}: the brands of an industry whose franchise fee reaches the range.
     */
    private Object categoryBusinesses(Call call) {
        return call.rows(filtered(call, businesses(call.store)));
    }

    /** {latitude, longitude, the filters of categoryBusinesses, page, rows}: brands whose live room is on air. */
    private Object liveBusinesses(Call call) {
        List<JsonObject> list = filtered(call, businesses(call.store));
        list.removeIf(row -> !row.get("isLive").getAsBoolean());
        return call.rows(list);
    }

    private static List<JsonObject> filtered(Call call, List<JsonObject> list) {
        String[][] industries = {{"oneId", "industryOneId"}, {"twoId", "industryTwoId"}, {"threeId", "industryThreeId"}};
        for (String[] industry : industries) {
            String wanted = call.str(industry[0]);
            if (wanted != null && !wanted.isEmpty() && !"0".equals(wanted)) {
                list.removeIf(row -> !wanted.equals(Store.text(row, industry[1])));
            }
        }
        String min = call.str("minInvestMoney");
        String max = call.str("maxInvestMoney");
        if (min != null && !min.isEmpty()) {
            list.removeIf(row -> BrandRoutes.number(row, "joinMaxFee") < Double.parseDouble(min));
        }
        if (max != null && !max.isEmpty()) {
            list.removeIf(row -> BrandRoutes.number(row, "joinMinFee") > Double.parseDouble(max));
        }
        return list;
    }

    /** {provinceName, cityName, areaName}: the banners of the place, then those shown everywhere. */
    private Object businessBanners(Call call) {
        String city = call.str("cityName");
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store.table("businessBanners")) {
            String only = Store.text(row, "cityName");
            if (only == null || only.equals(city)) {
                list.add(row.deepCopy());
            }
        }
        return list;
    }

    /** Every brand as the older screens read a business (BrandModel). */
    static List<JsonObject> businesses(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject brand : store.table("brands")) {
            String id = Store.text(brand, "brandId");
            JsonObject view = new JsonObject();
            view.addProperty("id", Integer.parseInt(id));
            view.addProperty("businessId", Integer.parseInt(id));
            view.addProperty("name", Store.text(brand, "brandName"));
            view.addProperty("businessName", Store.text(brand, "brandName"));
            view.addProperty("logo", Store.text(brand, "brandLogo"));
            view.addProperty("imgUrl", Store.text(brand, "brandLogo"));
            view.addProperty("descriptions", Store.text(brand, "information"));
            view.addProperty("businessItem", Store.text(brand, "mainProject"));
            view.addProperty("address", Store.text(brand, "address"));
            view.addProperty("businessRegTime", Store.text(brand, "createTime"));
            view.addProperty("joinMinFee", (int) BrandRoutes.number(brand, "minInvestmentExpenses"));
            view.addProperty("joinMaxFee", (int) BrandRoutes.number(brand, "maxInvestmentExpenses"));
            view.addProperty("ownStoreNum", (int) (BrandRoutes.number(brand, "storeNum") - BrandRoutes.number(brand, "storeJoinNum")));
            view.addProperty("joinStoreNum", (int) BrandRoutes.number(brand, "storeJoinNum"));
            view.addProperty("shopTotal", (int) BrandRoutes.number(brand, "storeNum"));
            view.addProperty("applyCount", (int) BrandRoutes.number(brand, "applyNum"));
            view.addProperty("score", (int) BrandRoutes.number(brand, "fraction"));
            view.addProperty("authTags", Store.text(brand, "authenticationLabelName"));
            view.addProperty("industryOneId", Store.text(brand, "categoryId"));
            view.addProperty("recommend", "1".equals(Store.text(brand, "recommend")));
            JsonObject live = store.where("brandLives", row -> id.equals(Store.text(row, "userId"))
                    && "1".equals(Store.text(row, "status"))).stream().findFirst().orElse(null);
            view.addProperty("isLive", live != null);
            view.addProperty("live", live != null);
            view.addProperty("liveId", live == null ? 0 : (int) BrandRoutes.number(live, "liveId"));
            view.addProperty("watchNum", live == null ? 0 : (int) BrandRoutes.number(live, "audience"));
            list.add(view);
        }
        return list;
    }

    /** {type (1 brand, 2 store), shopId, page, rows}: the goods on offer on a business page, as activities. */
    private Object businessActivity(Call call) throws Fail {
        String shopId = call.need("shopId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject row : call.store.where("mallGoods", row -> shopId.equals(Store.text(row, "storeId"))
                && row.has("skTimeId"))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.text(row, "id"));
            item.addProperty("name", Store.text(row, "name"));
            item.addProperty("imagePath", Store.text(row, "imagePath"));
            item.addProperty("price", money(BrandRoutes.number(row, "seckillPrice")));
            item.addProperty("originalPrice", minPrice(row).toPlainString());
            item.addProperty("sales", Store.text(row, "salesNum"));
            items.add(item);
        }
        return call.rows(items);
    }

    /** {storeId, userId?}: a business's public profile. */
    private Object storeBasicInfo(Call call) throws Fail {
        String id = call.need("storeId");
        JsonObject brand = call.store.first("brands", "brandId", id);
        if (brand == null) {
            throw Fail.of("店铺不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("storeId", Integer.parseInt(id));
        info.addProperty("name", Store.text(brand, "brandName"));
        info.addProperty("logoPath", Store.text(brand, "brandLogo"));
        info.addProperty("descriptions", Store.text(brand, "information"));
        info.addProperty("fullAddress", Store.text(brand, "address"));
        info.addProperty("score", BrandRoutes.number(brand, "fraction"));
        info.addProperty("fansCount", BrandRoutes.followers(call.store, id));
        String viewer = call.str("userId");
        info.addProperty("attentionFlag", viewer != null && !call.store.where("follows", row -> viewer.equals(Store.text(row, "userId"))
                && id.equals(Store.text(row, "toUserId"))).isEmpty() ? 1 : 0);
        return info;
    }

    /** {page, rows}: the customer-service questions. */
    private Object faq(Call call) {
        return call.rows(call.store.table("commonProblems"));
    }

    /** The caller's lines of an order number that wait for payment. */
    private static List<JsonObject> toPay(Call call, String userId) throws Fail {
        String orderNo = call.need("orderNo");
        List<JsonObject> orders = call.store.where("mallOrders", row -> userId.equals(Store.text(row, "userId"))
                && (orderNo.equals(Store.text(row, "payOrderNo")) || orderNo.equals(Store.text(row, "orderNo"))));
        if (orders.isEmpty()) {
            throw Fail.of("订单不存在");
        }
        for (JsonObject order : orders) {
            if (!TO_PAY.equals(Store.text(order, "statusCode"))) {
                throw Fail.of("订单已支付或已取消");
            }
        }
        return orders;
    }

    /** The order lines of goodsInfoList by business, priced from their sku; checks stock. */
    private static Map<String, List<JsonObject>> lines(Call call) throws Fail {
        JsonElement list = call.fields.get("goodsInfoList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw Fail.of("请选择商品");
        }
        Map<String, List<JsonObject>> lines = new LinkedHashMap<>();
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject info = element.getAsJsonObject();
            JsonObject goods = goods(call.store, Store.text(info, "goodsId"));
            JsonObject sku = sku(goods, Store.text(info, "specsId"));
            int num = (int) BrandRoutes.number(info, "num");
            if (num < 1) {
                throw Fail.of("购买数量不正确");
            }
            if (num > BrandRoutes.number(sku, "stock")) {
                throw Fail.of(Store.text(goods, "name") + " 库存不足");
            }
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", (int) BrandRoutes.number(goods, "id"));
            line.addProperty("goodsSpecsId", (int) BrandRoutes.number(sku, "id"));
            line.addProperty("businessId", (int) BrandRoutes.number(goods, "storeId"));
            line.addProperty("goodsName", Store.text(goods, "name"));
            line.addProperty("goodsImagePath", Store.text(goods, "imagePath"));
            line.addProperty("goodsAttrName", Store.text(sku, "attrName"));
            line.addProperty("num", num);
            line.addProperty("price", BrandRoutes.number(sku, "price"));
            line.addProperty("freight", BrandRoutes.number(goods, "freight"));
            lines.computeIfAbsent(Store.text(goods, "storeId"), key -> new ArrayList<>()).add(line);
        }
        return lines;
    }

    private static double freight(List<JsonObject> lines) {
        double freight = 0;
        for (JsonObject line : lines) {
            freight = Math.max(freight, line.get("freight").getAsDouble());
        }
        return freight;
    }

    /**
     * What a coupon takes off these lines: its amount when the goods it is for (any goods of its
     * business, for a business coupon) reach its threshold; else 0.
     */
    private static double discount(JsonObject coupon, Map<String, List<JsonObject>> lines) {
        String goodsId = Store.text(coupon, "goodsId");
        double sum = 0;
        for (JsonObject line : lines.getOrDefault(Store.text(coupon, "storeId"), new ArrayList<>())) {
            if (goodsId == null || goodsId.equals(Store.text(line, "goodsId"))) {
                sum += line.get("price").getAsDouble() * line.get("num").getAsInt();
            }
        }
        double amount = BrandRoutes.number(coupon, "amount");
        return sum > 0 && sum >= BrandRoutes.number(coupon, "full") && sum >= amount ? amount : 0;
    }

    private static List<JsonObject> couponsFor(Store store, JsonObject goods) {
        return store.where("mallCoupons", row -> Store.text(goods, "storeId").equals(Store.text(row, "storeId"))
                && (Store.text(row, "goodsId") == null || Store.text(goods, "id").equals(Store.text(row, "goodsId"))));
    }

    private static JsonObject claimed(Store store, String userId, String couponId) {
        return store.where("userCoupons", row -> userId.equals(Store.text(row, "userId"))
                && couponId.equals(Store.text(row, "couponId"))).stream().findFirst().orElse(null);
    }

    private static boolean inGroup(double score, String group) {
        if (group == null || group.isEmpty() || "all".equals(group)) {
            return true;
        }
        return "good".equals(group) ? score >= 4 : "middle".equals(group) ? score == 3 : !"bad".equals(group) || score <= 2;
    }

    /** The wallet of a user, made with a zero balance the first time it is asked for. */
    static JsonObject wallet(Store store, String userId) {
        JsonObject wallet = store.first("wallets", "userId", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", userId);
            wallet.addProperty("balance", 0);
            store.insert("wallets", wallet);
        }
        return wallet;
    }

    /** A goods row as a list item: prices from its sku. */
    private static JsonObject goodsItem(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.text(row, "id"));
        item.addProperty("name", Store.text(row, "name"));
        item.addProperty("imagePath", Store.text(row, "imagePath"));
        item.addProperty("cover", Store.text(row, "imagePath"));
        item.addProperty("levelOneName", Store.text(row, "levelOneName"));
        item.addProperty("scribingPrice", Store.text(row, "scribingPrice"));
        item.addProperty("salesNum", Store.text(row, "salesNum"));
        BigDecimal min = minPrice(row);
        BigDecimal max = min;
        for (JsonElement sku : skus(row)) {
            max = max.max(new BigDecimal(Store.text(sku.getAsJsonObject(), "price")));
        }
        item.addProperty("minPrice", min.setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.addProperty("maxPrice", max.setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.addProperty("price", min.doubleValue());
        return item;
    }

    private static BigDecimal minPrice(JsonObject row) {
        BigDecimal min = null;
        for (JsonElement sku : skus(row)) {
            BigDecimal price = new BigDecimal(Store.text(sku.getAsJsonObject(), "price"));
            min = min == null ? price : min.min(price);
        }
        return min == null ? BigDecimal.ZERO : min;
    }

    private static JsonArray skus(JsonObject goods) {
        return goods.getAsJsonArray("sku");
    }

    private static JsonObject goods(Store store, String goodsId) throws Fail {
        JsonObject goods = goodsId == null ? null : store.first("mallGoods", "id", goodsId);
        if (goods == null) {
            throw Fail.of("商品不存在或已下架");
        }
        return goods;
    }

    private static JsonObject sku(JsonObject goods, String skuId) throws Fail {
        JsonObject sku = skuOrNull(goods, skuId);
        if (sku == null) {
            throw Fail.of("请选择商品规格");
        }
        return sku;
    }

    private static JsonObject skuOrNull(JsonObject goods, String skuId) {
        for (JsonElement sku : skus(goods)) {
            if (String.valueOf(Store.text(sku.getAsJsonObject(), "id")).equals(skuId)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    private static String businessName(Store store, String businessId) {
        JsonObject brand = store.first("brands", "brandId", businessId);
        return brand == null ? "" : Store.text(brand, "brandName");
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
