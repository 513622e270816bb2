package model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

import function.basic.AppPref;
import function.utils.JSONUtils;

/**
 * The login reply's user (consumer/online/login data) is read as the login screens read it and
 * kept in AppPref, where the profile readers (getUserInfo1) find id, name, IM signature and token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoBeanTest {

    @Test
    public void loginReplyIsKeptAsProfile() throws Exception {
        JSONObject data = new JSONObject("{\"userId\":\"10086\",\"nickName\":\"小王\",\"photo\":\"http://h/p.png\","
                + "\"phone\":\"13800000000\",\"userSign\":\"sig\",\"tokenInfo\":{\"tokenValue\":\"tk\"}}");
        UserInfoBean bean = JSONUtils.getObject(data, UserInfoBean.class);
        AppPref pref = new AppPref(RuntimeEnvironment.getApplication());
        pref.saveUserInfoV1(bean);

        UserInfoBean stored = pref.getUserInfo1();
        assertEquals("10086", stored.userId);
        assertEquals("小王", stored.getNickName());
        assertEquals("sig", stored.getUserSign());
        assertEquals("13800000000", stored.getPhone());
        assertEquals("tk", stored.tokenInfo.tokenValue);
    }
}
