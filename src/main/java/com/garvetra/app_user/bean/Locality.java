/*
 * Plain holder for one item's name, image path, prices, stock, validity window, creation time and
 * status, with getters and setters only. Each String getter returns an empty string instead of
 * null. The two prices are doubles that stay 0.0 until set. Stock, times and status remain
 * strings, so callers parse them themselves.
 */
package com.garvetra.app_user.bean;

public class Locality {

    private String      liftId;
    private String      name;
    private String      imagePath;
    /**
     * Binary doubles, so 0.1 + 0.2 gives 0.30000000000000004, and display code has to round.
     */
    private double      price;
    private double      originalPrice;
    private String     stock;
    private String     validityStartTime;
    private String     validityEndTime;
    private String     gmtCreate;
    private String     status;

    public String getLiftId() {
        // Null becomes "", so an unset id cannot be told apart from an empty one.
        return liftId==null?"":liftId;
    }

    public void setLiftId(String liftId) {
        this.liftId = liftId;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath==null?"":imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Stock is text, so checking it against zero requires parsing, and "" comes back when it is
     * unset.
     */
    public String getStock() {
        return stock==null?"":stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getValidityStartTime() {
        return validityStartTime==null?"":validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime==null?"":validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getGmtCreate() {
        return gmtCreate==null?"":gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getStatus() {
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
