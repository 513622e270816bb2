/*
 * Carries city data: hot areas, the current area, and the areas grouped under index letters.
 * AreaListBean feeds the inherited pinyin-index entity by returning englishAlphabet as its target.
 * The group's letter, not an area name, is therefore what the index entity sees.
 */
package com.garvetra.app_user.bean;

import com.wb.base.view.suspension.BaseIndexPinyinEntity;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    public List<AreaPositionBean> hotAreaList;
    public AreaPositionBean areaPosition;
    public List<AreaListBean> areaList;

    public static class AreaListBean extends BaseIndexPinyinEntity implements Serializable {

        public String englishAlphabet;
        public List<AreaPositionBean> areaList;

        @Override
        public String getTarget() {
            return englishAlphabet;
        }
    }

    public static class AreaPositionBean implements Serializable {

        public String id;
        /**
         * areaCode : 110000
         * areaName : 北京市
         * id : 1
         */

        public String areaCode;
        public String areaName;
        public String areaImage;

    }

}
