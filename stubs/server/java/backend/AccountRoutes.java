// Part of the backend stand-in (see Backend): accounts. SMS codes (printed, as a gateway would
// deliver them), login, the profile and its changes, and the use limit. Tables: users, smsCodes,
// userAudits, limits; follows {userId, toUserId} and praises {toUserId} are read for the counts.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

public final class AccountRoutes implements Routes {
    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend backend) {
        backend.route("consumer/online/sendSms", this::sendSms);
        backend.route("consumer/online/login", this::login);
        backend.route("consumer/user/getUserInfo", this::getUserInfo);
        backend.route("consumer/user/addUserAudit", this::addUserAudit);
        backend.route("consumer/limit/isLimitUser", this::isLimitUser);
    }

    /** {phone, smsType}: makes a six-digit code for the phone, replacing an earlier one. */
    private Object sendSms(Call call) throws Fail {
        String phone = call.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw Fail.of("手机号格式不正确");
        }
        String smsType = String.valueOf(call.integer("smsType", 1));
        String code = String.format("%06d", random.nextInt(1000000));
        call.store.delete("smsCodes", row -> phone.equals(Store.text(row, "phone")) && smsType.equals(Store.text(row, "smsType")));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("smsType", smsType);
        row.addProperty("code", code);
        row.addProperty("sentAt", System.currentTimeMillis());
        call.store.insert("smsCodes", row);
        System.out.println("[SMS] " + phone + ": 您的验证码是" + code + "，5分钟内有效");
        return null;
    }

    /**
     * {account, code, loginType, deviceOs}. Type 1: phone + SMS code; an unknown phone gets a new
     * account. Type 3 (the carrier's one-click token) needs the carrier's gateway to tell the
     * number, which is not reachable from here, so it is refused.
     */
    private Object login(Call call) throws Fail {
        int loginType = call.integer("loginType", 0);
        if (loginType == 3) {
            throw Fail.of("本机号码认证失败，请使用验证码登录");
        }
        if (loginType != 1) {
            throw Fail.of("不支持的登录方式");
        }
        String phone = call.need("account");
        String code = call.str("code");
        JsonObject sent = call.store.where("smsCodes", row -> phone.equals(Store.text(row, "phone"))
                && "1".equals(Store.text(row, "smsType"))).stream().findFirst().orElse(null);
        if (sent == null || code == null || !code.trim().equals(Store.text(sent, "code"))) {
            throw Fail.of("验证码错误");
        }
        call.store.table("smsCodes").remove(sent);
        if (System.currentTimeMillis() - sent.get("sentAt").getAsLong() > CODE_LIFETIME_MILLIS) {
            throw Fail.of("验证码已过期，请重新获取");
        }
        JsonObject user = call.store.first("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", call.store.nextId());
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(7));
            user.addProperty("avatar", "");
            user.addProperty("sex", "0");
            user.addProperty("description", "");
            user.addProperty("userType", "1");
            user.addProperty("marketFlag", "0");
            user.addProperty("userSign", UUID.randomUUID().toString().replace("-", ""));
            call.store.insert("users", user);
        }
        JsonObject token = new JsonObject();
        token.addProperty("tokenValue", call.store.login(Store.text(user, "userId")));
        JsonObject info = new JsonObject();
        info.addProperty("userId", Store.text(user, "userId"));
        info.addProperty("nickName", Store.text(user, "nickName"));
        info.addProperty("photo", Store.text(user, "avatar"));
        info.addProperty("avatar", Store.text(user, "avatar"));
        info.addProperty("phone", phone);
        info.addProperty("userSign", Store.text(user, "userSign"));
        info.add("tokenInfo", token);
        return info;
    }

    /**
     * {toUserId?, toUserType}: the profile of toUserId (default: the caller) with its follow and
     * praise counts, and status = how the caller and that user follow each other (0 none,
     * 1 the caller follows, 2 followed by them, 3 both).
     */
    private Object getUserInfo(Call call) throws Fail {
        String me = call.userId();
        String userId = call.str("toUserId") != null ? call.str("toUserId") : me;
        JsonObject user = call.store.first("users", "userId", userId);
        if (user == null) {
            throw Fail.of("用户不存在");
        }
        boolean following = follows(call.store, me, userId);
        boolean followed = follows(call.store, userId, me);
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("userName", Store.text(user, "nickName"));
        info.addProperty("nickName", Store.text(user, "nickName"));
        info.addProperty("avatar", Store.text(user, "avatar"));
        info.addProperty("description", Store.text(user, "description"));
        info.addProperty("profile", Store.text(user, "description"));
        info.addProperty("sex", Store.text(user, "sex"));
        info.addProperty("account", me.equals(userId) ? Store.text(user, "phone") : null);
        info.addProperty("attentionCount", call.store.where("follows", row -> userId.equals(Store.text(row, "userId"))).size());
        info.addProperty("followsCount", call.store.where("follows", row -> userId.equals(Store.text(row, "toUserId"))).size());
        info.addProperty("praiseCount", call.store.where("praises", row -> userId.equals(Store.text(row, "toUserId"))).size());
        info.addProperty("userType", Store.text(user, "userType"));
        info.addProperty("status", me.equals(userId) ? "0" : following && followed ? "3" : following ? "1" : followed ? "2" : "0");
        info.addProperty("marketFlag", Store.text(user, "marketFlag"));
        info.addProperty("liveId", Store.text(user, "liveId"));
        info.addProperty("live", Store.text(user, "live"));
        return info;
    }

    private static boolean follows(Store store, String userId, String toUserId) {
        return !store.where("follows", row -> userId.equals(Store.text(row, "userId"))
                && toUserId.equals(Store.text(row, "toUserId"))).isEmpty();
    }

    /**
     * {type, content}: a profile change (1 avatar, 2 nickname, 3 introduction, 4 sex "1"/"2"). No
     * reviewer works here, so it is approved and applied at once, and kept in userAudits.
     */
    private Object addUserAudit(Call call) throws Fail {
        JsonObject user = call.user();
        String type = call.need("type");
        String content = call.str("content") == null ? "" : call.str("content").trim();
        String field;
        switch (type) {
            case "1":
                field = "avatar";
                break;
            case "2":
                field = "nickName";
                break;
            case "3":
                field = "description";
                break;
            case "4":
                field = "sex";
                break;
            default:
                throw Fail.of("不支持的修改类型");
        }
        if (content.isEmpty() && !"3".equals(type)) {
            throw Fail.of("修改内容不能为空");
        }
        if ("4".equals(type) && !content.equals("1") && !content.equals("2")) {
            throw Fail.of("性别不正确");
        }
        user.addProperty(field, content);
        JsonObject audit = new JsonObject();
        audit.addProperty("userId", Store.text(user, "userId"));
        audit.addProperty("type", type);
        audit.addProperty("content", content);
        audit.addProperty("status", "approved");
        audit.addProperty("createTime", System.currentTimeMillis());
        call.store.insert("userAudits", audit);
        return null;
    }

    /** Refused with the limit's message while the caller is in the limits table {userId, msg}. */
    private Object isLimitUser(Call call) throws Fail {
        JsonObject limit = call.store.first("limits", "userId", call.userId());
        if (limit != null) {
            String msg = Store.text(limit, "msg");
            throw Fail.of(msg == null || msg.isEmpty() ? "您的账号已被限制使用该功能" : msg);
        }
        return null;
    }
}
