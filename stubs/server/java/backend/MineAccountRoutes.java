// Part of the backend stand-in (see Backend): the account as the older (Gen A) screens use it.
// SMS codes (printed, as a gateway would deliver them; table smsCodes, smsType "mls<n>"),
// registering with a password (kept hashed), resetting and changing it, the payment password
// (users.payPassword, which the mall checks), real-name
// verification (the ID number's own checksum is all that can be checked here), the Alipay payee
// account, the profile (users: avatar, nickName, sex, birthday, city, description,
// backgroundImage), image uploads (kept by the Store and served under /files/), delivery
// addresses (addresses), interests (categories from seed-mine.json; userCategories), invitation
// codes (users.invitationCode, users.inviterId) and the platform texts (sysParams, notices).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MineAccountRoutes implements Routes {
    static final int SMS_REGISTER = 1;
    static final int SMS_FORGET_PASSWORD = 2;
    static final int SMS_UPDATE_PASSWORD = 4;
    static final int SMS_BIND_ALIPAY = 5;
    static final int SMS_BIND_BANK = 6;
    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000;
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend backend) {
        MineRoutes.loadSeed(backend.store());
        backend.route("mlsUser/account/sendSms", this::sendSms);
        backend.route("mlsUser/account/register", this::registerUser);
        backend.route("mlsUser/account/findPwd", this::findPassword);
        backend.route("mlsUser/account/updatePwd", this::updatePassword);
        backend.route("mlsUser/account/updatePayPwd", this::updatePayPassword);
        backend.route("mlsUser/account/authIdentity", this::authIdentity);
        backend.route("mlsUser/account/bindAliAccount", this::bindAlipay);
        backend.route("mlsUser/account/reBindAliAccount", this::unbindAlipay);
        backend.route("mlsUser/user/userDetailInfo", call -> detail(call.store, call.user()));
        backend.route("user/userBasicInfo", call -> detail(call.store, call.user()));
        backend.route("mlsUser/user/edit", this::editProfile);
        backend.route("mlsUser/user/editUserBackgroundImg", this::editBackground);
        backend.route("mlsPlatform/common/fileUpload", this::upload);
        backend.route("mlsPlatform/common/multiUpload", this::uploadMany);
        backend.route("mlsMetadata/sysParam/getParam", this::sysParam);
        backend.route("mlsMetadata/notice/description", this::inviteNotice);

        backend.route("mlsUser/userReceiveAddress/listAddress", this::addresses);
        backend.route("mlsUser/userReceiveAddress/editAddress", this::editAddress);
        backend.route("mlsUser/userReceiveAddress/removeAddress", this::removeAddress);
        backend.route("mlsUser/userReceiveAddress/setDefault", this::setDefaultAddress);
        backend.route("mlsUser/userReceiveAddress/getDefaultAddress", this::defaultAddress);
        backend.route("mlsUser/userReceiveAddress/getSpecifiedAddress", this::defaultAddress);

        backend.route("mlsMetadata/commonCategory/hobbyList", call -> categories(call, "hobby"));
        backend.route("mlsMetadata/commonCategory/industryList", call -> categories(call, "industry"));
        backend.route("mlsUser/userSelectCategory/setCategory", this::setCategories);
        backend.route("mlsUser/userSelectCategory/userHobbies", this::myHobbies);

        backend.route("mlsUser/user/invitationCode", this::myInvitationCode);
        backend.route("mlsUser/user/invitation", this::myInviter);
        backend.route("mlsUser/user/invitation/", this::myInvitees);
        backend.route("mlsUser/user/addInvitation", this::addInviter);
    }

    // ---- SMS codes and passwords ----

    /** {phone, smsType}: a six-digit code for the phone and purpose, replacing an earlier one. */
    private Object sendSms(Call call) throws Fail {
        String phone = call.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw Fail.of("手机号格式不正确");
        }
        int type = call.integer("smsType", 0);
        boolean registered = call.store.first("users", "phone", phone) != null;
        if (type == SMS_REGISTER && registered) {
            throw Fail.of("该手机号已注册");
        }
        if ((type == SMS_FORGET_PASSWORD || type == SMS_UPDATE_PASSWORD) && !registered) {
            throw Fail.of("该手机号未注册");
        }
        if (type == SMS_BIND_ALIPAY || type == SMS_BIND_BANK) {
            call.userId();
        }
        String smsType = "mls" + type;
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

    /** Takes the code sent to the phone for the purpose; refused when wrong or too old. */
    static void useCode(Store store, String phone, int type, String code) throws Fail {
        JsonObject sent = store.where("smsCodes", row -> phone.equals(Store.text(row, "phone"))
                && ("mls" + type).equals(Store.text(row, "smsType"))).stream().findFirst().orElse(null);
        if (sent == null || code == null || !code.trim().equals(Store.text(sent, "code"))) {
            throw Fail.of("验证码错误");
        }
        store.table("smsCodes").remove(sent);
        if (System.currentTimeMillis() - sent.get("sentAt").getAsLong() > CODE_LIFETIME_MILLIS) {
            throw Fail.of("验证码已过期，请重新获取");
        }
    }

    /** {phone, password, code, inviteKey?}: a new account for the phone. */
    private Object registerUser(Call call) throws Fail {
        String phone = call.need("phone");
        String password = call.need("password");
        if (call.store.first("users", "phone", phone) != null) {
            throw Fail.of("该手机号已注册");
        }
        JsonObject inviter = null;
        String inviteKey = call.str("inviteKey");
        if (inviteKey != null && !inviteKey.trim().isEmpty()) {
            inviter = call.store.first("users", "invitationCode", inviteKey.trim().toUpperCase());
            if (inviter == null) {
                throw Fail.of("邀请码不存在");
            }
        }
        useCode(call.store, phone, SMS_REGISTER, call.str("code"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", call.store.nextId());
        user.addProperty("phone", phone);
        user.addProperty("nickName", "用户" + phone.substring(7));
        user.addProperty("avatar", "");
        user.addProperty("sex", "0");
        user.addProperty("description", "");
        user.addProperty("userType", "1");
        user.addProperty("marketFlag", "0");
        user.addProperty("userSign", UUID.randomUUID().toString().replace("-", ""));
        setPassword(user, "password", password);
        if (inviter != null) {
            user.addProperty("inviterId", Store.text(inviter, "userId"));
        }
        call.store.insert("users", user);
        return null;
    }

    /** {phone, password, code}: a new login password after the code sent to the phone. */
    private Object findPassword(Call call) throws Fail {
        String phone = call.need("phone");
        JsonObject user = call.store.first("users", "phone", phone);
        if (user == null) {
            throw Fail.of("该手机号未注册");
        }
        String password = call.need("password");
        useCode(call.store, phone, SMS_FORGET_PASSWORD, call.str("code"));
        setPassword(user, "password", password);
        return null;
    }

    /** {phone, code, password}: the logged-in user's new login password. */
    private Object updatePassword(Call call) throws Fail {
        JsonObject user = call.user();
        String phone = call.need("phone");
        if (!phone.equals(Store.text(user, "phone"))) {
            throw Fail.of("请使用绑定的手机号");
        }
        String password = call.need("password");
        useCode(call.store, phone, SMS_UPDATE_PASSWORD, call.str("code"));
        setPassword(user, "password", password);
        return null;
    }

    /**
     * {forgetPwd, originalPwd, newPwd, realName?, idCard?}: sets the payment password (at least six
     * characters), after the verified name and ID number (forgetPwd 1) or, when one is set, the
     * old one (forgetPwd 0).
     */
    private Object updatePayPassword(Call call) throws Fail {
        JsonObject user = call.user();
        String newPwd = call.need("newPwd");
        if (newPwd.length() < 6) {
            throw Fail.of("支付密码至少6位");
        }
        if (call.integer("forgetPwd", 0) == 1) {
            if (!"1".equals(Store.text(user, "completeAuth"))) {
                throw Fail.of("请先完成实名认证");
            }
            if (!String.valueOf(call.str("realName")).trim().equals(Store.text(user, "realName"))
                    || !String.valueOf(call.str("idCard")).trim().equalsIgnoreCase(Store.text(user, "idcard"))) {
                throw Fail.of("身份信息不正确");
            }
        } else if (user.has("payPassword") && !Store.text(user, "payPassword").equals(call.str("originalPwd"))) {
            throw Fail.of("原支付密码错误");
        }
        // Kept as given: the mall's payOrder compares the password it is sent with this field.
        user.addProperty("payPassword", newPwd);
        return null;
    }

    private void setPassword(JsonObject user, String field, String value) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        StringBuilder text = new StringBuilder();
        for (byte b : salt) {
            text.append(String.format("%02x", b));
        }
        user.addProperty(field + "Salt", text.toString());
        user.addProperty(field, hash(text.toString(), value));
    }

    private static String hash(String salt, String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + value).getBytes(StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder();
            for (byte b : digest) {
                text.append(String.format("%02x", b));
            }
            return text.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- real name, Alipay ----

    /**
     * {realName, idCard, frontIdCardImagePath, backIdCardImagePath}: verifies the user. No
     * identity service is reachable from here, so the ID number is checked by its own checksum.
     */
    private Object authIdentity(Call call) throws Fail {
        JsonObject user = call.user();
        if ("1".equals(Store.text(user, "completeAuth"))) {
            throw Fail.of("已完成实名认证");
        }
        String realName = call.need("realName");
        String idCard = call.need("idCard").toUpperCase();
        call.need("frontIdCardImagePath");
        call.need("backIdCardImagePath");
        if (!validIdCard(idCard)) {
            throw Fail.of("身份证号码不正确");
        }
        user.addProperty("realName", realName);
        user.addProperty("idcard", idCard);
        user.addProperty("frontIdCardImagePath", call.str("frontIdCardImagePath"));
        user.addProperty("backIdCardImagePath", call.str("backIdCardImagePath"));
        user.addProperty("completeAuth", "1");
        return null;
    }

    /** An 18-character resident ID number whose last character is its ISO 7064 check. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** {aliAccount, aliRealName, code}: the Alipay account withdrawals go to, in the verified name. */
    private Object bindAlipay(Call call) throws Fail {
        JsonObject user = call.user();
        if (!"1".equals(Store.text(user, "completeAuth"))) {
            throw Fail.of("请先完成实名认证");
        }
        String account = call.need("aliAccount");
        String name = call.need("aliRealName");
        if (!name.equals(Store.text(user, "realName"))) {
            throw Fail.of("支付宝姓名须与实名认证姓名一致");
        }
        useCode(call.store, Store.text(user, "phone"), SMS_BIND_ALIPAY, call.str("code"));
        user.addProperty("aliAccount", account);
        user.addProperty("aliRealName", name);
        user.addProperty("aliBind", "1");
        return null;
    }

    /** Lets go of the bound Alipay account, so another one can be bound. */
    private Object unbindAlipay(Call call) throws Fail {
        JsonObject user = call.user();
        if (!"1".equals(Store.text(user, "aliBind"))) {
            throw Fail.of("未绑定支付宝");
        }
        user.addProperty("aliBind", "0");
        user.remove("aliAccount");
        user.remove("aliRealName");
        return null;
    }

    // ---- the profile ----

    /** The user as the older screens read it (UserModel). */
    static JsonObject detail(Store store, JsonObject user) {
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", Store.text(user, "userId"));
        detail.addProperty("nickName", Store.text(user, "nickName"));
        detail.addProperty("avatar", Store.text(user, "avatar"));
        detail.addProperty("imagePath", Store.text(user, "avatar"));
        detail.addProperty("backgroundImage", Store.text(user, "backgroundImage"));
        detail.addProperty("phone", Store.text(user, "phone"));
        detail.addProperty("sex", number(Store.text(user, "sex")));
        detail.addProperty("birthday", Store.text(user, "birthday"));
        detail.addProperty("city", Store.text(user, "city"));
        detail.addProperty("description", Store.text(user, "description"));
        String realName = Store.text(user, "realName");
        detail.addProperty("realName", realName);
        String idCard = Store.text(user, "idcard");
        detail.addProperty("idcard", idCard == null ? null : idCard.substring(0, 3) + "***********" + idCard.substring(14));
        detail.addProperty("completeAuth", number(Store.text(user, "completeAuth")));
        detail.addProperty("setPayPwd", user.has("payPassword") ? 1 : 0);
        detail.addProperty("aliBind", number(Store.text(user, "aliBind")));
        detail.addProperty("aliAccount", Store.text(user, "aliAccount"));
        detail.addProperty("aliRealName", Store.text(user, "aliRealName"));
        detail.addProperty("wxKey", Store.text(user, "wxKey"));
        String me = Store.text(user, "userId");
        detail.addProperty("videoCount", store.where("dynamics", row -> me.equals(Store.text(row, "userId"))
                && ContentRoutes.TYPE_VIDEO.equals(Store.text(row, "dynamicType"))).size());
        detail.addProperty("articleCount", store.where("dynamics", row -> me.equals(Store.text(row, "userId"))
                && ContentRoutes.TYPE_ARTICLE.equals(Store.text(row, "dynamicType"))).size());
        return detail;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {imagePath?, nickName?, sex?, birthday?, city?, description?}: changes the fields given. */
    private Object editProfile(Call call) throws Fail {
        JsonObject user = call.user();
        String nickName = call.str("nickName");
        if (nickName != null && nickName.trim().isEmpty()) {
            throw Fail.of("昵称不能为空");
        }
        String[][] fields = {{"imagePath", "avatar"}, {"nickName", "nickName"}, {"sex", "sex"},
                {"birthday", "birthday"}, {"city", "city"}, {"description", "description"}};
        for (String[] field : fields) {
            String value = call.str(field[0]);
            if (value != null) {
                user.addProperty(field[1], value.trim());
            }
        }
        return null;
    }

    /** ?imagePath: the picture behind the user's profile. */
    private Object editBackground(Call call) throws Fail {
        JsonObject user = call.user();
        user.addProperty("backgroundImage", call.need("imagePath"));
        return null;
    }

    /** Multipart {file, type}: keeps the picture; answers where it is served. */
    private Object upload(Call call) throws Fail {
        call.userId();
        List<Call.Upload> files = call.files.get("file");
        if (files == null || files.isEmpty()) {
            throw Fail.of("请选择文件");
        }
        return uploaded(call, files.get(0));
    }

    /** Multipart {file, file, ...}: keeps the pictures; answers where each is served. */
    private Object uploadMany(Call call) throws Fail {
        call.userId();
        List<Call.Upload> files = call.files.get("file");
        if (files == null || files.isEmpty()) {
            throw Fail.of("请选择文件");
        }
        JsonArray list = new JsonArray();
        for (Call.Upload file : files) {
            list.add(uploaded(call, file));
        }
        return list;
    }

    private static JsonObject uploaded(Call call, Call.Upload file) {
        String url = call.store.putFile(call.backend, file);
        JsonObject image = new JsonObject();
        image.addProperty("accessPath", url);
        image.addProperty("fileName", file.filename);
        image.addProperty("size", file.bytes.length);
        return image;
    }

    /** {code}: a platform page (agreements, policies), its address in descriptions. */
    private Object sysParam(Call call) throws Fail {
        JsonObject param = call.store.first("sysParams", "code", call.need("code"));
        if (param == null) {
            throw Fail.of("参数不存在");
        }
        return param;
    }

    /** The invitation rules. */
    private Object inviteNotice(Call call) throws Fail {
        JsonObject notice = call.store.first("notices", "code", "invitation");
        if (notice == null) {
            throw Fail.of("暂无说明");
        }
        return notice;
    }

    // ---- delivery addresses ----

    /** The caller's addresses, the default first. */
    private Object addresses(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> rows = call.store.where("addresses", row -> me.equals(Store.text(row, "userId")));
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject row : rows) {
            if ("1".equals(Store.text(row, "defaultFlag"))) {
                sorted.add(0, row);
            } else {
                sorted.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : sorted) {
            list.add(row.deepCopy());
        }
        return list;
    }

    /**
     * {id ("" for a new one), receiveName, receivePhone, provinceName, cityName, areaName, address,
     * defaultFlag}: adds or changes an address; a default one takes the place of the old default.
     */
    private Object editAddress(Call call) throws Fail {
        String me = call.userId();
        String id = call.str("id");
        JsonObject address;
        if (id == null || id.isEmpty()) {
            address = new JsonObject();
            address.addProperty("userId", me);
        } else {
            address = myAddress(call, id);
        }
        String phone = call.need("receivePhone");
        if (!phone.matches("1\\d{10}")) {
            throw Fail.of("手机号格式不正确");
        }
        address.addProperty("receiveName", call.need("receiveName"));
        address.addProperty("receivePhone", phone);
        address.addProperty("provinceName", call.need("provinceName"));
        address.addProperty("cityName", call.need("cityName"));
        address.addProperty("areaName", call.need("areaName"));
        address.addProperty("address", call.need("address"));
        boolean makeDefault = "1".equals(call.str("defaultFlag"));
        if (makeDefault) {
            clearDefault(call.store, me);
        }
        address.addProperty("defaultFlag", makeDefault ? 1 : 0);
        if (id == null || id.isEmpty()) {
            call.store.insert("addresses", address);
        }
        return address.deepCopy();
    }

    /** {id}: removes one of the caller's addresses. */
    private Object removeAddress(Call call) throws Fail {
        JsonObject address = myAddress(call, call.need("id"));
        call.store.delete("addresses", row -> row == address);
        return null;
    }

    /** {id}: makes the address the caller's default. */
    private Object setDefaultAddress(Call call) throws Fail {
        JsonObject address = myAddress(call, call.need("id"));
        clearDefault(call.store, Store.text(address, "userId"));
        address.addProperty("defaultFlag", 1);
        return null;
    }

    /** The caller's default address, or none. */
    private Object defaultAddress(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> rows = call.store.where("addresses", row -> me.equals(Store.text(row, "userId"))
                && "1".equals(Store.text(row, "defaultFlag")));
        return rows.isEmpty() ? null : rows.get(0).deepCopy();
    }

    private static void clearDefault(Store store, String userId) {
        for (JsonObject row : store.where("addresses", row -> userId.equals(Store.text(row, "userId")))) {
            row.addProperty("defaultFlag", 0);
        }
    }

    private static JsonObject myAddress(Call call, String id) throws Fail {
        String me = call.userId();
        JsonObject address = call.store.first("addresses", "id", id);
        if (address == null || !me.equals(Store.text(address, "userId"))) {
            throw Fail.of("地址不存在");
        }
        return address;
    }

    // ---- interests ----

    /** The platform's categories of the kind (hobby or industry), marked when the caller chose them. */
    private Object categories(Call call, String kind) {
        JsonObject me = call.userOrNull();
        List<String> chosen = me == null ? new ArrayList<>() : chosen(call.store, Store.text(me, "userId"), kind);
        JsonArray list = new JsonArray();
        for (JsonObject category : call.store.where("categories", row -> kind.equals(Store.text(row, "type")))) {
            JsonObject item = category.deepCopy();
            item.addProperty("checked", chosen.contains(Store.text(category, "id")));
            list.add(item);
        }
        return list;
    }

    /** {hobby, industry}: the caller's choices, ids joined by commas (an empty one leaves that kind as it was). */
    private Object setCategories(Call call) throws Fail {
        String me = call.userId();
        String hobby = call.str("hobby") == null ? "" : call.str("hobby");
        String industry = call.str("industry") == null ? "" : call.str("industry");
        if (hobby.trim().isEmpty() && industry.trim().isEmpty()) {
            throw Fail.of("请选择兴趣");
        }
        String[][] kinds = {{"hobby", hobby}, {"industry", industry}};
        for (String[] kind : kinds) {
            if (kind[1].trim().isEmpty()) {
                continue;
            }
            call.store.delete("userCategories", row -> me.equals(Store.text(row, "userId")) && kind[0].equals(Store.text(row, "type")));
            for (String id : kind[1].split(",")) {
                JsonObject category = call.store.first("categories", "id", id.trim());
                if (category == null || !kind[0].equals(Store.text(category, "type"))) {
                    throw Fail.of("兴趣不存在: " + id);
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("type", kind[0]);
                row.addProperty("categoryId", id.trim());
                call.store.insert("userCategories", row);
            }
        }
        return null;
    }

    /** ?type: the categories the caller chose (hobbies). */
    private Object myHobbies(Call call) throws Fail {
        String me = call.userId();
        JsonArray list = new JsonArray();
        for (String id : chosen(call.store, me, "hobby")) {
            JsonObject category = call.store.first("categories", "id", id);
            if (category != null) {
                list.add(category.deepCopy());
            }
        }
        return list;
    }

    private static List<String> chosen(Store store, String userId, String kind) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : store.where("userCategories", row -> userId.equals(Store.text(row, "userId"))
                && kind.equals(Store.text(row, "type")))) {
            ids.add(Store.text(row, "categoryId"));
        }
        return ids;
    }

    // ---- invitations ----

    /** The caller's own invitation code (made on first use) and name. */
    private Object myInvitationCode(Call call) throws Fail {
        JsonObject user = call.user();
        JsonObject code = new JsonObject();
        code.addProperty("invitationCode", invitationCode(call.store, user));
        code.addProperty("nickName", Store.text(user, "nickName"));
        return code;
    }

    private String invitationCode(Store store, JsonObject user) {
        String code = Store.text(user, "invitationCode");
        while (code == null) {
            StringBuilder made = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                made.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
            }
            if (store.first("users", "invitationCode", made.toString()) == null) {
                code = made.toString();
                user.addProperty("invitationCode", code);
            }
        }
        return code;
    }

    /** Who invited the caller, or none. */
    private Object myInviter(Call call) throws Fail {
        JsonObject user = call.user();
        JsonObject inviter = call.store.first("users", "userId", Store.text(user, "inviterId"));
        return inviter == null ? null : invitee(call.store, inviter);
    }

    private JsonObject invitee(Store store, JsonObject user) {
        JsonObject view = new JsonObject();
        view.addProperty("userId", Store.text(user, "userId"));
        view.addProperty("avatar", Store.text(user, "avatar"));
        view.addProperty("nickName", Store.text(user, "nickName"));
        view.addProperty("invitationCode", invitationCode(store, user));
        return view;
    }

    /** /1: the users the caller invited; /2: the users they invited in turn. */
    private Object myInvitees(Call call) throws Fail {
        String me = call.userId();
        List<JsonObject> direct = call.store.where("users", row -> me.equals(Store.text(row, "inviterId")));
        List<JsonObject> shown = direct;
        if ("2".equals(call.rest)) {
            shown = new ArrayList<>();
            for (JsonObject user : direct) {
                shown.addAll(call.store.where("users", row -> Store.text(user, "userId").equals(Store.text(row, "inviterId"))));
            }
        } else if (!"1".equals(call.rest)) {
            throw Fail.of("接口不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject user : shown) {
            list.add(invitee(call.store, user));
        }
        return list;
    }

    /** {invitationCode}: records who invited the caller, once. */
    private Object addInviter(Call call) throws Fail {
        JsonObject user = call.user();
        if (Store.text(user, "inviterId") != null) {
            throw Fail.of("已填写过邀请码");
        }
        JsonObject inviter = call.store.first("users", "invitationCode", call.need("invitationCode").toUpperCase());
        if (inviter == null) {
            throw Fail.of("邀请码不存在");
        }
        String me = Store.text(user, "userId");
        for (JsonObject up = inviter; up != null; up = call.store.first("users", "userId", Store.text(up, "inviterId"))) {
            if (me.equals(Store.text(up, "userId"))) {
                throw Fail.of("不能填写自己或自己邀请的人的邀请码");
            }
        }
        user.addProperty("inviterId", Store.text(inviter, "userId"));
        return invitee(call.store, inviter);
    }
}
