/*
 * Holds one store's record as plain mutable properties, together with two attached lists: cart
 * entries (ShopCarModel, from this same package) and shipping entries (ShipModel). Almost every
 * attribute is a String, including the fields named for ids, money and times. store_collect is the
 * only int. Every accessor reads or writes its field directly, with no checks, conversion or
 * copying, so callers must do their own parsing and validation. The class is Serializable, so Java
 * serialization of an instance succeeds only if the list elements are serializable too.
 */
package com.garvetra.app_user.ui.client.shop.model;

import com.garvetra.app_user.bean.ShipModel;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreModel implements Serializable {
    /**
     * Reference fields start as null and stay null until their setter runs, so any getter can
     * return null for an attribute that was never filled in.
     */
    private String store_slide_url;
    private String store_sort;
    private String store_free_time;
    private String store_avatar;
    private String store_desccredit;
    private String store_domain;
    private String store_rebate_paytime;
    private String seller_name;
    private String store_workingtime;
    private String deposit_icon;
    private String deleted;
    private String city_id;
    private String pending_money;
    private String store_banner;
    private String store_servicecredit;
    private String seo_description;
    private String store_name;
    private String store_sales;
    private String certified;
    private String store_theme;
    private String store_printdesc;
    /**
     * store_money, pending_money and store_free_price are held as text. Comparing or summing them
     * needs a parse first, and an empty or non-numeric value will fail that parse.
     */
    private String store_money;
    private String store_close_info;
    private String grade_id;
    private String store_qq;
    private String store_zy;
    private String store_deliverycredit;
    private String deliver_region;
    private String company_name;
    private String store_end_time;
    private String two_hour;
    private String store_decoration_switch;
    private String ensure;
    private String store_aftersales;
    private String store_logo;
    private String store_id;
    private String cod;
    private String store_decoration_only;
    private String seo_keywords;
    private String store_aliwangwang;
    private String user_name;
    private String store_presales;
    private String store_state;
    private String store_credit;
    private String mb_slide_url;
    private String store_address;
    private String sc_id;
    private String goods_examine;
    private String deposit;
    private String store_phone;
    private String bind_all_gc;
    private String qitian;
    private String store_zip;
    private String user_id;
    private String province_id;
    private String store_time;
    private String store_free_price;
    private String store_recommend;
    private String is_own_shop;
    private String mb_slide;
    private String returned;
    private String district;
    private String store_slide;
    /**
     * This is the only primitive field. It defaults to 0 rather than null, so an unset count and a
     * real zero look the same to readers.
     */
    private int store_collect;

    /**
     * Starts as null. Code that loops over it should check for null first.
     */
    private ArrayList<ShopCarModel> cartList;
    /**
     * Defaults to null, like cartList. The two lists are independent, so setting one leaves the
     * other untouched.
     */
    private ArrayList<ShipModel> shippingList;

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * model's list.
     */
    public ArrayList<ShipModel> getShippingList() {
        return shippingList;
    }

    /**
     * Keeps the caller's list object as it is. Later changes the caller makes to that list show up
     * here, and passing null clears it.
     */
    public void setShippingList(ArrayList<ShipModel> shippingList) {
        this.shippingList = shippingList;
    }

    /**
     * Like getShippingList, this hands out the live list rather than a copy. It returns null if
     * setCartList was never called.
     */
    public ArrayList<ShopCarModel> getCartList() {
        return cartList;
    }

    /**
     * Replaces the whole cart list in one step. The previous list is neither merged nor cleared,
     * only dropped from this model.
     */
    public void setCartList(ArrayList<ShopCarModel> cartList) {
        this.cartList = cartList;
    }

    /**
     * Setters like this one store the argument unchanged. There is no trimming and no format
     * check, and an empty string stays distinct from null.
     */
    public void setStore_slide_url(String store_slide_url) {
        this.store_slide_url = store_slide_url;
    }

    public void setStore_banner(String store_banner) {
        this.store_banner = store_banner;
    }

    public void setStore_printdesc(String store_printdesc) {
        this.store_printdesc = store_printdesc;
    }

    public void setStore_zy(String store_zy) {
        this.store_zy = store_zy;
    }

    public void setStore_decoration_switch(String store_decoration_switch) {
        this.store_decoration_switch = store_decoration_switch;
    }

    public void setStore_decoration_only(String store_decoration_only) {
        this.store_decoration_only = store_decoration_only;
    }

    public void setStore_workingtime(String store_workingtime) {
        this.store_workingtime = store_workingtime;
    }

    public void setStore_theme(String store_theme) {
        this.store_theme = store_theme;
    }

    /**
     * Any int is accepted, including negative values. Nothing bounds the count.
     */
    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    /**
     * two_hour is kept as whatever text is passed. Nothing in this class interprets its value.
     */
    public void setTwo_hour(String two_hour) {
        this.two_hour = two_hour;
    }


    public void setStore_time(String store_time) {
        this.store_time = store_time;
    }


    public void setSeo_description(String seo_description) {
        this.seo_description = seo_description;
    }


    public void setStore_domain(String store_domain) {
        this.store_domain = store_domain;
    }


    public void setDeposit_icon(String deposit_icon) {
        this.deposit_icon = deposit_icon;
    }


    /**
     * The price arrives as a String and is stored without parsing. A malformed amount is only
     * noticed by whoever converts it later.
     */
    public void setStore_free_price(String store_free_price) {
        this.store_free_price = store_free_price;
    }


    public void setStore_zip(String store_zip) {
        this.store_zip = store_zip;
    }

    public void setMb_slide(String mb_slide) {
        this.mb_slide = mb_slide;
    }

    public void setEnsure(String ensure) {
        this.ensure = ensure;
    }


    public void setStore_aftersales(String store_aftersales) {
        this.store_aftersales = store_aftersales;
    }


    public void setDeliver_region(String deliver_region) {
        this.deliver_region = deliver_region;
    }


    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }


    /**
     * qitian, like the other String fields, is stored verbatim.
     */
    public void setQitian(String qitian) {
        this.qitian = qitian;
    }


    public void setStore_rebate_paytime(String store_rebate_paytime) {
        this.store_rebate_paytime = store_rebate_paytime;
    }


    public void setStore_recommend(String store_recommend) {
        this.store_recommend = store_recommend;
    }


    public void setStore_servicecredit(String store_servicecredit) {
        this.store_servicecredit = store_servicecredit;
    }


    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }


    public void setDistrict(String district) {
        this.district = district;
    }


    public void setStore_close_info(String store_close_info) {
        this.store_close_info = store_close_info;
    }


    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }


    public void setStore_deliverycredit(String store_deliverycredit) {
        this.store_deliverycredit = store_deliverycredit;
    }


    public void setPending_money(String pending_money) {
        this.pending_money = pending_money;
    }


    public void setStore_slide(String store_slide) {
        this.store_slide = store_slide;
    }


    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }


    public void setSeo_keywords(String seo_keywords) {
        this.seo_keywords = seo_keywords;
    }


    /**
     * store_state is free text here. No set of allowed values is enforced.
     */
    public void setStore_state(String store_state) {
        this.store_state = store_state;
    }


    public void setStore_free_time(String store_free_time) {
        this.store_free_time = store_free_time;
    }


    public void setStore_presales(String store_presales) {
        this.store_presales = store_presales;
    }


    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public void setStore_sales(String store_sales) {
        this.store_sales = store_sales;
    }


    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }


    public void setMb_slide_url(String mb_slide_url) {
        this.mb_slide_url = mb_slide_url;
    }


    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }


    public void setStore_sort(String store_sort) {
        this.store_sort = store_sort;
    }


    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }


    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }


    public void setStore_end_time(String store_end_time) {
        this.store_end_time = store_end_time;
    }


    public void setStore_desccredit(String store_desccredit) {
        this.store_desccredit = store_desccredit;
    }


    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }


    public void setCertified(String certified) {
        this.certified = certified;
    }


    public void setBind_all_gc(String bind_all_gc) {
        this.bind_all_gc = bind_all_gc;
    }


    /**
     * store_id is a String, the same type as the storeId carried by ShopGoodsListDTO, so the value
     * can pass between them without conversion.
     */
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }


    public void setStore_aliwangwang(String store_aliwangwang) {
        this.store_aliwangwang = store_aliwangwang;
    }


    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }


    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }


    public void setGoods_examine(String goods_examine) {
        this.goods_examine = goods_examine;
    }


    /**
     * deleted is a String, so callers must compare its text rather than test a boolean.
     */
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }


    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }


    /**
     * is_own_shop is also a String, so it too needs a text comparison.
     */
    public void setIs_own_shop(String is_own_shop) {
        this.is_own_shop = is_own_shop;
    }


    public void setCod(String cod) {
        this.cod = cod;
    }


    public void setStore_money(String store_money) {
        this.store_money = store_money;
    }


    public void setStore_credit(String store_credit) {
        this.store_credit = store_credit;
    }


    public void setReturned(String returned) {
        this.returned = returned;
    }

    /**
     * Getters return exactly what the matching setter stored, or null if the setter was never
     * called.
     */
    public String getStore_slide_url() {
        return store_slide_url;
    }

    public String getStore_banner() {
        return store_banner;
    }

    public String getStore_printdesc() {
        return store_printdesc;
    }

    public String getStore_zy() {
        return store_zy;
    }

    public String getStore_decoration_switch() {
        return store_decoration_switch;
    }

    public String getStore_decoration_only() {
        return store_decoration_only;
    }

    public String getStore_workingtime() {
        return store_workingtime;
    }

    public String getStore_theme() {
        return store_theme;
    }

    /**
     * Returns 0 when setStore_collect was never called.
     */
    public int getStore_collect() {
        return store_collect;
    }

    public String getSeller_name() {
        return seller_name;
    }


    public String getTwo_hour() {
        return two_hour;
    }


    public String getStore_time() {
        return store_time;
    }


    public String getSeo_description() {
        return seo_description;
    }


    public String getStore_domain() {
        return store_domain;
    }


    public String getDeposit_icon() {
        return deposit_icon;
    }


    /**
     * Returns the raw text. Callers that need a number must parse it and handle null.
     */
    public String getStore_free_price() {
        return store_free_price;
    }


    public String getStore_zip() {
        return store_zip;
    }

    public String getMb_slide() {
        return mb_slide;
    }

    public String getEnsure() {
        return ensure;
    }


    public String getStore_aftersales() {
        return store_aftersales;
    }


    public String getDeliver_region() {
        return deliver_region;
    }


    public String getStore_logo() {
        return store_logo;
    }


    public String getQitian() {
        return qitian;
    }


    public String getStore_rebate_paytime() {
        return store_rebate_paytime;
    }


    public String getStore_recommend() {
        return store_recommend;
    }


    public String getStore_servicecredit() {
        return store_servicecredit;
    }


    public String getUser_id() {
        return user_id;
    }


    public String getCompany_name() {
        return company_name;
    }


    public String getDistrict() {
        return district;
    }


    public String getStore_close_info() {
        return store_close_info;
    }


    public String getDeposit() {
        return deposit;
    }


    public String getStore_deliverycredit() {
        return store_deliverycredit;
    }


    /**
     * pending_money comes back as the stored text, unparsed.
     */
    public String getPending_money() {
        return pending_money;
    }


    public String getStore_slide() {
        return store_slide;
    }


    public String getCity_id() {
        return city_id;
    }


    public String getSeo_keywords() {
        return seo_keywords;
    }


    public String getStore_state() {
        return store_state;
    }


    public String getStore_free_time() {
        return store_free_time;
    }


    public String getStore_presales() {
        return store_presales;
    }


    public String getUser_name() {
        return user_name;
    }


    public String getStore_sales() {
        return store_sales;
    }


    public String getStore_address() {
        return store_address;
    }


    public String getMb_slide_url() {
        return mb_slide_url;
    }


    public String getStore_avatar() {
        return store_avatar;
    }


    public String getStore_sort() {
        return store_sort;
    }


    public String getStore_phone() {
        return store_phone;
    }


    public String getGrade_id() {
        return grade_id;
    }


    public String getStore_end_time() {
        return store_end_time;
    }


    public String getStore_desccredit() {
        return store_desccredit;
    }


    /**
     * May be null on a partly filled model, so display code should allow for that.
     */
    public String getStore_name() {
        return store_name;
    }


    public String getCertified() {
        return certified;
    }


    public String getBind_all_gc() {
        return bind_all_gc;
    }


    /**
     * Returns the String id as stored. Equality checks on it should use equals, not ==.
     */
    public String getStore_id() {
        return store_id;
    }


    public String getStore_aliwangwang() {
        return store_aliwangwang;
    }


    public String getStore_qq() {
        return store_qq;
    }


    public String getSc_id() {
        return sc_id;
    }


    public String getGoods_examine() {
        return goods_examine;
    }


    public String getDeleted() {
        return deleted;
    }


    public String getProvince_id() {
        return province_id;
    }


    public String getIs_own_shop() {
        return is_own_shop;
    }


    public String getCod() {
        return cod;
    }


    public String getStore_money() {
        return store_money;
    }


    public String getStore_credit() {
        return store_credit;
    }


    /**
     * Like every other accessor here, this only returns the field and has no side effects.
     */
    public String getReturned() {
        return returned;
    }

}
