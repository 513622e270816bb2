/*
 * Contract for preparing index-bar data. Each step takes a list of BaseIndexPinyinEntity and
 * returns the helper itself, so convert, sortSourceDatas, fillInexTag and getSortedIndexDatas can
 * be chained in one expression.
 */
package com.wb.base.view.suspension;

import java.util.List;

public interface IIndexBarDataHelper {
    /**
     * 返回tag
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinEntity> sourceDatas, List<String> mDatas);

    /***
     * 转换成拼音
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinEntity> mDatas);

    /**
     * 排序资源
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinEntity> mDatas);

    /**
     * 填充Tag
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinEntity> mDatas);
}
