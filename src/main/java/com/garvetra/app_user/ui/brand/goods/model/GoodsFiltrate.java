package com.garvetra.app_user.ui.brand.goods.model;

import java.io.Serializable;

/**
 * Goods filter of the console: a keyword and the chosen first, second and third level
 * categories (ids sent with the list request, names shown in the filter popup). Null means not set.
 */
public class GoodsFiltrate implements Serializable {

    private String keyWord;
    private Integer levelOneId;
    private String levelOneName;
    private Integer levelTwoId;
    private String levelTwoName;
    private Integer levelThreeId;
    private String levelThreeName;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Integer getLevelOneId() {
        return levelOneId;
    }

    public void setLevelOneId(Integer levelOneId) {
        this.levelOneId = levelOneId;
    }

    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    public Integer getLevelTwoId() {
        return levelTwoId;
    }

    public void setLevelTwoId(Integer levelTwoId) {
        this.levelTwoId = levelTwoId;
    }

    public String getLevelTwoName() {
        return levelTwoName;
    }

    public void setLevelTwoName(String levelTwoName) {
        this.levelTwoName = levelTwoName;
    }

    public Integer getLevelThreeId() {
        return levelThreeId;
    }

    public void setLevelThreeId(Integer levelThreeId) {
        this.levelThreeId = levelThreeId;
    }

    public String getLevelThreeName() {
        return levelThreeName;
    }

    public void setLevelThreeName(String levelThreeName) {
        this.levelThreeName = levelThreeName;
    }
}
