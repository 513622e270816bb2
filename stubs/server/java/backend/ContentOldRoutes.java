// Part of the backend stand-in (see Backend): the content calls of the older screens (older API:
// page / rows paging, the rows straight in data). The following dynamics with recommended users,
// nearby videos, followed anchors on air, an article with its comments and replies, liking,
// publishing an article, and the background music with the videos shot to it. They read and
// write the tables of ContentRoutes (dynamics, praises, comments, replies, commentPraises,
// follows) and LiveRoutes' liveRooms; the music library (table music, from seed-content.json)
// is what the merchant side made, its clips served here as short silent sound files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class ContentOldRoutes implements Routes {
    private final ContentRoutes content = new ContentRoutes();

    @Override
    public void register(Backend backend) {
        backend.route("mlsMedia/dynamic/listAttentions", this::followedArticles);
        backend.route("mlsUser/userAttention/listRecommendUser", this::recommendedUsers);
        backend.route("mlsMedia/dynamicVideo/listNearbyVideo", this::nearbyVideos);
        backend.route("mlsMedia/dynamicVideo/attentionLiveList", this::followedRooms);
        backend.route("mlsMedia/dynamicArticle/detail", this::article);
        backend.route("mlsMedia/dynamicArticle/publish", this::publishArticle);
        backend.route("mlsMedia/dynamicComment/listComment", this::comments);
        backend.route("mlsMedia/dynamicComment/listCommentReplies", this::replies);
        backend.route("mlsMedia/dynamicComment/publishComment", content::publishComment);
        backend.route("mlsMedia/dynamicComment/publishCommentReply", content::publishReply);
        backend.route("mlsMedia/dynamicPraise/dynamicPraise", content::praise);
        backend.route("mlsMedia/dynamicPraise/commentPraise", content::commentPraise);
        backend.route("mlsMetadata/music/list", this::music);
        backend.route("mlsMetadata/music/getVideoBGM", this::oneMusic);
        backend.route("mlsMedia/dynamicVideo/listMusicVideo", this::musicVideos);
    }

    /**
     * The music library; the seed names each clip by a path, which is served (from the first
     * call on) as a one-second silent sound.
     */
    private static List<JsonObject> library(Call call) {
        List<JsonObject> music = call.store.table("music");
        for (JsonObject row : music) {
            String path = Store.text(row, "audioPath");
            if (path != null && !path.startsWith("http")) {
                row.addProperty("audioPath", call.store.putFile(call.backend,
                        new Call.Upload(path.replaceAll(".*/", ""), "audio/wav", silence())));
            }
        }
        return music;
    }

    /** One second of 8 kHz, 8-bit mono silence as a WAV file. */
    private static byte[] silence() {
        int samples = 8000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header.array(), 0, 44);
        for (int i = 0; i < samples; i++) {
            out.write(0x80);
        }
        return out.toByteArray();
    }

    // ---- dynamics ----

    /** {page, rows}: the passed articles and videos of the people the caller follows, newest first. */
    private Object followedArticles(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> posts = call.store.where("dynamics", row -> ContentRoutes.AUDIT_PASSED.equals(Store.text(row, "auditState"))
                && ContentRoutes.follows(call.store, me, Store.text(row, "userId")));
        posts.sort(ContentRoutes.newestFirst());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject post : posts) {
            views.add(dynamic(call, post));
        }
        return call.rows(views);
    }

    /** A post as the older screens read it (images as a list, the author's tag, its goods). */
    private static JsonObject dynamic(Call call, JsonObject post) {
        JsonObject view = ContentRoutes.view(call, post, null);
        view.add("images", view.get("imgList").deepCopy());
        view.addProperty("concovertent", Store.text(post, "cover"));
        view.addProperty("userTag", Store.text(view, "profile"));
        JsonArray goods = new JsonArray();
        for (JsonElement id : post.has("goods") ? post.getAsJsonArray("goods") : new JsonArray()) {
            JsonObject row = call.store.first("mallGoods", "id", id.getAsString());
            if (row != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.text(row, "id"));
                item.addProperty("name", Store.text(row, "name"));
                item.addProperty("imagePath", Store.text(row, "imagePath"));
                item.addProperty("minPrice", Store.text(row, "minPrice"));
                item.addProperty("maxPrice", Store.text(row, "maxPrice"));
                goods.add(item);
            }
        }
        view.add("goods", goods);
        view.addProperty("haveGoods", goods.size() > 0);
        return view;
    }

    /** Users the caller does not follow yet, most followed first, with their fans. */
    private Object recommendedUsers(Call call) {
        String me = ContentRoutes.myId(call);
        List<JsonObject> users = call.store.where("users", row -> !Store.text(row, "userId").equals(me)
                && !ContentRoutes.follows(call.store, me, Store.text(row, "userId")));
        users.sort(Comparator.comparingInt((JsonObject row) -> fans(call.store, Store.text(row, "userId"))).reversed());
        JsonArray found = new JsonArray();
        for (JsonObject user : users.subList(0, Math.min(10, users.size()))) {
            String id = Store.text(user, "userId");
            JsonObject view = new JsonObject();
            view.addProperty("userId", id);
            view.addProperty("userName", Store.text(user, "nickName"));
            view.addProperty("avatar", Store.text(user, "avatar"));
            view.addProperty("userType", Store.text(user, "userType"));
            view.addProperty("tagName", Store.text(user, "description"));
            view.addProperty("fansNum", fans(call.store, id));
            view.addProperty("fansAttentionCount", fans(call.store, id));
            view.addProperty("attentionType", 0);
            view.addProperty("userAttentionMe", ContentRoutes.follows(call.store, id, me));
            found.add(view);
        }
        return found;
    }

    private static int fans(Store store, String userId) {
        return store.where("follows", row -> userId.equals(Store.text(row, "toUserId"))).size();
    }

    /** {page, rows, latitude, longitude}: the passed videos, nearest first when the caller has a place. */
    private Object nearbyVideos(Call call) {
        double[] here = ContentRoutes.place(call.str("latitude"), call.str("longitude"));
        List<JsonObject> videos = call.store.where("dynamics", row -> ContentRoutes.TYPE_VIDEO.equals(Store.text(row, "dynamicType"))
                && ContentRoutes.AUDIT_PASSED.equals(Store.text(row, "auditState")));
        videos.sort(ContentRoutes.newestFirst());
        if (here != null) {
            videos.sort(Comparator.comparingDouble(row -> {
                double[] there = ContentRoutes.place(Store.text(row, "latitude"), Store.text(row, "longitude"));
                return there == null ? Double.MAX_VALUE : ContentRoutes.distanceKm(here, there);
            }));
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject video : videos) {
            JsonObject detail = ContentRoutes.view(call, video, here);
            JsonObject view = new JsonObject();
            view.addProperty("id", Store.text(detail, "id"));
            view.addProperty("dynamicId", Store.text(detail, "id"));
            view.addProperty("dynamicBizId", Store.text(detail, "id"));
            view.addProperty("dynamicType", Store.text(detail, "dynamicType"));
            view.addProperty("userId", Store.text(detail, "userId"));
            view.addProperty("userType", Store.text(detail, "userType"));
            view.addProperty("nickname", Store.text(detail, "userName"));
            view.addProperty("avatar", Store.text(detail, "avatar"));
            view.addProperty("content", Store.text(detail, "content"));
            view.addProperty("cover", Store.text(detail, "cover"));
            view.addProperty("playUrl", Store.text(detail, "playUrl"));
            view.addProperty("praiseCount", detail.get("praiseCount").getAsInt());
            view.addProperty("praised", detail.get("praised").getAsBoolean());
            view.addProperty("heat", Store.text(detail, "praiseCountStr"));
            view.addProperty("distance", Store.text(detail, "distance"));
            view.add("dynamicDetailVO", detail);
            views.add(view);
        }
        return call.rows(views);
    }

    /** {page, rows}: the rooms on air of the anchors the caller follows (table liveRooms), with their streams. */
    private Object followedRooms(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject live : call.store.where("liveRooms", row -> "true".equals(Store.text(row, "active"))
                && ContentRoutes.follows(call.store, me, Store.text(row, "userId")))) {
            JsonObject anchor = call.store.first("users", "userId", Store.text(live, "userId"));
            JsonObject room = new JsonObject();
            room.addProperty("liveId", Store.text(live, "liveId"));
            room.addProperty("id", Store.text(live, "liveId"));
            room.addProperty("roomId", Store.text(live, "roomId"));
            room.addProperty("userId", Store.text(live, "userId"));
            room.addProperty("title", Store.text(live, "title"));
            room.addProperty("cover", Store.text(live, "cover"));
            room.addProperty("nickname", anchor == null ? null : Store.text(anchor, "nickName"));
            room.addProperty("avatar", anchor == null ? null : Store.text(anchor, "avatar"));
            room.addProperty("audience", call.store.where("liveViewers", row -> Store.text(live, "liveId").equals(Store.text(row, "liveId"))).size());
            room.addProperty("live", true);
            room.add("streamInfo", LiveRoutes.streamInfo(call, live, false));
            rooms.add(room);
        }
        JsonObject page = new JsonObject();
        page.add("list", call.rows(rooms));
        return page;
    }

    /** {articleId}: an article the caller may see. */
    private Object article(Call call) throws Fail {
        return dynamic(call, ContentRoutes.visiblePost(call, call.need("articleId")));
    }

    /**
     * {content, images?, goods?, latitude, longitude, liveTime?, liveTrailer?}: a new article
     * (pictures optional here); nobody reviews it, so it passes at once.
     */
    private Object publishArticle(Call call) throws Fail {
        String me = call.userId();
        String text = call.str("content") == null ? "" : call.str("content").trim();
        if (text.isEmpty()) {
            throw Fail.of("请输入内容");
        }
        boolean trailer = "true".equals(call.str("liveTrailer"));
        if (trailer && (call.str("liveTime") == null || call.str("liveTime").trim().isEmpty())) {
            throw Fail.of("请选择时间");
        }
        JsonObject post = ContentRoutes.newPost(call, me, ContentRoutes.TYPE_ARTICLE);
        JsonArray images = call.fields.has("images") && call.fields.get("images").isJsonArray()
                ? call.fields.getAsJsonArray("images").deepCopy() : new JsonArray();
        post.addProperty("content", text);
        post.add("images", images);
        post.addProperty("cover", images.size() > 0 ? images.get(0).getAsString() : null);
        post.add("goods", call.fields.has("goods") && call.fields.get("goods").isJsonArray()
                ? call.fields.getAsJsonArray("goods").deepCopy() : new JsonArray());
        post.addProperty("latitude", call.str("latitude"));
        post.addProperty("longitude", call.str("longitude"));
        post.addProperty("liveTrailer", trailer);
        post.addProperty("liveTime", trailer ? call.str("liveTime").trim() : null);
        post.addProperty("auditState", ContentRoutes.AUDIT_PASSED);
        return dynamic(call, post);
    }

    // ---- comments ----

    /** {dynamicBizId, page, rows}: the post's comments, newest first, each with its first three replies. */
    private Object comments(Call call) throws Fail {
        JsonObject post = ContentRoutes.visiblePost(call, call.need("dynamicBizId"));
        String id = Store.text(post, "id");
        String me = ContentRoutes.myId(call);
        List<JsonObject> comments = call.store.where("comments", row -> id.equals(Store.text(row, "dynamicId")));
        comments.sort(ContentRoutes.newestFirst());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject comment : comments) {
            JsonObject view = comment(call.store, comment, post, me);
            List<JsonObject> replies = repliesOf(call.store, Store.text(comment, "id"));
            JsonArray first = new JsonArray();
            for (JsonObject reply : replies.subList(0, Math.min(3, replies.size()))) {
                first.add(reply(call.store, reply, me));
            }
            view.add("replyVOS", first);
            views.add(view);
        }
        return call.rows(views);
    }

    /** {commentId, page, rows}: the comment's replies, oldest first. */
    private Object replies(Call call) throws Fail {
        String commentId = call.need("commentId");
        if (call.store.first("comments", "id", commentId) == null) {
            throw Fail.of("评论已删除");
        }
        String me = ContentRoutes.myId(call);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject reply : repliesOf(call.store, commentId)) {
            views.add(reply(call.store, reply, me));
        }
        return call.rows(views);
    }

    private static List<JsonObject> repliesOf(Store store, String commentId) {
        List<JsonObject> replies = store.where("replies", row -> commentId.equals(Store.text(row, "commentId")));
        replies.sort(Comparator.comparingLong(row -> row.get("publishTime").getAsLong()));
        return replies;
    }

    private static JsonObject comment(Store store, JsonObject comment, JsonObject post, String me) {
        String id = Store.text(comment, "id");
        JsonObject user = store.first("users", "userId", Store.text(comment, "userId"));
        JsonObject view = new JsonObject();
        view.addProperty("commentId", id);
        view.addProperty("dynamicBizId", Store.text(comment, "dynamicId"));
        view.addProperty("dynamicType", Store.text(comment, "dynamicType"));
        view.addProperty("avatar", user == null ? null : Store.text(user, "avatar"));
        view.addProperty("userName", user == null ? null : Store.text(user, "nickName"));
        view.addProperty("content", Store.text(comment, "content"));
        view.addProperty("publishTime", ContentRoutes.ago(comment.get("publishTime").getAsLong()));
        view.addProperty("replyCount", repliesOf(store, id).size());
        praises(store, view, id, me);
        view.addProperty("authorPublish", Store.text(comment, "userId").equals(Store.text(post, "userId")));
        return view;
    }

    private static JsonObject reply(Store store, JsonObject reply, String me) {
        String id = Store.text(reply, "id");
        JsonObject from = store.first("users", "userId", Store.text(reply, "userId"));
        JsonObject to = store.first("users", "userId", String.valueOf(Store.text(reply, "toUserId")));
        JsonObject view = new JsonObject();
        view.addProperty("commentRid", id);
        view.addProperty("avatar", from == null ? null : Store.text(from, "avatar"));
        view.addProperty("fromUserName", from == null ? null : Store.text(from, "nickName"));
        view.addProperty("toUserName", to == null ? null : Store.text(to, "nickName"));
        view.addProperty("content", Store.text(reply, "content"));
        view.addProperty("publishTime", ContentRoutes.ago(reply.get("publishTime").getAsLong()));
        praises(store, view, id, me);
        return view;
    }

    private static void praises(Store store, JsonObject view, String id, String me) {
        view.addProperty("praiseCount", store.where("commentPraises", row -> id.equals(Store.text(row, "commentId"))).size());
        view.addProperty("praised", me != null && !store.where("commentPraises", row -> id.equals(Store.text(row, "commentId"))
                && me.equals(Store.text(row, "userId"))).isEmpty());
    }

    // ---- music ----

    /** {page, rows, keyword?, method (0 all, 1 the caller's favourites)}: the music library. */
    private Object music(Call call) throws Fail {
        String keyword = call.str("keyword") == null ? null : call.str("keyword").trim().toLowerCase(Locale.ROOT);
        boolean favourites = "1".equals(call.str("method"));
        String me = favourites ? call.userId() : ContentRoutes.myId(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject music : library(call)) {
            boolean collected = collected(call.store, me, Store.text(music, "id"));
            if ((keyword == null || keyword.isEmpty() || String.valueOf(Store.text(music, "audioName")).toLowerCase(Locale.ROOT).contains(keyword))
                    && (!favourites || collected)) {
                JsonObject view = music.deepCopy();
                view.addProperty("collect", collected);
                found.add(view);
            }
        }
        return call.rows(found);
    }

    /** {musicId}: one piece of music, with whether the caller keeps it. */
    private Object oneMusic(Call call) throws Fail {
        String id = call.need("musicId");
        JsonObject music = library(call).stream().filter(row -> id.equals(Store.text(row, "id"))).findFirst().orElse(null);
        if (music == null) {
            throw Fail.of("音乐不存在");
        }
        JsonObject view = music.deepCopy();
        view.addProperty("collect", collected(call.store, ContentRoutes.myId(call), Store.text(music, "id")));
        return view;
    }

    /** {musicId, page, rows}: the passed videos shot to the music, newest first. */
    private Object musicVideos(Call call) throws Fail {
        String musicId = call.need("musicId");
        List<JsonObject> videos = call.store.where("dynamics", row -> musicId.equals(Store.text(row, "musicId"))
                && ContentRoutes.AUDIT_PASSED.equals(Store.text(row, "auditState")));
        videos.sort(ContentRoutes.newestFirst());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject video : videos) {
            views.add(ContentRoutes.view(call, video, null));
        }
        return call.rows(views);
    }

    /** Whether the user keeps the music (the favourites of the mine routes, table collects). */
    private static boolean collected(Store store, String userId, String musicId) {
        return userId != null && !store.where("collects", row -> userId.equals(Store.text(row, "userId"))
                && musicId.equals(Store.text(row, "linkId"))).isEmpty();
    }
}
