// Part of the backend stand-in (see Backend): the user's own area (Gen B). The message centre
// (unread counts; comments, replies and likes received, new followers and system notices, made
// from the content tables and sysMessages, with what was read in messageReads), following and
// follower lists, favourites (favorites {userId, type 1 store / 2 goods, bizId} joined with the
// local-life stores and tickets, lifeStores and lifeTickets), the app update check (appVersions,
// whose package is served under /files/) and feedback. Merchant- and platform-made rows (stores,
// goods, sysMessages, appVersions, ...) come from stubs/server/seed-mine.json, loaded here for all
// the Mine routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MineRoutes implements Routes {
    static final String KIND_COMMENT = "comment";
    static final String KIND_PRAISE = "praise";
    static final String KIND_FOLLOW = "follow";
    static final String KIND_SYSTEM = "system";

    @Override
    public void register(Backend backend) {
        loadSeed(backend.store());
        backend.route("message/getMsgReadNumByUser", this::unreadCounts);
        backend.route("message/getCommentMsg", call -> messages(call, KIND_COMMENT));
        backend.route("message/getPraiseMsg", call -> messages(call, KIND_PRAISE));
        backend.route("message/getFollowMsg", call -> messages(call, KIND_FOLLOW));
        backend.route("message/getSysMsg", call -> messages(call, KIND_SYSTEM));
        backend.route("heat/follow/getFollowList", call -> followList(call, true));
        backend.route("heat/follow/getFollower", call -> followList(call, false));
        backend.route("consumer/favorite/listUserFavorites", this::favorites);
        backend.route("consumer/favorite/cancelFavorite", this::cancelFavorite);
        backend.route("consumer/version/appUpdate", this::appUpdate);
        backend.route("consumer/feedback/add", this::feedback);
    }

    /** Adds the tables of seed-mine.json (next to the main seed file) to the store, once. */
    static synchronized void loadSeed(Store store) {
        if (!store.table("mineSeedLoaded").isEmpty()) {
            return;
        }
        store.table("mineSeedLoaded").add(new JsonObject());
        File seed = new File(new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getAbsoluteFile()
                .getParentFile(), "seed-mine.json");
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

    // ---- the message centre ----

    /** The unread messages of each kind, and all of them in msgNum. */
    private Object unreadCounts(Call call) throws Fail {
        String me = call.userId();
        JsonObject counts = new JsonObject();
        counts.addProperty("userId", me);
        int comments = unread(call.store, me, messagesOf(call.store, me, KIND_COMMENT));
        int praises = unread(call.store, me, messagesOf(call.store, me, KIND_PRAISE));
        int follows = unread(call.store, me, messagesOf(call.store, me, KIND_FOLLOW));
        int system = unread(call.store, me, messagesOf(call.store, me, KIND_SYSTEM));
        counts.addProperty("commentNum", comments);
        counts.addProperty("praiseNum", praises);
        counts.addProperty("followNum", follows);
        counts.addProperty("sysUnreadNum", system);
        counts.addProperty("msgNum", comments + praises + follows + system);
        return counts;
    }

    /**
     * {type (0 unread, 1 read, 2 all), pageNum, pageSize}: one page of the kind's messages, newest
     * first; the messages of the page count as read from now on.
     */
    private Object messages(Call call, String kind) throws Fail {
        String me = call.userId();
        String type = call.str("type") == null ? "2" : call.str("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : messagesOf(call.store, me, kind)) {
            boolean read = isRead(call.store, me, Store.text(message, "msgId"));
            message.addProperty("isRead", read);
            if ("2".equals(type) || ("1".equals(type)) == read) {
                rows.add(message);
            }
        }
        JsonObject page = call.page(rows);
        for (JsonElement shown : page.getAsJsonArray("list")) {
            String msgId = Store.text(shown.getAsJsonObject(), "msgId");
            if (!isRead(call.store, me, msgId)) {
                JsonObject read = new JsonObject();
                read.addProperty("userId", me);
                read.addProperty("msgId", msgId);
                call.store.insert("messageReads", read);
            }
        }
        return page;
    }

    private static int unread(Store store, String me, List<JsonObject> messages) {
        int count = 0;
        for (JsonObject message : messages) {
            if (!isRead(store, me, Store.text(message, "msgId"))) {
                count++;
            }
        }
        return count;
    }

    private static boolean isRead(Store store, String me, String msgId) {
        return !store.where("messageReads", row -> me.equals(Store.text(row, "userId"))
                && msgId.equals(Store.text(row, "msgId"))).isEmpty();
    }

    /** The messages of one kind for the user, newest first. */
    static List<JsonObject> messagesOf(Store store, String me, String kind) {
        List<JsonObject> messages = new ArrayList<>();
        switch (kind) {
            case KIND_COMMENT:
                for (JsonObject comment : store.table("comments")) {
                    JsonObject post = store.first("dynamics", "id", Store.text(comment, "dynamicId"));
                    if (post != null && me.equals(Store.text(post, "userId")) && !me.equals(Store.text(comment, "userId"))) {
                        JsonObject info = new JsonObject();
                        info.addProperty("commentId", Store.text(comment, "id"));
                        info.add("dynamic", dynamic(store, post));
                        info.add("commentUserInfo", person(store, Store.text(comment, "userId")));
                        info.addProperty("commentContent", Store.text(comment, "content"));
                        info.addProperty("isPraised", praised(store, me, Store.text(comment, "id")));
                        messages.add(message(store, "c" + Store.text(comment, "id"), comment, "评论了你的作品",
                                Store.text(comment, "content"), Store.text(comment, "userId"), info));
                    }
                }
                for (JsonObject reply : store.table("replies")) {
                    if (me.equals(Store.text(reply, "toUserId")) && !me.equals(Store.text(reply, "userId"))) {
                        JsonObject comment = store.first("comments", "id", Store.text(reply, "commentId"));
                        JsonObject post = store.first("dynamics", "id", Store.text(reply, "dynamicId"));
                        JsonObject info = new JsonObject();
                        info.addProperty("commentId", Store.text(reply, "commentId"));
                        info.addProperty("replyId", Store.text(reply, "id"));
                        info.add("dynamic", post == null ? null : dynamic(store, post));
                        info.add("commentUserInfo", comment == null ? null : person(store, Store.text(comment, "userId")));
                        info.addProperty("commentContent", comment == null ? null : Store.text(comment, "content"));
                        info.add("replyUserInfo", person(store, Store.text(reply, "userId")));
                        info.addProperty("replyContent", Store.text(reply, "content"));
                        info.addProperty("isPraised", praised(store, me, Store.text(reply, "id")));
                        messages.add(message(store, "r" + Store.text(reply, "id"), reply, "回复了你的评论",
                                Store.text(reply, "content"), Store.text(reply, "userId"), info));
                    }
                }
                break;
            case KIND_PRAISE:
                for (JsonObject praise : store.table("praises")) {
                    JsonObject post = store.first("dynamics", "id", Store.text(praise, "dynamicId"));
                    if (post != null && me.equals(Store.text(post, "userId")) && !me.equals(Store.text(praise, "userId"))) {
                        JsonObject info = new JsonObject();
                        info.addProperty("isPraise", true);
                        info.add("dynamic", dynamic(store, post));
                        info.add("praiseUserInfo", person(store, Store.text(praise, "userId")));
                        messages.add(message(store, "p" + Store.text(praise, "id"), praise, "赞了你的作品", null,
                                Store.text(praise, "userId"), info));
                    }
                }
                for (JsonObject praise : store.table("commentPraises")) {
                    boolean reply = "1".equals(Store.text(praise, "commentType"));
                    JsonObject liked = store.first(reply ? "replies" : "comments", "id", Store.text(praise, "commentId"));
                    if (liked != null && me.equals(Store.text(liked, "userId")) && !me.equals(Store.text(praise, "userId"))) {
                        JsonObject post = store.first("dynamics", "id", Store.text(liked, "dynamicId"));
                        JsonObject info = new JsonObject();
                        info.addProperty("isPraise", true);
                        info.addProperty("commentId", reply ? Store.text(liked, "commentId") : Store.text(liked, "id"));
                        info.addProperty("replyId", reply ? Store.text(liked, "id") : null);
                        info.addProperty(reply ? "replyContent" : "commentContent", Store.text(liked, "content"));
                        info.addProperty("commentContent", Store.text(liked, "content"));
                        info.add("dynamic", post == null ? null : dynamic(store, post));
                        info.add("praiseUserInfo", person(store, Store.text(praise, "userId")));
                        messages.add(message(store, "cp" + Store.text(praise, "id"), praise, "赞了你的评论", null,
                                Store.text(praise, "userId"), info));
                    }
                }
                break;
            case KIND_FOLLOW:
                for (JsonObject follow : store.table("follows")) {
                    if (me.equals(Store.text(follow, "toUserId"))) {
                        JsonObject info = person(store, Store.text(follow, "userId"));
                        info.addProperty("attentionType", ContentRoutes.relation(store, me, Store.text(follow, "userId")));
                        messages.add(message(store, "f" + Store.text(follow, "id"), follow, "关注了你", null,
                                Store.text(follow, "userId"), info));
                    }
                }
                break;
            default:
                for (JsonObject notice : store.table("sysMessages")) {
                    String to = Store.text(notice, "userId");
                    if (to == null || to.equals(me)) {
                        messages.add(message(store, "s" + Store.text(notice, "id"), notice, Store.text(notice, "title"),
                                Store.text(notice, "content"), null, new JsonObject()));
                    }
                }
                break;
        }
        messages.sort(Comparator.comparingLong((JsonObject row) -> row.get("sendTime").getAsLong()).reversed());
        return messages;
    }

    private static JsonObject message(Store store, String msgId, JsonObject row, String title, String content,
                                      String sender, JsonObject info) {
        long time = timeOf(row);
        JsonObject message = new JsonObject();
        message.addProperty("msgId", msgId);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("sender", sender);
        message.addProperty("sendTime", time);
        message.addProperty("sendTimeStr", ContentRoutes.ago(time));
        message.add("extendBizInfo", info);
        return message;
    }

    /** When the row was made; a row kept without a time gets the moment it is first seen. */
    static long timeOf(JsonObject row) {
        for (String field : new String[]{"publishTime", "time", "createTime"}) {
            if (row.has(field) && row.get(field).isJsonPrimitive() && row.get(field).getAsJsonPrimitive().isNumber()) {
                return row.get(field).getAsLong();
            }
        }
        long now = System.currentTimeMillis();
        row.addProperty("time", now);
        return now;
    }

    private static boolean praised(Store store, String me, String commentId) {
        return !store.where("commentPraises", row -> me.equals(Store.text(row, "userId"))
                && commentId.equals(Store.text(row, "commentId"))).isEmpty();
    }

    /** A user as the message and list rows show one. */
    static JsonObject person(Store store, String userId) {
        JsonObject user = userId == null ? null : store.first("users", "userId", userId);
        JsonObject person = new JsonObject();
        person.addProperty("userId", userId);
        person.addProperty("userType", user == null ? "1" : Store.text(user, "userType"));
        person.addProperty("userName", user == null ? null : Store.text(user, "nickName"));
        person.addProperty("avatar", user == null ? null : Store.text(user, "avatar"));
        person.addProperty("profile", user == null ? null : Store.text(user, "description"));
        person.addProperty("isLiving", user != null && "true".equals(Store.text(user, "live")));
        return person;
    }

    private static JsonObject dynamic(Store store, JsonObject post) {
        JsonObject dynamic = person(store, Store.text(post, "userId"));
        dynamic.addProperty("dynamicId", Store.text(post, "id"));
        dynamic.addProperty("dynamicType", Store.text(post, "dynamicType"));
        String cover = Store.text(post, "cover");
        if (cover == null && post.has("images") && post.get("images").isJsonArray() && post.getAsJsonArray("images").size() > 0) {
            cover = post.getAsJsonArray("images").get(0).getAsString();
        }
        dynamic.addProperty("cover", cover);
        return dynamic;
    }

    // ---- following and followers ----

    /**
     * {toUserId? (default: the caller), pageNum, pageSize}: whom the user follows, or who follows
     * the user, latest first, each with attentionType = how the caller and that user follow each
     * other (0 none, 1 the caller follows, 2 followed by them, 3 both).
     */
    private Object followList(Call call, boolean following) throws Fail {
        String me = call.userId();
        String userId = call.str("toUserId") == null || call.str("toUserId").isEmpty() ? me : call.str("toUserId");
        List<JsonObject> follows = call.store.where("follows", row ->
                userId.equals(Store.text(row, following ? "userId" : "toUserId")));
        follows.sort(Comparator.comparingLong(MineRoutes::timeOf).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject follow : follows) {
            String other = Store.text(follow, following ? "toUserId" : "userId");
            JsonObject row = person(call.store, other);
            row.addProperty("attentionType", String.valueOf(ContentRoutes.relation(call.store, me, other)));
            row.addProperty("fansNum", call.store.where("follows", f -> other.equals(Store.text(f, "toUserId"))).size());
            rows.add(row);
        }
        return call.page(rows);
    }

    // ---- favourites ----

    /** {type (1 stores, 2 goods), pageNum, pageSize}: the caller's favourites of that type, latest first. */
    private Object favorites(Call call) throws Fail {
        String me = call.userId();
        String type = call.need("type");
        List<JsonObject> favorites = call.store.where("favorites", row -> me.equals(Store.text(row, "userId"))
                && type.equals(Store.text(row, "type")));
        favorites.sort(Comparator.comparingLong(MineRoutes::timeOf).reversed());
        List<JsonObject> rows = new ArrayList<>();
        double[] here = ContentRoutes.place(call.str("latitude"), call.str("longitude"));
        for (JsonObject favorite : favorites) {
            JsonObject row = new JsonObject();
            row.addProperty("favoriteId", Store.text(favorite, "id"));
            String bizId = Store.text(favorite, "bizId");
            if ("1".equals(type)) {
                JsonObject store = call.store.first("lifeStores", "id", bizId);
                row.addProperty("storeId", bizId);
                if (store != null) {
                    row.addProperty("storeName", Store.text(store, "storeName"));
                    row.addProperty("logoImage", Store.text(store, "storeLogo"));
                    row.addProperty("appraiseSource", stars(call.store, bizId));
                    row.addProperty("money", Store.text(store, "averagePrice"));
                    row.addProperty("address", Store.text(store, "contactAddress"));
                    double[] there = ContentRoutes.place(Store.text(store, "latitude"), Store.text(store, "longitude"));
                    row.addProperty("distance", here == null || there == null ? ""
                            : String.format(Locale.ROOT, "%.1fkm", ContentRoutes.distanceKm(here, there)));
                }
            } else {
                JsonObject ticket = call.store.first("lifeTickets", "id", bizId);
                boolean onSale = false;
                if (ticket != null) {
                    row.addProperty("goodName", Store.text(ticket, "name"));
                    JsonArray pictures = ticket.has("pictureList") && ticket.get("pictureList").isJsonArray()
                            ? ticket.getAsJsonArray("pictureList") : new JsonArray();
                    row.addProperty("goodImage", pictures.size() > 0 ? pictures.get(0).getAsString() : null);
                    row.addProperty("goodNowPrice", Store.text(ticket, "salePrice"));
                    row.addProperty("goodPrice", Store.text(ticket, "price"));
                    row.addProperty("storeId", Store.text(ticket, "storeId"));
                    String end = Store.text(ticket, "saleEndTime");
                    onSale = end == null || MineOrderRoutes.text(System.currentTimeMillis()).compareTo(end) <= 0;
                }
                // Status 2: the ticket is gone or no longer sold.
                row.addProperty("status", onSale ? "1" : "2");
            }
            rows.add(row);
        }
        return call.page(rows);
    }

    /** The store's average appraise stars (lifeAppraises of the store), 0 without any. */
    private static float stars(Store store, String storeId) {
        float sum = 0;
        int count = 0;
        for (JsonObject appraise : store.where("lifeAppraises", row -> storeId.equals(Store.text(row, "bizId")))) {
            try {
                sum += Float.parseFloat(Store.text(appraise, "starCount"));
                count++;
            } catch (NumberFormatException | NullPointerException ignored) {
                // An appraise without stars does not count.
            }
        }
        return count == 0 ? 0 : Math.round(sum / count * 10) / 10f;
    }

    /** {bizId}: removes the caller's favourite (by its favoriteId, or by what it points at). */
    private Object cancelFavorite(Call call) throws Fail {
        String me = call.userId();
        String id = call.need("bizId");
        int gone = call.store.delete("favorites", row -> me.equals(Store.text(row, "userId"))
                && (id.equals(Store.text(row, "id")) || id.equals(Store.text(row, "bizId"))));
        if (gone == 0) {
            throw Fail.of("收藏不存在或已取消");
        }
        return null;
    }

    // ---- about, feedback ----

    /**
     * {type}: the newest published version for that kind of app (4: this Android app); the app
     * itself compares its versionCode with the installed one.
     */
    private Object appUpdate(Call call) throws Fail {
        String type = call.str("type") == null ? "4" : call.str("type");
        JsonObject latest = null;
        for (JsonObject version : call.store.where("appVersions", row -> type.equals(Store.text(row, "type")))) {
            if (latest == null || version.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
                latest = version;
            }
        }
        if (latest == null) {
            throw Fail.of("当前已是最新版本");
        }
        String url = Store.text(latest, "url");
        if (url != null && !url.isEmpty() && !url.startsWith("http")) {
            // The seed names the package; from the first check on it is served as a small zip.
            latest.addProperty("url", call.store.putFile(call.backend,
                    new Call.Upload(url, "application/vnd.android.package-archive", apk(latest))));
        }
        return latest;
    }

    /** A stand-in package: a zip holding only the version's name. */
    private static byte[] apk(JsonObject version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(Store.text(version, "versionName").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** {content}: keeps the caller's feedback. */
    private Object feedback(Call call) throws Fail {
        String me = call.userId();
        String content = call.str("content") == null ? "" : call.str("content").trim();
        if (content.isEmpty()) {
            throw Fail.of("请输入反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", me);
        feedback.addProperty("content", content);
        feedback.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("feedbacks", feedback);
        return null;
    }
}
