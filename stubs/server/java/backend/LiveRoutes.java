// Part of the backend stand-in (see Backend): live rooms. Opening and closing a broadcast, the
// anchor's and the viewers' heartbeats, the rooms of followed anchors, the goods an anchor sells
// (liveGoods joined to the mall's mallGoods), gifts and their ranking, blocked words, muting,
// reports, shares and the merchant's streaming traffic. What the merchant side made (rooms on air,
// goods on sale, gifts, report reasons (also the violation types), mute durations, default blocked
// words, traffic packages) is stubs/server/seed-live.json, loaded here. Tables: liveRooms, liveGoods,
// liveGifts, liveGiftRecords, liveBlockWords, liveReportReasons, liveReports, liveMuteDurations,
// liveMutes, liveViewers, liveShares, liveChats, liveFlowMeals, liveFlowBalances; users, follows and
// anchorApplies {userId, status 1 = approved} are read. Gifts given with gift coins take them from
// the wallet (see MineWalletRoutes) and add a gift-coin record (FH0003.02). The rooms' chat comes
// from the IM service's callback after a group message (liveChats), as the IM stand-in sends it.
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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LiveRoutes implements Routes {
    /** A viewer counts as in the room while its heartbeats (every 10 s) keep coming. */
    private static final long VIEWER_TIMEOUT_MILLIS = 30 * 1000;
    private static final int MAX_BLOCK_WORDS = 30;

    @Override
    public void register(Backend backend) {
        loadSeed(backend.store());
        backend.route("online/media/live/open", this::open);
        backend.route("online/media/live/close", this::close);
        backend.route("live/heartBeat", this::anchorHeartBeat);
        backend.route("live/receiveLiveData", this::viewerHeartBeat);
        backend.route("live/streamState", this::streamState);
        backend.route("live/getOpenInfoById", this::openInfo);
        backend.route("live/followActiveLive", this::followedLives);
        backend.route("mlsMedia/live/commodity", this::goods);
        backend.route("live/getGiftList", this::giftList);
        backend.route("live/addGiftRecord", this::sendGift);
        backend.route("mlsMetadata/giftLive/gif", this::giftRanking);
        backend.route("mlsUser/giftManager/giftList", this::giftList);
        backend.route("mlsMetadata/giftLive/giveGif", this::giveGift);
        backend.route("mlsMetadata/dictGiftCoin/giftCoin", this::coins);
        backend.route("live/listBlockWord", this::blockWords);
        backend.route("live/addBlockWord", this::addBlockWord);
        backend.route("live/removeBlockWord", this::removeBlockWord);
        backend.route("live/liveBaseUserInfo", this::userCard);
        backend.route("heat/follow/userFollowType", this::followType);
        backend.route("live/liveEnumMute", call -> rows(call.store, "liveMuteDurations", "id", "name"));
        backend.route("live/liveMute", this::mute);
        backend.route("live/liveCancelMute", this::unmute);
        backend.route("live/listMuteUser", this::mutedUsers);
        backend.route("live/liveEnumReport", call -> rows(call.store, "liveReportReasons", "id", "name"));
        backend.route("live/liveReport", this::report);
        backend.route("mlsMetadata/violations/violationsList", call -> rows(call.store, "liveReportReasons", "id", "name"));
        backend.route("mlsMedia/live/reportViolation", this::reportViolation);
        backend.route("heat/live/saveLiveShare", this::share);
        backend.route("im/callback", this::imCallback);
        backend.route("mlsMetadata/dictFlowMeal/flow", this::flowLeft);
        backend.route("mlsMetadata/dictFlowMeal", call -> rows(call.store, "liveFlowMeals", "id", "flow", "price"));
    }

    /** Adds the tables of seed-live.json (next to the main seed file) to the store. */
    private static void loadSeed(Store store) {
        File seed = new File(new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getAbsoluteFile()
                .getParentFile(), "seed-live.json");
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

    // ---- broadcasting ----

    /**
     * {purpose, cover, title, goodsIds, sticker}: an approved anchor goes on air; the goods ids
     * (joined by commas) and the sticker are kept on the room. An earlier room of the anchor still
     * on air is closed; the new room gets its IM group id and push/play addresses on this host.
     */
    private Object open(Call call) throws Fail {
        String me = call.userId();
        String title = call.need("title");
        JsonObject apply = call.store.first("anchorApplies", "userId", me);
        if (apply == null || Store.text(apply, "status") == null || !"1".equals(Store.text(apply, "status"))) {
            throw Fail.of("您还不是主播，请先申请开通直播");
        }
        for (JsonObject live : call.store.where("liveRooms", row -> me.equals(Store.text(row, "userId")) && active(row))) {
            end(live);
        }
        String liveId = call.store.nextId();
        JsonObject live = new JsonObject();
        live.addProperty("liveId", liveId);
        live.addProperty("roomId", "room" + liveId);
        live.addProperty("userId", me);
        live.addProperty("title", title);
        live.addProperty("cover", call.str("cover") == null ? "" : call.str("cover"));
        live.addProperty("purpose", call.str("purpose"));
        live.addProperty("goodsIds", call.str("goodsIds") == null ? "" : call.str("goodsIds"));
        live.addProperty("sticker", call.str("sticker") == null ? "" : call.str("sticker"));
        live.addProperty("sessionId", "s" + liveId);
        live.addProperty("stream", "stream" + liveId);
        live.addProperty("active", true);
        live.addProperty("praisePv", 0);
        live.addProperty("watchNum", 0);
        live.addProperty("coinNum", 0);
        live.addProperty("startTime", System.currentTimeMillis());
        call.store.table("liveRooms").add(live);
        JsonObject reply = new JsonObject();
        reply.addProperty("liveId", liveId);
        reply.addProperty("userId", me);
        reply.addProperty("roomId", Store.text(live, "roomId"));
        reply.addProperty("title", title);
        reply.addProperty("cover", Store.text(live, "cover"));
        reply.add("streamInfo", streamInfo(call, live, true));
        return reply;
    }

    /**
     * {liveId, roomId}: the anchor ends the broadcast (if still on air); answers the broadcast's
     * figures: viewers, likes, gift coins, new followers, who chatted, length in seconds.
     */
    private Object close(Call call) throws Fail {
        JsonObject live = ownLive(call, call.need("liveId"));
        if (active(live)) {
            end(live);
        }
        String liveId = Store.text(live, "liveId");
        String anchorId = Store.text(live, "userId");
        long start = millis(live, "startTime");
        long endTime = millis(live, "endTime");
        int coins = 0;
        for (JsonObject record : call.store.where("liveGiftRecords", row -> liveId.equals(Store.text(row, "liveId")))) {
            coins += number(Store.text(record, "coinAmount"));
        }
        int fans = call.store.where("follows", row -> anchorId.equals(Store.text(row, "toUserId")) && row.has("time")
                && row.get("time").getAsLong() >= start && row.get("time").getAsLong() <= endTime).size();
        JsonObject summary = new JsonObject();
        summary.addProperty("id", liveId);
        summary.addProperty("watchNum", String.valueOf(number(Store.text(live, "watchNum"))));
        summary.addProperty("pointNum", String.valueOf(number(Store.text(live, "praisePv"))));
        summary.addProperty("coinNum", String.valueOf(coins));
        summary.addProperty("fansNum", String.valueOf(fans));
        summary.addProperty("commentNum", String.valueOf(call.store.where("liveChats", row -> Store.text(live, "roomId").equals(Store.text(row, "roomId"))
                && row.get("time").getAsLong() >= start && row.get("time").getAsLong() <= endTime).stream().map(row -> Store.text(row, "userId")).distinct().count()));
        summary.addProperty("cumulativeTime", String.valueOf((endTime - start) / 1000));
        summary.addProperty("liveStartTime", String.valueOf(start));
        summary.addProperty("liveEndTime", String.valueOf(endTime));
        summary.add("userLiveBroadcastRecordGoodsVo", new JsonArray());
        return summary;
    }

    /** {data: {liveId, roomId, pointNum, watchNum, coinNum}}: the anchor's counts; answers the room's figures. */
    private Object anchorHeartBeat(Call call) throws Fail {
        JsonObject data = data(call);
        JsonObject live = ownLive(call, text(data, "liveId"));
        if (!active(live)) {
            throw Fail.of("直播已结束");
        }
        live.addProperty("watchNum", number(text(data, "watchNum")));
        live.addProperty("coinNum", number(text(data, "coinNum")));
        return figures(call.store, live);
    }

    /**
     * {data: {liveId, praiseCount, roomId}}: a viewer is still watching; praiseCount is the likes
     * given since its last heartbeat. Answers {praisePv, audience}.
     */
    private Object viewerHeartBeat(Call call) throws Fail {
        String me = call.userId();
        JsonObject data = data(call);
        JsonObject live = live(call.store, text(data, "liveId"));
        if (!active(live)) {
            throw Fail.of("直播已结束");
        }
        int likes = Math.max(0, number(text(data, "praiseCount")));
        live.addProperty("praisePv", number(Store.text(live, "praisePv")) + likes);
        String liveId = Store.text(live, "liveId");
        call.store.delete("liveViewers", row -> liveId.equals(Store.text(row, "liveId")) && me.equals(Store.text(row, "userId")));
        JsonObject viewer = new JsonObject();
        viewer.addProperty("liveId", liveId);
        viewer.addProperty("userId", me);
        viewer.addProperty("lastSeen", System.currentTimeMillis());
        call.store.table("liveViewers").add(viewer);
        return figures(call.store, live);
    }

    private Object streamState(Call call) throws Fail {
        JsonObject live = live(call.store, call.need("liveId"));
        JsonObject state = new JsonObject();
        state.addProperty("liveId", Store.text(live, "liveId"));
        state.addProperty("active", active(live));
        return state;
    }

    /** {liveId}: what a viewer needs to enter a room that is on air. */
    private Object openInfo(Call call) throws Fail {
        JsonObject live = live(call.store, call.need("liveId"));
        if (!active(live)) {
            throw Fail.of("直播已结束");
        }
        JsonObject user = call.userOrNull();
        String me = user == null ? null : Store.text(user, "userId");
        String anchorId = Store.text(live, "userId");
        JsonObject anchor = user(call.store, anchorId);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"liveId", "roomId", "userId", "title", "cover", "sessionId"}) {
            info.addProperty(field, Store.text(live, field));
        }
        info.addProperty("nickname", Store.text(anchor, "nickName"));
        info.addProperty("avatar", Store.text(anchor, "avatar"));
        info.addProperty("userType", Store.text(anchor, "userType"));
        info.addProperty("heat", String.valueOf(number(Store.text(live, "praisePv")) + audience(call.store, live)));
        info.addProperty("audience", audience(call.store, live));
        info.addProperty("praiseCount", number(Store.text(live, "praisePv")));
        info.addProperty("attentionType", follows(call.store, me, anchorId) ? 1 : 0);
        info.addProperty("live", true);
        info.addProperty("active", true);
        info.add("streamInfo", streamInfo(call, live, false));
        return info;
    }

    /** {pageNum, pageSize}: the anchors the caller follows who are on air now. */
    private Object followedLives(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject live : call.store.where("liveRooms", LiveRoutes::active)) {
            String anchorId = Store.text(live, "userId");
            if (follows(call.store, me, anchorId)) {
                JsonObject anchor = user(call.store, anchorId);
                JsonObject row = new JsonObject();
                row.addProperty("userId", anchorId);
                row.addProperty("userName", Store.text(anchor, "nickName"));
                row.addProperty("nickName", Store.text(anchor, "nickName"));
                row.addProperty("avatar", Store.text(anchor, "avatar"));
                row.addProperty("liveId", Store.text(live, "liveId"));
                row.addProperty("live", "1");
                rows.add(row);
            }
        }
        return call.page(rows);
    }

    // ---- goods and gifts ----

    /**
     * {data: {liveId}} (a room's id or its anchor's user id): the anchor's goods on sale, with
     * the mall's name, picture, prices and specs; flash-sale goods carry the flash-sale price.
     */
    private Object goods(Call call) throws Fail {
        JsonObject live = live(call.store, text(data(call), "liveId"));
        String anchorId = Store.text(live, "userId");
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store.where("liveGoods", row -> anchorId.equals(Store.text(row, "anchorUserId")))) {
            JsonObject goods = call.store.first("mallGoods", "id", Store.text(row, "goodsId"));
            if (goods == null) {
                continue;
            }
            boolean seckill = row.has("seckillFlag") && row.get("seckillFlag").getAsBoolean();
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", number(Store.text(goods, "id")));
            item.addProperty("goodsName", Store.text(goods, "name"));
            item.addProperty("cover", Store.text(goods, "imagePath"));
            item.addProperty("scribingPrice", Store.text(goods, "scribingPrice"));
            item.addProperty("mainPush", row.has("mainPush") && row.get("mainPush").getAsBoolean());
            item.addProperty("seckillFlag", seckill);
            JsonArray specs = new JsonArray();
            if (goods.has("sku")) {
                for (JsonElement element : goods.getAsJsonArray("sku")) {
                    JsonObject sku = element.getAsJsonObject();
                    JsonObject spec = new JsonObject();
                    spec.addProperty("id", Store.text(sku, "id"));
                    spec.addProperty("attributes", Store.text(sku, "attrName"));
                    spec.addProperty("price", Store.text(sku, "price"));
                    spec.addProperty("priceSpike", seckill && goods.has("seckillPrice") ? Store.text(goods, "seckillPrice") : Store.text(sku, "price"));
                    spec.addProperty("stock", number(Store.text(sku, "stock")));
                    specs.add(spec);
                }
            }
            item.add("goodSpeces", specs);
            list.add(item);
        }
        return list;
    }

    private Object giftList(Call call) {
        JsonArray gifts = new JsonArray();
        List<JsonObject> rows = call.store.where("liveGifts", row -> number(Store.text(row, "status")) == 1);
        rows.sort((a, b) -> number(Store.text(a, "giftSort")) - number(Store.text(b, "giftSort")));
        rows.forEach(row -> gifts.add(row.deepCopy()));
        return gifts;
    }

    /** {giftId, roomId, liveUserId, sessionId}: the caller gives a gift in a room on air. */
    private Object sendGift(Call call) throws Fail {
        String me = call.userId();
        JsonObject gift = call.store.first("liveGifts", "id", call.need("giftId"));
        if (gift == null || number(Store.text(gift, "status")) != 1) {
            throw Fail.of("礼物不存在");
        }
        String roomId = call.need("roomId");
        JsonObject live = call.store.where("liveRooms", row -> roomId.equals(Store.text(row, "roomId")) && active(row))
                .stream().findFirst().orElseThrow(() -> Fail.of("直播已结束"));
        if (me.equals(Store.text(live, "userId"))) {
            throw Fail.of("不能给自己送礼物");
        }
        recordGift(call, live, me, gift);
        return null;
    }

    /**
     * {data: {coinAmount, giftCoinId, liveId}}: the caller gives the gift of that price in a room on
     * air, paid with gift coins (refused when short); answers the coins left, as coins does.
     */
    private Object giveGift(Call call) throws Fail {
        String me = call.userId();
        JsonObject data = data(call);
        int price = number(text(data, "coinAmount"));
        JsonObject gift = call.store.where("liveGifts", row -> number(Store.text(row, "status")) == 1
                && number(Store.text(row, "coinAmount")) == price).stream().findFirst().orElseThrow(() -> Fail.of("礼物不存在"));
        JsonObject live = live(call.store, text(data, "liveId"));
        if (!active(live)) {
            throw Fail.of("直播已结束");
        }
        if (me.equals(Store.text(live, "userId"))) {
            throw Fail.of("不能给自己送礼物");
        }
        JsonObject wallet = MineWalletRoutes.wallet(call.store, me);
        int coins = wallet.get("giftCoins").getAsInt();
        if (coins < price) {
            throw Fail.of("礼物币不足,请先充值");
        }
        wallet.addProperty("giftCoins", coins - price);
        recordGift(call, live, me, gift);
        String now = ContentRoutes.format(System.currentTimeMillis());
        JsonObject coinRecord = new JsonObject();
        coinRecord.addProperty("userId", me);
        coinRecord.addProperty("tradeCode", "FH0003.02");
        coinRecord.addProperty("orderNo", "G" + call.store.nextId());
        coinRecord.addProperty("tradeAmount", -price);
        coinRecord.addProperty("gmtCreate", now);
        coinRecord.addProperty("dateTime", now);
        call.store.insert("giftCoinRecords", coinRecord);
        return coins(call);
    }

    /** The caller's gift coins: {coinAmount, giftCoinId (the caller's coin account, by user id), userId}. */
    private Object coins(Call call) throws Fail {
        String me = call.userId();
        JsonObject reply = new JsonObject();
        reply.addProperty("coinAmount", MineWalletRoutes.wallet(call.store, me).get("giftCoins").getAsInt());
        reply.addProperty("giftCoinId", number(me));
        reply.addProperty("userId", number(me));
        return reply;
    }

    private static void recordGift(Call call, JsonObject live, String me, JsonObject gift) {
        JsonObject record = new JsonObject();
        record.addProperty("liveId", Store.text(live, "liveId"));
        record.addProperty("roomId", Store.text(live, "roomId"));
        record.addProperty("liveUserId", Store.text(live, "userId"));
        record.addProperty("userId", me);
        record.addProperty("giftId", Store.text(gift, "id"));
        record.addProperty("coinAmount", number(Store.text(gift, "coinAmount")));
        record.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("liveGiftRecords", record);
    }

    /**
     * {data: {type, liveId, page, rows}} (liveId: a room's id or its anchor's user id): givers by
     * coins given, most first. type false: in the anchor's room on air (or that room); true: to the
     * anchor in all rooms (the fans' ranking).
     */
    private Object giftRanking(Call call) throws Fail {
        JsonObject data = data(call);
        JsonObject live = live(call.store, text(data, "liveId"));
        String anchorId = Store.text(live, "userId");
        boolean allRooms = "true".equals(text(data, "type"));
        String liveId = Store.text(live, "liveId");
        Map<String, Integer> coins = new LinkedHashMap<>();
        for (JsonObject record : call.store.where("liveGiftRecords", row -> anchorId.equals(Store.text(row, "liveUserId"))
                && (allRooms || liveId.equals(Store.text(row, "liveId"))))) {
            coins.merge(Store.text(record, "userId"), number(Store.text(record, "coinAmount")), Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranking = new ArrayList<>(coins.entrySet());
        ranking.sort((a, b) -> b.getValue() - a.getValue());
        int size = Math.max(1, number(text(data, "rows")) == 0 ? 10 : number(text(data, "rows")));
        int from = (Math.max(1, number(text(data, "page"))) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < ranking.size() && i < from + size; i++) {
            JsonObject user = user(call.store, ranking.get(i).getKey());
            JsonObject row = new JsonObject();
            row.addProperty("userId", ranking.get(i).getKey());
            row.addProperty("nickName", Store.text(user, "nickName"));
            row.addProperty("imagePath", Store.text(user, "avatar"));
            row.addProperty("coinAmount", ranking.get(i).getValue());
            list.add(row);
        }
        return list;
    }

    // ---- blocked words ----

    private Object blockWords(Call call) throws Fail {
        JsonObject live = live(call.store, call.need("liveId"));
        JsonArray words = new JsonArray();
        words(call.store, live).forEach(words::add);
        JsonObject reply = new JsonObject();
        reply.addProperty("liveId", Store.text(live, "liveId"));
        reply.addProperty("roomId", Store.text(live, "roomId"));
        reply.add("blockWords", words);
        return reply;
    }

    /** {word, liveId, roomId}: the anchor adds a word (at most 30, no repeats). */
    private Object addBlockWord(Call call) throws Fail {
        JsonObject live = ownLive(call, call.need("liveId"));
        String word = call.need("word");
        List<String> words = words(call.store, live);
        if (words.contains(word)) {
            throw Fail.of("该屏蔽词已存在");
        }
        if (words.size() >= MAX_BLOCK_WORDS) {
            throw Fail.of("屏蔽词最多" + MAX_BLOCK_WORDS + "个");
        }
        JsonObject row = new JsonObject();
        row.addProperty("liveId", Store.text(live, "liveId"));
        row.addProperty("roomId", Store.text(live, "roomId"));
        row.addProperty("word", word);
        call.store.table("liveBlockWords").add(row);
        return null;
    }

    private Object removeBlockWord(Call call) throws Fail {
        JsonObject live = ownLive(call, call.need("liveId"));
        String word = call.need("word");
        String liveId = Store.text(live, "liveId");
        if (call.store.delete("liveBlockWords", row -> liveId.equals(Store.text(row, "liveId")) && word.equals(Store.text(row, "word"))) == 0) {
            throw Fail.of("该屏蔽词不存在");
        }
        return null;
    }

    // ---- viewers: card, follow, mute ----

    /** {liveUserId, liveId, roomId}: a viewer's card as the caller sees it in that room. */
    private Object userCard(Call call) throws Fail {
        String me = call.userId();
        String userId = call.need("liveUserId");
        JsonObject user = call.store.first("users", "userId", userId);
        if (user == null) {
            throw Fail.of("用户不存在");
        }
        JsonObject live = live(call.store, call.need("liveId"));
        JsonObject mute = mute(call.store, live, userId);
        JsonObject card = new JsonObject();
        card.addProperty("userId", userId);
        card.addProperty("nickname", Store.text(user, "nickName"));
        card.addProperty("avatar", Store.text(user, "avatar"));
        card.addProperty("profile", Store.text(user, "description"));
        card.addProperty("userType", Store.text(user, "userType"));
        card.addProperty("followerNum", String.valueOf(call.store.where("follows", row -> userId.equals(Store.text(row, "toUserId"))).size()));
        card.addProperty("followNum", String.valueOf(call.store.where("follows", row -> userId.equals(Store.text(row, "userId"))).size()));
        card.addProperty("followType", relation(call.store, me, userId));
        card.addProperty("alrMute", mute != null);
        card.addProperty("unmuteTime", mute == null ? "" : until(mute));
        return card;
    }

    /** {toUserId}: how the caller and that user follow each other (0 none, 1 caller follows, 2 followed by them, 3 both). */
    private Object followType(Call call) throws Fail {
        return relation(call.store, call.userId(), call.need("toUserId"));
    }

    /** {mute (a duration id), roomId, liveUserId, liveId}: the anchor mutes a viewer in the room. */
    private Object mute(Call call) throws Fail {
        JsonObject live = ownLive(call, call.need("liveId"));
        String userId = call.need("liveUserId");
        if (userId.equals(Store.text(live, "userId"))) {
            throw Fail.of("不能禁言自己");
        }
        JsonObject duration = call.store.first("liveMuteDurations", "id", call.need("mute"));
        if (duration == null) {
            throw Fail.of("请选择禁言时长");
        }
        String liveId = Store.text(live, "liveId");
        call.store.delete("liveMutes", row -> liveId.equals(Store.text(row, "liveId")) && userId.equals(Store.text(row, "userId")));
        int minutes = number(Store.text(duration, "minutes"));
        JsonObject row = new JsonObject();
        row.addProperty("liveId", liveId);
        row.addProperty("roomId", Store.text(live, "roomId"));
        row.addProperty("userId", userId);
        row.addProperty("until", minutes == 0 ? 0 : System.currentTimeMillis() + minutes * 60_000L);
        call.store.table("liveMutes").add(row);
        return null;
    }

    private Object unmute(Call call) throws Fail {
        JsonObject live = ownLive(call, call.need("liveId"));
        String userId = call.need("liveUserId");
        JsonObject mute = mute(call.store, live, userId);
        if (mute == null) {
            throw Fail.of("该用户未被禁言");
        }
        call.store.table("liveMutes").remove(mute);
        return null;
    }

    /** {liveId, roomId, pageNum, pageSize}: the viewers muted in the anchor's room now. */
    private Object mutedUsers(Call call) throws Fail {
        JsonObject live = ownLive(call, call.need("liveId"));
        String liveId = Store.text(live, "liveId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mute : call.store.where("liveMutes", row -> liveId.equals(Store.text(row, "liveId")))) {
            if (mute(call.store, live, Store.text(mute, "userId")) == null) {
                continue;
            }
            JsonObject user = user(call.store, Store.text(mute, "userId"));
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.text(mute, "userId"));
            row.addProperty("nickname", Store.text(user, "nickName"));
            row.addProperty("avatar", Store.text(user, "avatar"));
            // false: still muted (the list marks a viewer true once the mute is lifted)
            row.addProperty("alrMute", false);
            row.addProperty("unmuteTime", until(mute));
            rows.add(row);
        }
        int size = Math.max(1, call.integer("pageSize", 10));
        int from = (Math.max(1, call.integer("pageNum", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    // ---- reports and shares ----

    /** {report (a reason id), liveId, roomId}. */
    private Object report(Call call) throws Fail {
        String me = call.userId();
        JsonObject reason = call.store.first("liveReportReasons", "id", call.need("report"));
        if (reason == null) {
            throw Fail.of("请选择举报原因");
        }
        storeReport(call.store, live(call.store, call.need("liveId")), me, reason);
        return null;
    }

    private static void storeReport(Store store, JsonObject live, String userId, JsonObject reason) {
        JsonObject row = new JsonObject();
        row.addProperty("liveId", Store.text(live, "liveId"));
        row.addProperty("userId", userId);
        row.addProperty("reasonId", Store.text(reason, "id"));
        row.addProperty("reason", Store.text(reason, "name"));
        row.addProperty("createTime", System.currentTimeMillis());
        store.insert("liveReports", row);
    }

    /** {liveId, violationIds ("3;5")}: a report of the room for those violation types, a row each. */
    private Object reportViolation(Call call) throws Fail {
        String me = call.userId();
        JsonObject live = live(call.store, call.need("liveId"));
        List<JsonObject> reasons = new ArrayList<>();
        for (String id : call.need("violationIds").split(";")) {
            JsonObject reason = call.store.first("liveReportReasons", "id", id.trim());
            if (reason == null) {
                throw Fail.of("请选择一个举报类型");
            }
            reasons.add(reason);
        }
        for (JsonObject reason : reasons) {
            storeReport(call.store, live, me, reason);
        }
        return null;
    }

    /** {data: {shareType, title, linkUrl, liveId, roomId}}: a completed share of a room. */
    private Object share(Call call) throws Fail {
        String me = call.userId();
        JsonObject data = data(call);
        JsonObject live = live(call.store, text(data, "liveId"));
        JsonObject row = new JsonObject();
        row.addProperty("liveId", Store.text(live, "liveId"));
        row.addProperty("userId", me);
        row.addProperty("shareType", text(data, "shareType"));
        row.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("liveShares", row);
        return null;
    }

    /** {CallbackCommand, GroupId, From_Account, MsgBody}: the IM service tells of a group message; text in a room is its chat. */
    private Object imCallback(Call call) {
        JsonElement elems = call.fields.get("MsgBody");
        if (!"Group.CallbackAfterSendMsg".equals(call.str("CallbackCommand")) || elems == null || !elems.isJsonArray()) {
            return null;
        }
        for (JsonElement elem : elems.getAsJsonArray()) {
            if ("TIMTextElem".equals(Store.text(elem.getAsJsonObject(), "MsgType"))) {
                JsonObject chat = new JsonObject();
                chat.addProperty("roomId", call.str("GroupId"));
                chat.addProperty("userId", call.str("From_Account"));
                chat.addProperty("text", Store.text(elem.getAsJsonObject().getAsJsonObject("MsgContent"), "Text"));
                chat.addProperty("time", System.currentTimeMillis());
                call.store.table("liveChats").add(chat);
            }
        }
        return null;
    }

    // ---- the merchant's streaming traffic ----

    /** The caller's streaming traffic left, in GB (liveFlowBalances {userId, flow}; none bought: 0). */
    private Object flowLeft(Call call) throws Fail {
        JsonObject balance = call.store.first("liveFlowBalances", "userId", call.userId());
        JsonObject reply = new JsonObject();
        reply.addProperty("flow", balance == null ? "0" : Store.text(balance, "flow"));
        return reply;
    }

    // ---- helpers ----

    /** The body's "data" object (the Gen A calls wrap their fields), else the flat fields. */
    private static JsonObject data(Call call) {
        JsonElement data = call.fields.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : call.fields;
    }

    private static String text(JsonObject object, String field) {
        return Store.text(object, field);
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long millis(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsLong() : 0;
    }

    private static boolean active(JsonObject live) {
        return live.has("active") && live.get("active").getAsBoolean();
    }

    private static void end(JsonObject live) {
        live.addProperty("active", false);
        live.addProperty("endTime", System.currentTimeMillis());
    }

    /** A room by its id, or else the room (on air first) of the anchor with that user id. */
    private static JsonObject live(Store store, String id) throws Fail {
        if (id == null || id.isEmpty()) {
            throw Fail.of("缺少参数: liveId");
        }
        JsonObject live = store.first("liveRooms", "liveId", id);
        if (live == null) {
            List<JsonObject> rooms = store.where("liveRooms", row -> id.equals(Store.text(row, "userId")));
            rooms.sort((a, b) -> Boolean.compare(active(b), active(a)));
            live = rooms.isEmpty() ? null : rooms.get(0);
        }
        if (live == null) {
            throw Fail.of("直播间不存在");
        }
        return live;
    }

    /** The caller's own room; other callers are refused. */
    private static JsonObject ownLive(Call call, String liveId) throws Fail {
        JsonObject live = live(call.store, liveId);
        if (!call.userId().equals(Store.text(live, "userId"))) {
            throw Fail.of("只有主播可以操作");
        }
        return live;
    }

    private static JsonObject user(Store store, String userId) {
        JsonObject user = store.first("users", "userId", userId);
        return user == null ? new JsonObject() : user;
    }

    static JsonObject streamInfo(Call call, JsonObject live, boolean withPush) {
        String stream = call.backend.baseUrl() + "live/" + Store.text(live, "stream");
        JsonObject info = new JsonObject();
        info.addProperty("playSteamUrlFlv", stream + ".flv");
        info.addProperty("playSteamUrlM3u8", stream + ".m3u8");
        info.addProperty("playSteamUrlRtmp", stream);
        info.addProperty("playSteamUrlUdp", stream);
        if (withPush) {
            info.addProperty("pushSteamUrl", call.backend.baseUrl() + "push/" + Store.text(live, "stream"));
        }
        return info;
    }

    private static int audience(Store store, JsonObject live) {
        String liveId = Store.text(live, "liveId");
        long since = System.currentTimeMillis() - VIEWER_TIMEOUT_MILLIS;
        return store.where("liveViewers", row -> liveId.equals(Store.text(row, "liveId"))
                && row.get("lastSeen").getAsLong() >= since).size();
    }

    private static JsonObject figures(Store store, JsonObject live) {
        JsonObject reply = new JsonObject();
        reply.addProperty("praisePv", number(Store.text(live, "praisePv")));
        reply.addProperty("audience", audience(store, live));
        return reply;
    }

    private static List<String> words(Store store, JsonObject live) {
        String liveId = Store.text(live, "liveId");
        List<String> words = new ArrayList<>();
        for (JsonObject row : store.where("liveBlockWords", row -> liveId.equals(Store.text(row, "liveId")))) {
            words.add(Store.text(row, "word"));
        }
        return words;
    }

    /** The mute in force on the user in that room (until 0: for as long as the room is on air), or null. */
    private static JsonObject mute(Store store, JsonObject live, String userId) {
        String liveId = Store.text(live, "liveId");
        for (JsonObject row : store.where("liveMutes", row -> liveId.equals(Store.text(row, "liveId")) && userId.equals(Store.text(row, "userId")))) {
            long until = row.get("until").getAsLong();
            if (until == 0 ? active(live) : until > System.currentTimeMillis()) {
                return row;
            }
        }
        return null;
    }

    private static String until(JsonObject mute) {
        long until = mute.get("until").getAsLong();
        return until == 0 ? "本场直播" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(until));
    }

    private static boolean follows(Store store, String userId, String toUserId) {
        return userId != null && toUserId != null && !store.where("follows", row -> userId.equals(Store.text(row, "userId"))
                && toUserId.equals(Store.text(row, "toUserId"))).isEmpty();
    }

    private static int relation(Store store, String me, String other) {
        if (me.equals(other)) {
            return 0;
        }
        boolean following = follows(store, me, other);
        boolean followed = follows(store, other, me);
        return following && followed ? 3 : following ? 1 : followed ? 2 : 0;
    }

    private static JsonArray rows(Store store, String table, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonObject row : store.table(table)) {
            JsonObject item = new JsonObject();
            for (String field : fields) {
                item.addProperty(field, Store.text(row, field));
            }
            list.add(item);
        }
        return list;
    }
}
