// Stand-in for NoHttp's (com.yanzhenjie.nohttp) Headers: response header names with their values.
package com.yanzhenjie.nohttp;

import java.util.LinkedHashMap;
import java.util.List;

public class Headers extends LinkedHashMap<String, List<String>> {
}
