/*
 * Prepares index data. The sort key is the trimmed, upper-cased target text, and the tag is its
 * first character when that is A-Z, or # otherwise. Sorting puts tagged items in key order with
 * all # items last, and sortSourceDatas runs both steps itself before sorting.
 */
package com.wb.base.view.suspension;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 索引数据处理：目标文字转大写作拼音，首字母 A-Z 为索引，其余归入 "#"（排在最后）
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    public static final String INDEX_OTHER = "#";

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinEntity> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinEntity entity : datas) {
            String target = entity.getTarget();
            // A null target becomes an empty key, so it is tagged # and the comparison below never
            // sees null.
            entity.setBaseIndexPinyin(target == null ? "" : target.trim().toUpperCase(Locale.ROOT));
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinEntity> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinEntity entity : datas) {
            String pinyin = entity.getBaseIndexPinyin();
            // An empty key uses a space, which falls outside A-Z. For example, " bob" gives key
            // BOB and tag B, while "1st" gives #.
            char first = pinyin == null || pinyin.isEmpty() ? ' ' : pinyin.charAt(0);
            entity.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : INDEX_OTHER);
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinEntity> datas) {
        if (datas == null) {
            return this;
        }
        convert(datas);
        fillInexTag(datas);
        // # items go after all others; within each group, keys compare by character code.
        Collections.sort(datas, (a, b) -> {
            boolean aOther = INDEX_OTHER.equals(a.getBaseIndexTag());
            boolean bOther = INDEX_OTHER.equals(b.getBaseIndexTag());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinEntity> sourceDatas, List<String> indexDatas) {
        if (sourceDatas == null) {
            return this;
        }
        for (BaseIndexPinyinEntity entity : sourceDatas) {
            String tag = entity.getBaseIndexTag();
            // Tags are added in order of first appearance, so sorted data yields letters in order
            // with # last.
            if (!indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
        return this;
    }
}
