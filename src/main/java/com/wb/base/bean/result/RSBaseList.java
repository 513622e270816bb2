package com.wb.base.bean.result;

import java.util.List;

/**
 * A reply envelope whose data is a list (one page of a Gen A list).
 */
public class RSBaseList<T> extends RSBase<List<T>> {

    /**
     * Declared here so that a raw RSBaseList still hands back a List.
     */
    @Override
    public List<T> getData() {
        return super.getData();
    }
}
