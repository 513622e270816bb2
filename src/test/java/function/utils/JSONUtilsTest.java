/*
 * Checks JSONUtils' readers against org.json objects that hold strings where numbers are expected,
 * numbers where strings are expected, JSON null, missing keys and text that is not JSON. It also
 * checks the bean mapping on arrays with null and mistyped elements. In the cases shown, the
 * fallback argument each getter takes is what comes back for a missing or unreadable value.
 */
package function.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The JSON helpers on missing, null, mistyped and malformed input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSONUtilsTest {

    /**
     * Mapped bean with package-private fields only; the tests read them directly after mapping.
     */
    public static class Item {
        String name;
        int count;
    }

    @Test
    public void envelopeDataFallsBackToTheEnvelope() throws Exception {
        JSONObject objectData = new JSONObject("{\"code\":200,\"data\":{\"orderId\":\"7\"}}");
        // An object-valued data key is returned as that object, so orderId is read from inside it.
        assertEquals("7", JSONUtils.getString(JSONUtils.getJSONObject(objectData, "data", objectData), "orderId"));
        // A non-object data (here a string) leaves the envelope itself as the data object.
        JSONObject textData = new JSONObject("{\"code\":200,\"msg\":\"ok\",\"data\":\"1\"}");
        JSONObject data = JSONUtils.getJSONObject(textData, "data", textData);
        assertSame(textData, data);
        assertEquals("1", JSONUtils.getString(data, "data"));
        // JSON null under data also gives back the fallback.
        assertSame(textData, JSONUtils.getJSONObject(new JSONObject("{\"data\":null}"), "data", textData));
    }

    @Test
    public void valuesOnOddInput() throws Exception {
        JSONObject json = new JSONObject("{\"n\":\"12\",\"d\":3.9,\"b\":\"true\",\"x\":\"abc\",\"z\":null,\"arr\":\"[1,2]\"}");
        // A numeric string is parsed to 12.
        assertEquals(Integer.valueOf(12), JSONUtils.getInt(json, "n", 0));
        // The double 3.9 is truncated to 3, not rounded.
        assertEquals(Integer.valueOf(3), JSONUtils.getInt(json, "d", 0));
        // Non-numeric text gives the fallback.
        assertEquals(Integer.valueOf(-1), JSONUtils.getInt(json, "x", -1));
        // A null fallback is returned as null, which the boxed Integer return type allows.
        assertNull(JSONUtils.getInt(json, "missing", null));
        assertTrue(JSONUtils.getBoolean(json, "b", false));
        assertFalse(JSONUtils.getBoolean(null, "b", false));
        // JSON null reads as an empty string through the one-argument getString, but as the
        // fallback through the two-argument form.
        assertEquals("", JSONUtils.getString(json, "z"));
        assertNull(JSONUtils.getString(json, "z", null));
        assertEquals("3.9", JSONUtils.getString(json, "d"));
        // A string holding array text is parsed into a two-element array.
        assertEquals(2, JSONUtils.getJSONArray(json, "arr", null).length());
        // Text that is not an array gives the fallback.
        assertNull(JSONUtils.getJSONArray(json, "x", null));
        assertNull(JSONUtils.fromJson("{not json", Item.class));
        // Blank text maps to null.
        assertNull(JSONUtils.fromJson("  ", Item.class));
        assertNull(JSONUtils.getObject(null, Item.class));
    }

    @Test
    public void listsSkipNullAndUnreadableElements() throws Exception {
        JSONArray array = new JSONArray("[{\"name\":\"a\",\"count\":2},null,\"oops\",{\"name\":\"b\"}]");
        // Of the four elements, the null and the bare string are dropped, leaving two beans in
        // their original order.
        ArrayList<Item> items = JSONUtils.getObjectList(array, Item.class);
        assertEquals(2, items.size());
        assertEquals("a", items.get(0).name);
        assertEquals(2, items.get(0).count);
        assertEquals("b", items.get(1).name);
        // A null array gives an empty list, not null.
        assertEquals(0, JSONUtils.getObjectList(null, Item.class).size());
        // For String targets, scalars become text, so 5 becomes "5", while the object element is
        // dropped, leaving two entries.
        ArrayList<String> tags = JSONUtils.getObjectList(new JSONArray("[\"x\",5,{\"k\":1}]"), String.class);
        assertEquals("x", tags.get(0));
        assertEquals("5", tags.get(1));
        assertEquals(2, tags.size());
    }
}
