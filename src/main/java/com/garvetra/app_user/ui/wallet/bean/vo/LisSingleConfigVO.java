/*
 * Serializable holder for one configuration entry: a description, a numeric value, and a main and
 * a sub code, exposed through plain getters and setters. toString prints every field and wraps the
 * numeric value in quotes like the strings.
 */
package com.garvetra.app_user.ui.wallet.bean.vo;

import java.io.Serializable;

public class LisSingleConfigVO implements Serializable {

    private String bizDesc;
    /**
     * Primitive double, so an entry whose value was never set reads as 0.0 rather than null.
     */
    private double dictDatacol;
    private String mainCode;
    private String subCode;


    @Override
    public String toString() {
        return "LisSingleConfigDTO{" +
                "bizDesc='" + bizDesc + '\'' +
                ", dictDatacol='" + dictDatacol + '\'' +
                ", mainCode='" + mainCode + '\'' +
                ", subCode='" + subCode + '\'' +
                '}';
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public double getDictDatacol() {
        return dictDatacol;
    }

    public void setDictDatacol(double dictDatacol) {
        this.dictDatacol = dictDatacol;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
