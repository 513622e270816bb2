package com.sytelio.network;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Turns request objects into the body the server reads and server replies into the response type.
 */
public interface IFromJson {

    <T> T onFromJson(String json, Type type);

    String onToJson(Object object);

    Map<String, Object> onJsonToMap(Object object);
}
