/*
 * A list item for an alphabet index: subclasses supply the text to sort on, and the index helper
 * fills in the sort key and the index letter used to group items.
 */
package com.wb.base.view.suspension;

/**
 * 可按字母索引的列表项：getTarget() 给出用来排序和归类的文字，
 * IndexBar 据此填入拼音（大写）和所属索引字母
 */
public abstract class BaseIndexPinyinEntity {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /**
     * 需要转换成拼音并排序的字段
     */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
