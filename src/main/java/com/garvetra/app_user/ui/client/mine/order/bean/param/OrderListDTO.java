/*
 * Holds the search keyword and status filter for an order list request, on top of the paging
 * values inherited from BaseListDTO, and turns them into a URL query string. getParam reads page
 * and rows through the inherited getters, so those must be set before it is called.
 */
package com.garvetra.app_user.ui.client.mine.order.bean.param;

import com.wb.base.bean.param.BaseListDTO;
import com.sytelio.basic.util.Utils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OrderListDTO extends BaseListDTO implements Serializable {
    private String searchName;//订单号 商户名
    private int status;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**拼接请求参数
     * page=1&row=10
     */
    public String getParam(){
        // The result begins with '?', so it can be appended straight to a path; e.g. page 1, rows
        // 10, status 0 and searchName "a b" give ?page=1&row=10&status=0&searchName=a+b.
        StringBuffer param = new StringBuffer("?");
        // 分页
        param.append("page=");
        param.append(getPage());
        param.append("&row=");
        param.append(getRows());
        param.append("&status=");
        param.append(status);
        param.append("&searchName=");
        try {
            // searchName goes through Utils.noNull and then URLEncoder, which form-encodes it
            // (spaces become '+', other reserved or non-ASCII characters become UTF-8 percent
            // escapes) so it cannot split the query.
            param.append(URLEncoder.encode(Utils.noNull(searchName), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return param.toString();
    }


    /**
     * Prints only this class's two fields, not the inherited paging values.
     */
    @Override
    public String toString() {
        return "OrderListDTO{" +
                "searchName='" + searchName + '\'' +
                ", status=" + status +
                '}';
    }
}
