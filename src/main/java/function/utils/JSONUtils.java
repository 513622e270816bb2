package function.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads values out of org.json objects without throwing, and maps JSON to model classes with
 * Gson. Whatever is missing, null or of the wrong kind gives the default (or null / an empty
 * list where there is no default).
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();
    private static final Gson PRETTY_GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The model read from JSON text; null for null, blank or malformed text.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The object as JSON text, indented when pretty is true.
     */
    public static String toJson(Object obj, boolean pretty) {
        return (pretty ? PRETTY_GSON : GSON).toJson(obj);
    }

    public static <T> T getObject(JSONObject json, Class<T> cls) {
        return json == null ? null : fromJson(json.toString(), cls);
    }

    /**
     * One model per array element, in order. Null or unreadable elements are left out; a null
     * array gives an empty list.
     */
    public static <T> ArrayList<T> getObjectList(JSONArray array, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item == null || item == JSONObject.NULL) {
                continue;
            }
            T value;
            if (cls == String.class && !(item instanceof JSONObject) && !(item instanceof JSONArray)) {
                value = cls.cast(item.toString());
            } else {
                value = fromJson(item.toString(), cls);
            }
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * The array under key; text holding a JSON array is read too.
     */
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        Object value = opt(json, key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            try {
                return new JSONArray((String) value);
            } catch (JSONException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * The object under key; any other value (text included) gives the default.
     */
    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        Object value = opt(json, key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return defaultValue;
    }

    /**
     * The value under key as text ("" when there is none); numbers and booleans are written out.
     */
    public static String getString(JSONObject json, String key) {
        return getString(json, key, "");
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        Object value = opt(json, key);
        return value == null ? defaultValue : value.toString();
    }

    /**
     * The number under key as an int (text such as "12" is read, decimals are cut off).
     */
    public static Integer getInt(JSONObject json, String key, Integer defaultValue) {
        if (opt(json, key) == null) {
            return defaultValue;
        }
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * The boolean under key (the text "true" or "false" is read too).
     */
    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        if (opt(json, key) == null) {
            return defaultValue;
        }
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * The value under key, or null when the object is null, the key is missing or holds null.
     */
    private static Object opt(JSONObject json, String key) {
        if (json == null || key == null) {
            return null;
        }
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
