/*
 * Prepares area data for a three-level picker as three index-aligned lists: top-level nodes, each
 * node's children, and each child's own children. initJsonData(JSONArray) maps the array to
 * AreaModel objects with JSONUtils and builds the tree with AreaUtils. It then resets the second
 * and third lists and calls the list overload, which walks the tree and appends to them. One
 * shared instance is kept in a static field. parseData maps a JSON array to JsonDataBean objects
 * with Gson, and listToTree nests flat JSON records by their id and parent-id fields.
 */
package function.widget.pickerview.utils;

import android.content.Context;

import com.google.gson.Gson;

import function.utils.JSONUtils;
import function.widget.pickerview.bean.AreaModel;
import function.widget.pickerview.bean.JsonDataBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionsPickerUtils {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static OptionsPickerUtils optionsPickerUtils;
    private final Context mContext;
    /**
     * options2Items.get(i) holds the children of options1Items.get(i), and
     * options3Items.get(i).get(c) holds the children of that node's child c.
     */
    private ArrayList <AreaModel> options1Items = new ArrayList <>();
    private ArrayList <ArrayList <AreaModel>> options2Items = new ArrayList <>();
    private ArrayList <ArrayList <ArrayList <AreaModel>>> options3Items = new ArrayList <>();


    public OptionsPickerUtils(Context context) {
        mContext = context;
    }

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static OptionsPickerUtils getInstance(Context context) {
        if (optionsPickerUtils == null) {
            optionsPickerUtils = new OptionsPickerUtils(context);
        }
        return optionsPickerUtils;
    }

    public ArrayList <AreaModel> getOption() {
        return options1Items;
    }

    public ArrayList <ArrayList <AreaModel>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList <ArrayList <ArrayList <AreaModel>>> getOptions3Items() {
        return options3Items;
    }

    public void initJsonData(JSONArray jsonOption) {/*由JSON字符串解析出省市县三级数据*/
        ArrayList <AreaModel> areaModels = JSONUtils.getObjectList(jsonOption, AreaModel.class);
        areaModels = AreaUtils.buildByRecursive(areaModels);
        this.options1Items = areaModels;
        // Both lists are reset here because the list overload only appends; without the reset, a
        // second call would keep the earlier entries in front and break index alignment.
        options2Items = new ArrayList <>();
        options3Items = new ArrayList <>();
        initJsonData(areaModels);
    }

    /**
     * Appends to options2Items and options3Items, so a direct caller must empty them first to keep
     * indexes matched with options1Items.
     */
    public void initJsonData(ArrayList <AreaModel> areaModels) {

        //由省市县树形数据拆分出三级选项
        this.options1Items = areaModels;
        /*逐个解析省份*/
        for (int i = 0; i < areaModels.size(); i++) {
            //遍历省份
            ArrayList <AreaModel> CityList = new ArrayList <>();
            //该省的城市列表（第二级）
            ArrayList <ArrayList <AreaModel>> Province_AreaList = new ArrayList <>();
            //该省的所有地区列表（第三级)
            AreaModel province = areaModels.get(i);
            if (province.getChildren() == null || province.getChildren().size() == 0) {
                // A province without cities gets empty city and area lists, so options2Items and
                // options3Items stay aligned with options1Items.
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
                continue;
            }
            /*逐个解析城市*/
            for (int c = 0; c < areaModels.get(i).getChildren().size(); c++) {
                //遍历该省份的所有城市
                AreaModel city = areaModels.get(i).getChildren().get(c);
                if (city != null) {
                    CityList.add(city);
                }
                //添加城市
                ArrayList <AreaModel> City_AreaList = new ArrayList <>();
                //该城市的所有地区列表
                /*逐个解析地区*/
                if (city.getChildren() != null && city.getChildren().size() > 0) {
                    for (int d = 0; d < city.getChildren().size(); d++) {
                        AreaModel area = city.getChildren().get(d);
                        City_AreaList.add(area);
                    }
                }
                // Every city adds one area list, empty if it has no children, so the city at index
                // c lines up with area list c; for example, cities with 3 and 0 districts give
                // [[a, b, c], []].
                Province_AreaList.add(City_AreaList);
            }
            /*三个选项对应一起添加*/
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Any parse failure, including a non-object element, is caught and printed, and the beans
     * parsed before it are returned, so the result may be partial or empty.
     */
    public ArrayList <JsonDataBean> parseData(String result) {//Gson 解析
        ArrayList <JsonDataBean> detail = new ArrayList <>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonDataBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonDataBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Same as the string overload, but takes an array that is already parsed.
     */
    public ArrayList <JsonDataBean> parseData(JSONArray data) {//Gson 解析
        ArrayList <JsonDataBean> detail = new ArrayList <>();
        try {
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonDataBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonDataBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Nests records by reference: a record whose pid value matches another record's id is appended
     * to that record's child array, and all other records become roots. For example, {id:1,pid:0}
     * and {id:2,pid:1} give one root holding child [{id:2,pid:1}]; the objects in arr are changed
     * too.
     */
    public static JSONArray listToTree(JSONArray arr, String id, String pid, String child) {
        JSONArray r = new JSONArray();
        JSONObject hash = new JSONObject();
        try {
            //将数组转为Object的形式，key为数组中的id
            for (int i = 0; i < arr.length(); i++) {
                JSONObject json = (JSONObject) arr.get(i);
                // Keys are the id values as strings; with a duplicate id, the later record wins.
                hash.put(json.getString(id), json);
            }
            //遍历结果集
            for (int j = 0; j < arr.length(); j++) {
                //单条记录
                JSONObject aVal = (JSONObject) arr.get(j);
                //在hash中取出key为单条记录pid的值
                JSONObject hashVP = (JSONObject) hash.opt(aVal.get(pid).toString());
                //如果记录的pid存在，则说明它有父节点，将她添加到孩子节点的集合中
                if (hashVP != null) {
                    //检查是否有child属性
                    if (hashVP.opt(child) != null) {
                        JSONArray ch = (JSONArray) hashVP.get(child);
                        ch.put(aVal);
                        hashVP.put(child, ch);
                    } else {
                        JSONArray ch = new JSONArray();
                        ch.put(aVal);
                        hashVP.put(child, ch);
                    }
                } else {
                    // A record whose pid matches no id becomes a top-level entry.
                    r.put(aVal);
                }
            }
        } catch (JSONException e) {
            // A missing id or pid key stops processing, and the roots collected so far are
            // returned.
            e.printStackTrace();
        }
        return r;
    }
}
