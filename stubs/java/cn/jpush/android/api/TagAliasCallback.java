/*
 * Stands in for the push SDK's alias result callback (cn.jpush.android.api.TagAliasCallback).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
