package com.wb.base.bean.param;

import java.io.Serializable;

/**
 * Paging of a list request: page from 1, rows per page. A null rows is left out of the request.
 */
public class BaseListDTO implements Serializable {

    private int page = 1;
    private Integer rows = 10;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }
}
