/*
 * Adapts `JsonUtils` to the network layer's `IFromJson` contract. Parsing passes straight through.
 * Serialising unwraps the response: it keeps only the "data" object when that key is present, and
 * otherwise drops "header". `onJsonToMap` runs that unwrapping and then reads the result into a
 * `HashMap`.
 */
package com.wb.base.network;

import com.sytelio.basic.util.JsonUtils;
import com.sytelio.network.IFromJson;

import function.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FromJsonImpl implements IFromJson {

    @Override
    public <T> T onFromJson(String json, Type type) {
        return JsonUtils.object(json,type);
    }

    @Override
    public String onToJson(Object object) {
        String json = JsonUtils.string(object);
        //自己所需要解析的外层json节点
        JSONObject targetJsonObject = new JSONObject();
        // Any parse failure, or empty input, leaves `targetJsonObject` as a new empty object, so
        // the method returns "{}" instead of throwing.
        try {
            if(StringUtil.isNotEmpty(json)){
                JSONObject jsonObject = new JSONObject(json);
                if(!jsonObject.isNull("data")){
                    // If "data" is not a JSON object, `getJSONObject` throws and the result falls
                    // back to "{}".
                    targetJsonObject = jsonObject.getJSONObject("data");
                }else{
                    if (!jsonObject.isNull("header")) {
                        // For example, {"header":{...},"code":0} becomes {"code":0}.
                        jsonObject.remove("header");
                    }
                    targetJsonObject = jsonObject;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return targetJsonObject.toString();
    }

    @Override
    public Map<String, Object> onJsonToMap(Object object) {
        return JsonUtils.object(onToJson(object), HashMap.class);
    }
}
