package function.widget.pickerview.bean;

import java.util.List;

import function.widget.pickerview.model.IPickerViewData;

/**
 * 省份 as parsed by Gson from province JSON: its name and its cities, each city with the names of
 * its areas.
 */
public class JsonDataBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;
    }
}
