/*
 * Callback taking two category names, a category id and a source string.
 */
package com.garvetra.app_user.adapter;

public interface ClassifyPopClickListener {
    void PopClick(String firstClassifyName , String secondClassifyName, String classifyId, String from);
}
