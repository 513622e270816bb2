package com.wb.base.util;

import android.text.InputFilter;

/**
 * 限制输入的字符数（按 length() 计，与页面上的 "n/最大数" 计数一致）
 */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {

    public MaxTextLengthFilter(int max) {
        super(max);
    }
}
