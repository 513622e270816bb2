/*
 * Holds one store offer as eight text fields whose getters never return null. Each getter maps a
 * missing value to the empty string, while the setters store whatever they receive, including
 * null. Prices, sales and distance stay as text, and the class implements neither Serializable nor
 * Parcelable.
 */
package com.garvetra.app_user.ui.client.shop.model;

public class StoreActionModel {
    private String description;
    private String distance;
    private String id;
    private String imagePath;
    private String name;
    private String originalPrice;
    private String price;
    private String sales;

    public String getDescription() {
        // For example, after setDescription(null), getDescription() returns "" so display code
        // needs no null check, while the field itself still holds null.
        return description == null ?"":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistance() {
        return distance == null ?"":distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        // An unset id also reads as "", so callers cannot tell an empty id from one that was never
        // set.
        return id == null ?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath == null ?"":imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name == null ?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalPrice() {
        return originalPrice == null ?"":originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        // Price and original price are plain strings, so comparing them numerically means parsing
        // first, and an unset price reads as "".
        return price == null ?"":price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales() {
        return sales == null ?"":sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
