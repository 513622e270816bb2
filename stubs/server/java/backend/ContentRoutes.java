// Part of the backend stand-in (see Backend): content. The feeds (recommended, following, video
// pager, a user's videos and posts), a post's detail, publishing and deleting posts, likes,
// shares, comments and replies with their likes, following users, the ad slots, the goods and
// store a post can attach, short-video upload and the live application status. Tables: dynamics
// (posts: image-text FH0018.01 and video FH0018.02), praises {userId, toUserId, dynamicId},
// shares, comments, replies, commentPraises, follows {userId, toUserId}, vodFiles, anchorApplies;
// ads and the seeded posts (stubs/server/seed-content.json) are what the merchant side made;
// goods (mallGoods) and stores (lifeStores, lifeAppraises) are read from the mall and local-life
// seeds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class ContentRoutes implements Routes {
    static final String TYPE_ARTICLE = "FH0018.01";
    static final String TYPE_VIDEO = "FH0018.02";
    static final String AUDIT_PENDING = "FH0019.01";
    static final String AUDIT_PASSED = "FH0019.02";
    static final String AUDIT_REFUSED = "FH0019.03";

    @Override
    public void register(Backend backend) {
        loadSeed(backend.store());
        backend.route("media/advertise/advertiseSpaceRecordById", this::adSpace);
        backend.route("media/dynamic/listRecommendDynamic", this::recommend);
        backend.route("media/dynamic/listFollowDynamic", this::following);
        backend.route("media/dynamic/dynamicVideoList", this::videoPager);
        backend.route("media/dynamic/userVideo", call -> authorList(call, TYPE_VIDEO));
        backend.route("media/dynamic/userArticle", call -> authorList(call, TYPE_ARTICLE));
        backend.route("media/dynamic/dynamicDetail", this::detail);
        backend.route("media/dynamic/deleteDynamic", this::delete);
        backend.route("media/dynamic/publishArticle", this::publishArticle);
        backend.route("media/dynamic/publishVideo", this::publishVideo);
        backend.route("heat/praise/dynamicPraise", this::praise);
        backend.route("heat/share/dynamicShare", this::share);
        backend.route("heat/follow/followUser", this::follow);
        backend.route("heat/comment/listComment", this::listComments);
        backend.route("heat/comment/listCommentReplies", this::listReplies);
        backend.route("heat/comment/publishComment", this::publishComment);
        backend.route("heat/comment/publishReply", this::publishReply);
        backend.route("heat/comment/delCommentOrReply", this::deleteCommentOrReply);
        backend.route("heat/comment/detail", this::commentDetail);
        backend.route("heat/praise/commentPraise", this::commentPraise);
        backend.route("vod/upload", this::vodUpload);
        backend.route("mlsMedia/dynamicGoods/list", this::goodsToAttach);
        backend.route("mlsMedia/dynamicGoods/businessSkillGoodsList", this::seckillGoods);
        backend.route("platform/consumer/store/getStoreByPosition", this::storesNearby);
        backend.route("consumer/anchor/get/apply/status", this::anchorApplyStatus);
    }

    /**
     * The caller's application to go live (table anchorApplies, filled by the H5 form and its
     * review): status 0 waiting, 1 approved, 2 refused, 3 none found.
     */
    private Object anchorApplyStatus(Call call) throws Fail {
        JsonObject apply = call.store.first("anchorApplies", "userId", call.userId());
        JsonObject status = new JsonObject();
        status.addProperty("status", apply == null ? 3 : apply.get("status").getAsInt());
        return status;
    }

    /** Adds the tables of seed-content.json (next to the main seed file) to the store. */
    private static void loadSeed(Store store) {
        File seed = new File(new File(System.getProperty("backend.seed", "stubs/server/seed.json")).getAbsoluteFile()
                .getParentFile(), "seed-content.json");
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

    // ---- ads ----

    /** {advertiseSpaceId}: the ads of that slot, in seed order. */
    private Object adSpace(Call call) throws Fail {
        String space = call.need("advertiseSpaceId");
        JsonArray ads = new JsonArray();
        for (JsonObject ad : call.store.where("ads", row -> space.equals(Store.text(row, "advertiseSpaceId")))) {
            ads.add(ad.deepCopy());
        }
        return ads;
    }

    // ---- feeds ----

    /**
     * {latitude, longitude, authorIds?, pageNum, pageSize}: every passed post (of those authors
     * when given), nearest first where both the post and the caller have a place (posts without
     * one after them), newest first otherwise.
     */
    private Object recommend(Call call) {
        double[] here = place(call.str("latitude"), call.str("longitude"));
        List<String> authors = new ArrayList<>();
        if (call.fields.get("authorIds") instanceof JsonArray) {
            call.fields.getAsJsonArray("authorIds").forEach(id -> authors.add(id.getAsString()));
        }
        List<JsonObject> posts = call.store.where("dynamics", row -> AUDIT_PASSED.equals(Store.text(row, "auditState"))
                && (authors.isEmpty() || authors.contains(Store.text(row, "userId"))));
        posts.sort(newestFirst());
        if (here != null) {
            posts.sort(Comparator.comparingDouble(row -> {
                double[] there = place(Store.text(row, "latitude"), Store.text(row, "longitude"));
                return there == null ? Double.MAX_VALUE : distanceKm(here, there);
            }));
        }
        return page(call, posts, here);
    }

    /** {pageNum, pageSize}: the passed posts of the people the caller follows, newest first. */
    private Object following(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> posts = call.store.where("dynamics", row -> AUDIT_PASSED.equals(Store.text(row, "auditState"))
                && follows(call.store, me, Store.text(row, "userId")));
        posts.sort(newestFirst());
        return page(call, posts, null);
    }

    /** {currentVideoId, pageNum, pageSize}: the opened video first, then every other passed video, newest first. */
    private Object videoPager(Call call) {
        String current = call.str("currentVideoId");
        JsonObject opened = current == null ? null : call.store.first("dynamics", "id", current);
        List<JsonObject> videos = call.store.where("dynamics", row -> TYPE_VIDEO.equals(Store.text(row, "dynamicType"))
                && AUDIT_PASSED.equals(Store.text(row, "auditState")) && row != opened);
        videos.sort(newestFirst());
        if (opened != null && (AUDIT_PASSED.equals(Store.text(opened, "auditState")) || isAuthor(call, opened))) {
            videos.add(0, opened);
        }
        return page(call, videos, null);
    }

    /**
     * {authorId, pageNum, pageSize}: the author's posts of one type, newest first; the author sees
     * those under review or refused too, others only passed ones.
     */
    private Object authorList(Call call, String type) throws Fail {
        String author = call.need("authorId");
        JsonObject me = call.userOrNull();
        boolean own = me != null && author.equals(Store.text(me, "userId"));
        List<JsonObject> posts = call.store.where("dynamics", row -> author.equals(Store.text(row, "userId"))
                && type.equals(Store.text(row, "dynamicType"))
                && (own || AUDIT_PASSED.equals(Store.text(row, "auditState"))));
        posts.sort(newestFirst());
        return page(call, posts, null);
    }

    // ---- one post ----

    /** {dynamicId}: the post, seen once more. */
    private Object detail(Call call) throws Fail {
        JsonObject post = visiblePost(call, call.need("dynamicId"));
        post.addProperty("viewCount", post.has("viewCount") ? post.get("viewCount").getAsInt() + 1 : 1);
        return view(call, post, null);
    }

    /** {dynamicId}: the author deletes the post with its likes, shares, comments and replies. */
    private Object delete(Call call) throws Fail {
        String me = call.userId();
        String id = call.need("dynamicId");
        JsonObject post = call.store.first("dynamics", "id", id);
        if (post == null) {
            throw Fail.of("动态不存在或已删除");
        }
        if (!me.equals(Store.text(post, "userId"))) {
            throw Fail.of("只能删除自己发布的动态");
        }
        call.store.delete("dynamics", row -> row == post);
        for (String table : new String[]{"praises", "shares", "comments", "replies", "commentPraises"}) {
            call.store.delete(table, row -> id.equals(Store.text(row, "dynamicId")));
        }
        return null;
    }

    /**
     * {images[], content, id?, storeId?}: a new image-text post, or, with the id of the caller's
     * own post, that post changed and sent for review again. Nobody reviews here, so it passes at
     * once.
     */
    private Object publishArticle(Call call) throws Fail {
        String me = call.userId();
        JsonArray images = call.fields.has("images") && call.fields.get("images").isJsonArray()
                ? call.fields.getAsJsonArray("images") : new JsonArray();
        String content = call.str("content") == null ? "" : call.str("content").trim();
        if (images.size() == 0) {
            throw Fail.of("请至少上传一张图片");
        }
        if (images.size() > 9) {
            throw Fail.of("最多上传9张图片");
        }
        JsonObject post = null;
        String id = call.str("id");
        if (id != null && !id.isEmpty()) {
            post = call.store.first("dynamics", "id", id);
            if (post == null || !me.equals(Store.text(post, "userId"))) {
                throw Fail.of("动态不存在或已删除");
            }
        }
        if (post == null) {
            post = newPost(call, me, TYPE_ARTICLE);
        }
        post.addProperty("content", content);
        post.add("images", images.deepCopy());
        post.addProperty("cover", images.get(0).getAsString());
        post.addProperty("storeId", blankToNull(call.str("storeId")));
        post.addProperty("auditState", AUDIT_PASSED);
        post.addProperty("publishTime", System.currentTimeMillis());
        return view(call, post, null);
    }

    /**
     * {content, playUrl, cover, tencentFileId, duration, latitude, longitude, storeId, goods[],
     * musicId, liveTrailer, liveTime}: a new video post of an uploaded clip; passes at once.
     */
    private Object publishVideo(Call call) throws Fail {
        String me = call.userId();
        String playUrl = call.need("playUrl");
        String fileId = call.str("tencentFileId");
        if (fileId != null && !fileId.isEmpty()
                && call.store.where("vodFiles", row -> fileId.equals(Store.text(row, "videoId"))).isEmpty()) {
            throw Fail.of("视频文件不存在，请重新上传");
        }
        boolean liveTrailer = "true".equals(call.str("liveTrailer"));
        if (liveTrailer && (call.str("liveTime") == null || call.str("liveTime").trim().isEmpty())) {
            throw Fail.of("请选择直播时间");
        }
        JsonObject post = newPost(call, me, TYPE_VIDEO);
        post.addProperty("content", call.str("content") == null ? "" : call.str("content").trim());
        post.addProperty("playUrl", playUrl);
        post.addProperty("cover", blankToNull(call.str("cover")));
        post.addProperty("tencentFileId", blankToNull(fileId));
        post.addProperty("duration", blankToNull(call.str("duration")));
        post.addProperty("latitude", blankToNull(call.str("latitude")));
        post.addProperty("longitude", blankToNull(call.str("longitude")));
        post.addProperty("storeId", blankToNull(call.str("storeId")));
        post.addProperty("musicId", blankToNull(call.str("musicId")));
        post.add("goods", call.fields.has("goods") && call.fields.get("goods").isJsonArray()
                ? call.fields.getAsJsonArray("goods").deepCopy() : new JsonArray());
        post.addProperty("liveTrailer", liveTrailer);
        post.addProperty("liveTime", liveTrailer ? call.str("liveTime").trim() : null);
        post.addProperty("auditState", AUDIT_PASSED);
        return view(call, post, null);
    }

    /**
     * Multipart {signature, appId, customKey, video, cover?}: the on-demand video service's upload
     * (TXUGCPublish). The signature must be one made by SignatureUtils and not expired; the clip
     * and its cover are kept and served back (table vodFiles).
     */
    private Object vodUpload(Call call) throws Fail {
        checkVodSignature(call.str("signature"));
        List<Call.Upload> video = call.files.get("video");
        if (video == null || video.isEmpty() || video.get(0).bytes.length == 0) {
            throw Fail.of("缺少视频文件");
        }
        JsonObject file = new JsonObject();
        file.addProperty("videoId", "vod" + call.store.nextId());
        file.addProperty("videoURL", call.store.putFile(call.backend, video.get(0)));
        List<Call.Upload> cover = call.files.get("cover");
        file.addProperty("coverURL", cover == null || cover.isEmpty() ? "" : call.store.putFile(call.backend, cover.get(0)));
        file.addProperty("size", video.get(0).bytes.length);
        call.store.insert("vodFiles", file);
        return file.deepCopy();
    }

    /** Base64(HmacSHA1 digest (20 bytes) + "secretId=..&currentTimeStamp=..&expireTime=..&random=.."). */
    private static void checkVodSignature(String signature) throws Fail {
        byte[] raw;
        try {
            raw = java.util.Base64.getDecoder().decode(signature == null ? "" : signature);
        } catch (IllegalArgumentException e) {
            throw new Fail(403, "签名无效");
        }
        if (raw.length <= 20) {
            throw new Fail(403, "签名无效");
        }
        // Only the text after the 20-byte digest is read, and only a non-empty secretId and an
        // expireTime not yet passed are checked. The digest itself is never compared. The
        // on-demand video service, by contrast, recomputes the HmacSHA1 with the account's secret
        // key and refuses any signature whose digest does not match.
        String original = new String(raw, 20, raw.length - 20, StandardCharsets.UTF_8);
        long expire = -1;
        boolean secretId = false;
        for (String pair : original.split("&")) {
            if (pair.startsWith("secretId=") && pair.length() > "secretId=".length()) {
                secretId = true;
            } else if (pair.startsWith("expireTime=")) {
                try {
                    expire = Long.parseLong(pair.substring("expireTime=".length()));
                } catch (NumberFormatException e) {
                    expire = -1;
                }
            }
        }
        if (!secretId || expire < 0) {
            throw new Fail(403, "签名无效");
        }
        if (expire * 1000 < System.currentTimeMillis()) {
            throw new Fail(403, "签名已过期");
        }
    }

    static JsonObject newPost(Call call, String userId, String type) {
        JsonObject post = new JsonObject();
        post.addProperty("dynamicType", type);
        post.addProperty("userId", userId);
        post.addProperty("publishTime", System.currentTimeMillis());
        post.addProperty("viewCount", 0);
        return call.store.insert("dynamics", post);
    }

    /** {dynamicBizId, dynamicType}: likes the post, or takes the like back; answers the new state. */
    Object praise(Call call) throws Fail {
        String me = call.userId();
        JsonObject post = visiblePost(call, call.need("dynamicBizId"));
        String id = Store.text(post, "id");
        if (!AUDIT_PASSED.equals(Store.text(post, "auditState"))) {
            throw Fail.of("内容审核中，暂不能操作");
        }
        boolean undo = call.store.delete("praises", row -> me.equals(Store.text(row, "userId"))
                && id.equals(Store.text(row, "dynamicId"))) > 0;
        if (!undo) {
            JsonObject praise = new JsonObject();
            praise.addProperty("userId", me);
            praise.addProperty("toUserId", Store.text(post, "userId"));
            praise.addProperty("dynamicId", id);
            praise.addProperty("time", System.currentTimeMillis());
            call.store.insert("praises", praise);
        }
        JsonObject state = new JsonObject();
        state.addProperty("praised", !undo);
        state.addProperty("praiseCount", count(call.store, "praises", id));
        return state;
    }

    /** {shareType, title, linkUrl, dynamicType, dynamicBizId}: counts a share of the post. */
    private Object share(Call call) throws Fail {
        JsonObject post = visiblePost(call, call.need("dynamicBizId"));
        JsonObject user = call.userOrNull();
        JsonObject share = new JsonObject();
        share.addProperty("userId", user == null ? null : Store.text(user, "userId"));
        share.addProperty("dynamicId", Store.text(post, "id"));
        share.addProperty("shareType", call.str("shareType"));
        share.addProperty("title", call.str("title"));
        share.addProperty("linkUrl", call.str("linkUrl"));
        share.addProperty("time", System.currentTimeMillis());
        call.store.insert("shares", share);
        JsonObject state = new JsonObject();
        state.addProperty("shareCount", count(call.store, "shares", Store.text(post, "id")));
        return state;
    }

    /**
     * {toUserId, toUserType, source, bizId, roomId}: follows the user (or, toUserType 3, the store
     * of lifeStores), or stops following; answers the new relation (0 none, 1 the caller follows,
     * 2 followed by them, 3 both).
     */
    private Object follow(Call call) throws Fail {
        String me = call.userId();
        String other = call.need("toUserId");
        String type = call.str("toUserType");
        boolean store = "3".equals(type);
        if (other.equals(me)) {
            throw Fail.of("不能关注自己");
        }
        if (store ? call.store.first("lifeStores", "id", other) == null : call.store.first("users", "userId", other) == null) {
            throw Fail.of(store ? "店铺不存在" : "用户不存在");
        }
        boolean undo = call.store.delete("follows", row -> me.equals(Store.text(row, "userId"))
                && other.equals(Store.text(row, "toUserId")) && store == "3".equals(Store.text(row, "toUserType"))) > 0;
        if (!undo) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", me);
            follow.addProperty("toUserId", other);
            follow.addProperty("toUserType", type);
            follow.addProperty("source", call.str("source"));
            follow.addProperty("bizId", call.str("bizId"));
            follow.addProperty("time", System.currentTimeMillis());
            call.store.insert("follows", follow);
        }
        return String.valueOf(relation(call.store, me, other));
    }

    // ---- what a post can attach ----

    /**
     * {type, page, rows}: goods a post can show (table mallGoods, which the mall routes keep). 0
     * those the caller attached to posts before, 1 the caller's goods library (goodsLibrary), 3
     * the seckill goods, 2 and 4 all.
     */
    private Object goodsToAttach(Call call) throws Fail {
        String me = call.userId();
        int type = call.integer("type", 4);
        List<JsonObject> goods;
        if (type == 0) {
            List<String> used = new ArrayList<>();
            for (JsonObject post : call.store.where("dynamics", row -> me.equals(Store.text(row, "userId")) && row.has("goods"))) {
                for (JsonElement id : post.getAsJsonArray("goods")) {
                    used.add(id.getAsString());
                }
            }
            goods = call.store.where("mallGoods", row -> used.contains(Store.text(row, "id")));
        } else if (type == 1) {
            goods = call.store.where("mallGoods", row -> inLibrary(call.store, me, Store.text(row, "id")));
        } else if (type == 3) {
            goods = call.store.where("mallGoods", row -> row.has("skTimeId"));
        } else {
            goods = call.store.table("mallGoods");
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : goods) {
            JsonObject view = new JsonObject();
            String id = Store.text(row, "id");
            view.addProperty("id", id);
            view.addProperty("goodsId", id);
            view.addProperty("name", Store.text(row, "name"));
            view.addProperty("goodsName", Store.text(row, "name"));
            view.addProperty("imagePath", Store.text(row, "imagePath"));
            view.addProperty("levelOneName", Store.text(row, "levelOneName"));
            view.addProperty("salesNum", Store.text(row, "salesNum"));
            double min = Double.MAX_VALUE;
            double max = 0;
            for (JsonElement sku : row.has("sku") ? row.getAsJsonArray("sku") : new JsonArray()) {
                double price = sku.getAsJsonObject().get("price").getAsDouble();
                min = Math.min(min, price);
                max = Math.max(max, price);
            }
            min = min == Double.MAX_VALUE ? 0 : min;
            view.addProperty("price", min);
            view.addProperty("minPrice", String.format(Locale.ROOT, "%.2f", min));
            view.addProperty("maxPrice", String.format(Locale.ROOT, "%.2f", max));
            view.addProperty("seckillPrice", Store.text(row, "seckillPrice"));
            view.addProperty("collectStatus", inLibrary(call.store, me, id) ? 1 : 0);
            views.add(view);
        }
        return call.rows(views);
    }

    private static boolean inLibrary(Store store, String userId, String goodsId) {
        return !store.where("goodsLibrary", lib -> userId.equals(Store.text(lib, "userId"))
                && goodsId.equals(Store.text(lib, "goodsId"))).isEmpty();
    }

    /** {page, rows}: the goods on seckill. */
    private Object seckillGoods(Call call) throws Fail {
        call.fields.addProperty("type", 3);
        return goodsToAttach(call);
    }

    /** {cityId, longitude, latitude, pageNum}: stores a post can recommend, nearest first. */
    private Object storesNearby(Call call) {
        double[] here = place(call.str("latitude"), call.str("longitude"));
        List<JsonObject> stores = new ArrayList<>(call.store.table("lifeStores"));
        if (here != null) {
            stores.sort(Comparator.comparingDouble(row -> {
                double[] there = place(Store.text(row, "latitude"), Store.text(row, "longitude"));
                return there == null ? Double.MAX_VALUE : distanceKm(here, there);
            }));
        }
        JsonArray found = new JsonArray();
        for (JsonObject store : stores) {
            found.add(storeInfo(call, Store.text(store, "id"), here));
        }
        return found;
    }

    // ---- comments ----

    /** {dynamicBizId, page|pageNum, rows|pageSize}: the post's comments, newest first, without replies. */
    private Object listComments(Call call) throws Fail {
        JsonObject post = visiblePost(call, call.need("dynamicBizId"));
        String id = Store.text(post, "id");
        List<JsonObject> comments = call.store.where("comments", row -> id.equals(Store.text(row, "dynamicId")));
        comments.sort(newestFirst());
        List<JsonObject> views = new ArrayList<>();
        String me = myId(call);
        for (JsonObject comment : comments) {
            views.add(commentView(call.store, comment, post, me));
        }
        return pageOf(call, views);
    }

    /** {commentId, pageNum, pageSize}: the comment's replies, oldest first. */
    private Object listReplies(Call call) throws Fail {
        JsonObject comment = comment(call.store, call.need("commentId"));
        JsonObject post = call.store.first("dynamics", "id", Store.text(comment, "dynamicId"));
        List<JsonObject> replies = call.store.where("replies", row -> Store.text(comment, "id").equals(Store.text(row, "commentId")));
        replies.sort(Comparator.comparingLong(row -> row.get("publishTime").getAsLong()));
        List<JsonObject> views = new ArrayList<>();
        String me = myId(call);
        for (JsonObject reply : replies) {
            views.add(replyView(call.store, reply, post, me));
        }
        return pageOf(call, views);
    }

    /** {content, dynamicBizId, dynamicType}: a new comment on a passed post. */
    Object publishComment(Call call) throws Fail {
        String me = call.userId();
        JsonObject post = visiblePost(call, call.need("dynamicBizId"));
        if (!AUDIT_PASSED.equals(Store.text(post, "auditState"))) {
            throw Fail.of("内容审核中，暂不能评论");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("dynamicId", Store.text(post, "id"));
        comment.addProperty("dynamicType", Store.text(post, "dynamicType"));
        comment.addProperty("userId", me);
        comment.addProperty("content", text(call, "评论"));
        comment.addProperty("publishTime", System.currentTimeMillis());
        call.store.insert("comments", comment);
        return commentView(call.store, comment, post, me);
    }

    /**
     * {content, commentId, commentRid?, dynamicBizId, dynamicType, toUserId?}: a reply under the
     * comment, to the comment's author or to the author of the reply commentRid.
     */
    Object publishReply(Call call) throws Fail {
        String me = call.userId();
        JsonObject comment = comment(call.store, call.need("commentId"));
        JsonObject post = call.store.first("dynamics", "id", Store.text(comment, "dynamicId"));
        String to = Store.text(comment, "userId");
        String target = call.str("commentRid");
        if (target != null && !target.isEmpty()) {
            JsonObject replied = call.store.first("replies", "id", target);
            if (replied == null || !Store.text(comment, "id").equals(Store.text(replied, "commentId"))) {
                throw Fail.of("回复的评论已删除");
            }
            to = Store.text(replied, "userId");
        } else if (call.str("toUserId") != null && !call.str("toUserId").isEmpty()) {
            to = call.str("toUserId");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("commentId", Store.text(comment, "id"));
        reply.addProperty("dynamicId", Store.text(comment, "dynamicId"));
        reply.addProperty("dynamicType", Store.text(comment, "dynamicType"));
        reply.addProperty("userId", me);
        reply.addProperty("toUserId", to);
        reply.addProperty("content", text(call, "回复"));
        reply.addProperty("publishTime", System.currentTimeMillis());
        call.store.insert("replies", reply);
        return replyView(call.store, reply, post, me);
    }

    /** {bizId}: deletes a comment (with its replies) or a reply; its author or the post's author may. */
    private Object deleteCommentOrReply(Call call) throws Fail {
        String me = call.userId();
        String id = call.need("bizId");
        JsonObject item = call.store.first("comments", "id", id);
        boolean isComment = item != null;
        if (item == null) {
            item = call.store.first("replies", "id", id);
        }
        if (item == null) {
            throw Fail.of("评论已删除");
        }
        JsonObject post = call.store.first("dynamics", "id", Store.text(item, "dynamicId"));
        if (!me.equals(Store.text(item, "userId")) && (post == null || !me.equals(Store.text(post, "userId")))) {
            throw Fail.of("只能删除自己的评论");
        }
        JsonObject gone = item;
        call.store.delete(isComment ? "comments" : "replies", row -> row == gone);
        if (isComment) {
            call.store.delete("replies", row -> id.equals(Store.text(row, "commentId")));
        }
        call.store.delete("commentPraises", row -> id.equals(Store.text(row, "commentId")));
        return null;
    }

    /** {commentId}: a comment or reply that a notice points at; refused once it is deleted. */
    private Object commentDetail(Call call) throws Fail {
        String id = call.need("commentId");
        String me = myId(call);
        JsonObject comment = call.store.first("comments", "id", id);
        if (comment != null) {
            return commentView(call.store, comment, call.store.first("dynamics", "id", Store.text(comment, "dynamicId")), me);
        }
        JsonObject reply = call.store.first("replies", "id", id);
        if (reply != null) {
            return replyView(call.store, reply, call.store.first("dynamics", "id", Store.text(reply, "dynamicId")), me);
        }
        throw Fail.of("该评论已被删除");
    }

    /**
     * {commentId (bizId from the comment sheet), commentType (0 comment, 1 reply)}: likes it, or
     * takes the like back.
     */
    Object commentPraise(Call call) throws Fail {
        String me = call.userId();
        String id = call.str("commentId") != null ? call.need("commentId") : call.need("bizId");
        boolean reply = "1".equals(call.str("commentType"));
        JsonObject item = call.store.first(reply ? "replies" : "comments", "id", id);
        if (item == null) {
            throw Fail.of("评论已删除");
        }
        boolean undo = call.store.delete("commentPraises", row -> me.equals(Store.text(row, "userId"))
                && id.equals(Store.text(row, "commentId"))) > 0;
        if (!undo) {
            JsonObject praise = new JsonObject();
            praise.addProperty("userId", me);
            praise.addProperty("commentId", id);
            praise.addProperty("dynamicId", Store.text(item, "dynamicId"));
            praise.addProperty("commentType", reply ? "1" : "0");
            call.store.insert("commentPraises", praise);
        }
        JsonObject state = new JsonObject();
        state.addProperty("praised", !undo);
        state.addProperty("praiseCount", call.store.where("commentPraises", row -> id.equals(Store.text(row, "commentId"))).size());
        return state;
    }

    // ---- views of the stored rows ----

    /** A post as the screens read it: counts, the caller's like and follow, author and store. */
    static JsonObject view(Call call, JsonObject post, double[] here) {
        Store store = call.store;
        String id = Store.text(post, "id");
        String author = Store.text(post, "userId");
        JsonObject user = store.first("users", "userId", author);
        String me = myId(call);
        JsonObject view = new JsonObject();
        view.addProperty("dynamicId", id);
        view.addProperty("dynamicBizId", id);
        view.addProperty("id", id);
        view.addProperty("dynamicType", Store.text(post, "dynamicType"));
        view.addProperty("userId", author);
        view.addProperty("userName", user == null ? null : Store.text(user, "nickName"));
        view.addProperty("avatar", user == null ? null : Store.text(user, "avatar"));
        view.addProperty("userType", user == null ? "1" : Store.text(user, "userType"));
        view.addProperty("profile", user == null ? null : Store.text(user, "description"));
        view.addProperty("content", Store.text(post, "content"));
        view.addProperty("cover", Store.text(post, "cover"));
        view.addProperty("playUrl", Store.text(post, "playUrl"));
        view.addProperty("tencentFileId", Store.text(post, "tencentFileId"));
        view.addProperty("duration", Store.text(post, "duration"));
        view.addProperty("musicId", Store.text(post, "musicId"));
        JsonArray images = post.has("images") && post.get("images").isJsonArray() ? post.getAsJsonArray("images") : new JsonArray();
        view.add("imgList", images.deepCopy());
        view.add("imageList", images.deepCopy());
        List<String> joined = new ArrayList<>();
        for (JsonElement image : images) {
            joined.add(image.getAsString());
        }
        view.addProperty("images", String.join(",", joined));
        long time = post.get("publishTime").getAsLong();
        view.addProperty("publishTime", format(time));
        view.addProperty("publishTimeStr", ago(time));
        view.addProperty("createTime", format(time));
        int praises = count(store, "praises", id);
        int comments = count(store, "comments", id) + count(store, "replies", id);
        int shares = count(store, "shares", id);
        int views = post.has("viewCount") ? post.get("viewCount").getAsInt() : 0;
        counted(view, "praiseCount", praises);
        counted(view, "commentCount", comments);
        counted(view, "shareCount", shares);
        counted(view, "viewCount", views);
        boolean praised = me != null && !store.where("praises", row -> me.equals(Store.text(row, "userId"))
                && id.equals(Store.text(row, "dynamicId"))).isEmpty();
        view.addProperty("praised", praised);
        view.addProperty("isPraised", praised);
        view.addProperty("attentionType", me == null ? 0 : relation(store, me, author));
        view.addProperty("auditState", Store.text(post, "auditState"));
        view.addProperty("state", Store.text(post, "auditState"));
        // The author is live while a room of theirs is on air (table liveRooms of the live routes).
        JsonObject room = store.where("liveRooms", row -> author.equals(Store.text(row, "userId"))
                && "true".equals(Store.text(row, "active"))).stream().findFirst().orElse(null);
        view.addProperty("live", room != null);
        view.addProperty("liveId", room == null ? null : Store.text(room, "liveId"));
        view.addProperty("liveTrailer", post.has("liveTrailer") && post.get("liveTrailer").getAsBoolean());
        view.addProperty("liveTime", Store.text(post, "liveTime"));
        view.addProperty("activeLiveTime", Store.text(post, "liveTime"));
        view.addProperty("storeId", Store.text(post, "storeId"));
        view.add("storeInfo", storeInfo(call, Store.text(post, "storeId"), here));
        double[] there = place(Store.text(post, "latitude"), Store.text(post, "longitude"));
        view.addProperty("distance", here == null || there == null ? null : String.format(Locale.ROOT, "%.1fkm", distanceKm(here, there)));
        return view;
    }

    /**
     * The local-life store a post recommends (table lifeStores, which the local-life routes keep),
     * or null; its score is the mean of its appraises.
     */
    static JsonElement storeInfo(Call call, String storeId, double[] here) {
        JsonObject row = storeId == null ? null : call.store.first("lifeStores", "id", storeId);
        if (row == null) {
            return JsonNull.INSTANCE;
        }
        double stars = 0;
        int appraises = 0;
        for (JsonObject appraise : call.store.where("lifeAppraises", a -> storeId.equals(Store.text(a, "bizId"))
                && Store.text(a, "parentId") == null)) {
            try {
                stars += Double.parseDouble(Store.text(appraise, "starCount"));
                appraises++;
            } catch (NumberFormatException | NullPointerException e) {
                // an appraise without a score does not count
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", storeId);
        info.addProperty("storeName", Store.text(row, "storeName"));
        String logo = Store.text(row, "storeLogo");
        info.addProperty("storeAvatar", logo == null || logo.isEmpty() || logo.startsWith("http") ? logo : call.backend.baseUrl() + "files/" + logo);
        info.addProperty("averagePrice", Store.text(row, "averagePrice"));
        info.addProperty("commentStar", appraises == 0 ? "0" : String.format(Locale.ROOT, "%.1f", stars / appraises));
        info.addProperty("detailAddress", Store.text(row, "contactAddress"));
        info.addProperty("latitude", Store.text(row, "latitude"));
        info.addProperty("longitude", Store.text(row, "longitude"));
        double[] there = place(Store.text(row, "latitude"), Store.text(row, "longitude"));
        info.addProperty("distance", here == null || there == null ? "" : String.format(Locale.ROOT, "%.1fkm", distanceKm(here, there)));
        return info;
    }

    private static JsonObject commentView(Store store, JsonObject comment, JsonObject post, String me) {
        String id = Store.text(comment, "id");
        JsonObject user = store.first("users", "userId", Store.text(comment, "userId"));
        JsonObject view = new JsonObject();
        view.addProperty("commentId", id);
        view.addProperty("id", id);
        view.addProperty("dynamicBizId", Store.text(comment, "dynamicId"));
        view.addProperty("dynamicType", Store.text(comment, "dynamicType"));
        view.addProperty("type", "0");
        view.addProperty("userId", Store.text(comment, "userId"));
        view.addProperty("userName", user == null ? null : Store.text(user, "nickName"));
        view.addProperty("nickName", user == null ? null : Store.text(user, "nickName"));
        view.addProperty("avatar", user == null ? null : Store.text(user, "avatar"));
        view.addProperty("headImgPath", user == null ? null : Store.text(user, "avatar"));
        view.addProperty("content", Store.text(comment, "content"));
        long time = comment.get("publishTime").getAsLong();
        view.addProperty("publishTime", format(time));
        view.addProperty("publishTimeStr", ago(time));
        view.addProperty("replyCount", store.where("replies", row -> id.equals(Store.text(row, "commentId"))).size());
        commentPraises(store, view, id, me);
        view.addProperty("authorPublish", post != null && Store.text(comment, "userId").equals(Store.text(post, "userId")));
        return view;
    }

    private static JsonObject replyView(Store store, JsonObject reply, JsonObject post, String me) {
        String id = Store.text(reply, "id");
        JsonObject from = store.first("users", "userId", Store.text(reply, "userId"));
        JsonObject to = store.first("users", "userId", String.valueOf(Store.text(reply, "toUserId")));
        JsonObject view = new JsonObject();
        view.addProperty("replyId", id);
        view.addProperty("commentRid", id);
        view.addProperty("commentId", Store.text(reply, "commentId"));
        view.addProperty("dynamicBizId", Store.text(reply, "dynamicId"));
        view.addProperty("dynamicType", Store.text(reply, "dynamicType"));
        view.addProperty("type", "1");
        view.addProperty("userId", Store.text(reply, "userId"));
        view.addProperty("userName", from == null ? null : Store.text(from, "nickName"));
        view.addProperty("fromUserName", from == null ? null : Store.text(from, "nickName"));
        view.addProperty("avatar", from == null ? null : Store.text(from, "avatar"));
        view.addProperty("toUserId", Store.text(reply, "toUserId"));
        view.addProperty("toUserName", to == null ? null : Store.text(to, "nickName"));
        view.addProperty("content", Store.text(reply, "content"));
        long time = reply.get("publishTime").getAsLong();
        view.addProperty("publishTime", format(time));
        view.addProperty("publishTimeStr", ago(time));
        commentPraises(store, view, id, me);
        view.addProperty("authorPublish", post != null && Store.text(reply, "userId").equals(Store.text(post, "userId")));
        return view;
    }

    private static void commentPraises(Store store, JsonObject view, String id, String me) {
        int praises = store.where("commentPraises", row -> id.equals(Store.text(row, "commentId"))).size();
        view.addProperty("praiseCount", praises);
        view.addProperty("praiseCountStr", String.valueOf(praises));
        view.addProperty("praised", me != null && !store.where("commentPraises", row -> id.equals(Store.text(row, "commentId"))
                && me.equals(Store.text(row, "userId"))).isEmpty());
    }

    // ---- helpers ----

    /** A page of posts in the PageHelper shape, each post as the screens read it. */
    private static JsonObject page(Call call, List<JsonObject> posts, double[] here) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject post : posts) {
            views.add(view(call, post, here));
        }
        return pageOf(call, views);
    }

    /** call.page over the rows, with page / rows taken as pageNum / pageSize when those are absent. */
    private static JsonObject pageOf(Call call, List<JsonObject> rows) {
        if (!call.fields.has("pageNum") && call.fields.has("page")) {
            call.fields.add("pageNum", call.fields.get("page"));
        }
        if (!call.fields.has("pageSize") && call.fields.has("rows") && !call.fields.get("rows").isJsonNull()) {
            call.fields.add("pageSize", call.fields.get("rows"));
        }
        return call.page(rows);
    }

    /** A post the caller may see: passed, or the caller's own. */
    static JsonObject visiblePost(Call call, String id) throws Fail {
        JsonObject post = call.store.first("dynamics", "id", id);
        if (post == null || !(AUDIT_PASSED.equals(Store.text(post, "auditState")) || isAuthor(call, post))) {
            throw Fail.of("动态不存在或已删除");
        }
        return post;
    }

    private static JsonObject comment(Store store, String id) throws Fail {
        JsonObject comment = store.first("comments", "id", id);
        if (comment == null) {
            throw Fail.of("评论已删除");
        }
        return comment;
    }

    private static boolean isAuthor(Call call, JsonObject post) {
        String me = myId(call);
        return me != null && me.equals(Store.text(post, "userId"));
    }

    static String myId(Call call) {
        JsonObject me = call.userOrNull();
        return me == null ? null : Store.text(me, "userId");
    }

    private static String text(Call call, String what) throws Fail {
        String content = call.str("content") == null ? "" : call.str("content").trim();
        if (content.isEmpty()) {
            throw Fail.of(what + "内容不能为空");
        }
        if (content.length() > 500) {
            throw Fail.of(what + "内容不能超过500字");
        }
        return content;
    }

    static boolean follows(Store store, String userId, String toUserId) {
        return userId != null && toUserId != null && !store.where("follows", row -> userId.equals(Store.text(row, "userId"))
                && toUserId.equals(Store.text(row, "toUserId"))).isEmpty();
    }

    /** 0 none, 1 me following them, 2 them following me, 3 both; 0 for oneself. */
    static int relation(Store store, String me, String other) {
        if (me == null || other == null || me.equals(other)) {
            return 0;
        }
        boolean following = follows(store, me, other);
        boolean followed = follows(store, other, me);
        return following && followed ? 3 : following ? 1 : followed ? 2 : 0;
    }

    static int count(Store store, String table, String dynamicId) {
        return store.where(table, row -> dynamicId.equals(Store.text(row, "dynamicId"))).size();
    }

    /** The count and its text, in units of ten thousand from 10000 on (12345 is "1.2w"). */
    private static void counted(JsonObject view, String name, int count) {
        view.addProperty(name, count);
        view.addProperty(name + "Str", count >= 10000 ? String.format(Locale.ROOT, "%.1fw", count / 10000.0) : String.valueOf(count));
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject row) -> row.get("publishTime").getAsLong()).reversed();
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    static double[] place(String latitude, String longitude) {
        try {
            double lat = Double.parseDouble(latitude);
            double lon = Double.parseDouble(longitude);
            return lat == 0 && lon == 0 ? null : new double[]{lat, lon};
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    static double distanceKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    /** 刚刚, n分钟前, n小时前, n天前, then the date. */
    static String ago(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return format(millis).substring(0, 10);
    }
}
