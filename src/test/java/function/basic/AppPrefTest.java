/*
 * Writes a boolean, a token string, an integer and a parsed credentials bean through one AppPref
 * instance. It reads them back through a second instance on the same application, so the values
 * must come from storage the instances share, not from the first one's fields. Before any write it
 * checks the defaults of the first-start flag, the camera choice and the credentials bean.
 */
package function.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import function.bean.ImageOssBean;
import function.utils.JSONUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * AppPref keeps settings and the upload credentials across instances, with its defaults before
 * anything is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrefTest {

    @Test
    public void savedValuesAreReadBackByANewInstance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPref pref = new AppPref(app);
        assertFalse(pref.isFirstStart());
        assertTrue(pref.isFrontCamera());
        // With nothing saved the credentials bean is null, not an empty object.
        assertNull(pref.getOssTokenBean());

        pref.saveFirstStart(true);
        pref.saveUserToken("token-1");
        pref.saveShopStatus(3);
        // Built from a JSON object whose keys match the getters checked after the reload.
        ImageOssBean oss = JSONUtils.getObject(new JSONObject(
                "{\"accessKeyId\":\"id\",\"accessKeySecret\":\"secret\",\"securityToken\":\"st\",\"bucketName\":\"b\"}"),
                ImageOssBean.class);
        pref.saveOssTokenBean(oss);

        AppPref again = new AppPref(app);
        assertTrue(again.isFirstStart());
        assertEquals("token-1", again.getUserToken());
        // getShopStatus returns a boxed Integer, hence the comparison with Integer.valueOf.
        assertEquals(Integer.valueOf(3), again.getShopStatus());
        assertEquals("secret", again.getOssTokenBean().getAccessKeySecret());
        assertEquals("b", again.getOssTokenBean().getBucketName());
    }
}
