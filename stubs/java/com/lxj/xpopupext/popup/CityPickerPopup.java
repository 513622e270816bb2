// Stand-in for XPopupExt's com.lxj.xpopupext.popup.CityPickerPopup (library not served): a bottom
// popup with three wheels (province, city, area) over a reduced region table (every province-level
// division of China with its capital, for many also one or two other large cities, each with some
// of its districts), a "取消" and a "确定" button. Turning a wheel reports onCityChange; "确定" reports
// onCityConfirm with the names shown and dismisses.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

public class CityPickerPopup extends BottomPopupView {
    /** One line per province: "province|city:area,area;city:area,...". */
    private static final String[] REGIONS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "天津市|天津市:和平区,河东区,河西区,南开区,河北区",
            "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,浦东新区",
            "重庆市|重庆市:渝中区,江北区,沙坪坝区,九龙坡区,南岸区",
            "河北省|石家庄市:长安区,桥西区,新华区,裕华区;唐山市:路南区,路北区,丰南区",
            "山西省|太原市:小店区,迎泽区,杏花岭区,万柏林区;大同市:平城区,云冈区",
            "内蒙古自治区|呼和浩特市:新城区,回民区,玉泉区,赛罕区;包头市:昆都仑区,青山区,东河区",
            "辽宁省|沈阳市:和平区,沈河区,大东区,皇姑区,铁西区;大连市:中山区,西岗区,沙河口区,甘井子区",
            "吉林省|长春市:南关区,宽城区,朝阳区,二道区,绿园区;吉林市:昌邑区,龙潭区,船营区,丰满区",
            "黑龙江省|哈尔滨市:道里区,南岗区,道外区,香坊区;齐齐哈尔市:龙沙区,建华区,铁锋区",
            "江苏省|南京市:玄武区,秦淮区,建邺区,鼓楼区;苏州市:姑苏区,虎丘区,吴中区,相城区,吴江区;无锡市:梁溪区,滨湖区,新吴区",
            "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区,余杭区;宁波市:海曙区,江北区,北仑区,鄞州区;温州市:鹿城区,龙湾区,瓯海区",
            "安徽省|合肥市:瑶海区,庐阳区,蜀山区,包河区;芜湖市:镜湖区,鸠江区,弋江区",
            "福建省|福州市:鼓楼区,台江区,仓山区,晋安区;厦门市:思明区,湖里区,集美区,海沧区",
            "江西省|南昌市:东湖区,西湖区,青云谱区,青山湖区;九江市:浔阳区,濂溪区,柴桑区",
            "山东省|济南市:历下区,市中区,槐荫区,天桥区,历城区;青岛市:市南区,市北区,黄岛区,崂山区,李沧区",
            "河南省|郑州市:中原区,二七区,金水区,惠济区,管城回族区;洛阳市:老城区,西工区,涧西区,洛龙区",
            "湖北省|武汉市:江岸区,江汉区,硚口区,汉阳区,武昌区,洪山区;宜昌市:西陵区,伍家岗区,点军区",
            "湖南省|长沙市:芙蓉区,天心区,岳麓区,开福区,雨花区;株洲市:荷塘区,芦淞区,石峰区,天元区",
            "广东省|广州市:越秀区,海珠区,荔湾区,天河区,白云区,番禺区;深圳市:罗湖区,福田区,南山区,宝安区,龙岗区;佛山市:禅城区,南海区,顺德区",
            "广西壮族自治区|南宁市:兴宁区,青秀区,江南区,西乡塘区;桂林市:秀峰区,叠彩区,象山区,七星区",
            "海南省|海口市:秀英区,龙华区,琼山区,美兰区;三亚市:海棠区,吉阳区,天涯区,崖州区",
            "四川省|成都市:锦江区,青羊区,金牛区,武侯区,成华区;绵阳市:涪城区,游仙区,安州区",
            "贵州省|贵阳市:南明区,云岩区,花溪区,乌当区,白云区,观山湖区;遵义市:红花岗区,汇川区,播州区",
            "云南省|昆明市:五华区,盘龙区,官渡区,西山区,呈贡区;曲靖市:麒麟区,沾益区,马龙区",
            "西藏自治区|拉萨市:城关区,堆龙德庆区,达孜区",
            "陕西省|西安市:新城区,碑林区,莲湖区,雁塔区,未央区;宝鸡市:渭滨区,金台区,陈仓区",
            "甘肃省|兰州市:城关区,七里河区,西固区,安宁区,红古区",
            "青海省|西宁市:城东区,城中区,城西区,城北区,湟中区",
            "宁夏回族自治区|银川市:兴庆区,西夏区,金凤区",
            "新疆维吾尔自治区|乌鲁木齐市:天山区,沙依巴克区,新市区,水磨沟区,头屯河区,米东区",
            "台湾省|台北市:中正区,大同区,中山区,松山区,大安区",
            "香港特别行政区|香港:中西区,湾仔区,东区,南区,油尖旺区",
            "澳门特别行政区|澳门:花地玛堂区,大堂区,风顺堂区",
    };

    private CityPickerListener cityPickerListener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker areaWheel;

    public CityPickerPopup(Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.cityPickerListener = listener;
        return this;
    }

    private static String[] provinces() {
        String[] names = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) names[i] = REGIONS[i].substring(0, REGIONS[i].indexOf('|'));
        return names;
    }

    private static String[] cityEntries(int province) {
        return REGIONS[province].substring(REGIONS[province].indexOf('|') + 1).split(";");
    }

    private static String[] cities(int province) {
        String[] entries = cityEntries(province);
        String[] names = new String[entries.length];
        for (int i = 0; i < entries.length; i++) names[i] = entries[i].substring(0, entries[i].indexOf(':'));
        return names;
    }

    private static String[] areas(int province, int city) {
        String entry = cityEntries(province)[city];
        return entry.substring(entry.indexOf(':') + 1).split(",");
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    @Override
    protected View createImplView() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", 0xFF666666);
        TextView title = button("请选择地区", 0xFF222222);
        title.setGravity(Gravity.CENTER);
        TextView confirm = button("确定", 0xFF1E88E5);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        panel.addView(bar);

        LinearLayout wheels = new LinearLayout(getContext());
        // The platform NumberPicker serves as the wheel here, in place of the wheel views
        // XPopupExt draws its picker with.
        provinceWheel = new NumberPicker(getContext());
        cityWheel = new NumberPicker(getContext());
        areaWheel = new NumberPicker(getContext());
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, areaWheel}) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels);

        setValues(provinceWheel, provinces());
        setValues(cityWheel, cities(0));
        setValues(areaWheel, areas(0, 0));
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setValues(cityWheel, cities(newVal));
            setValues(areaWheel, areas(newVal, 0));
            reportChange();
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setValues(areaWheel, areas(provinceWheel.getValue(), newVal));
            reportChange();
        });
        areaWheel.setOnValueChangedListener((picker, oldVal, newVal) -> reportChange());

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (cityPickerListener != null) {
                cityPickerListener.onCityConfirm(province(), city(), area(), v);
            }
            dismiss();
        });
        return panel;
    }

    private static void setValues(NumberPicker wheel, String[] values) {
        // The displayed values must never be shorter than the range while it changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
    }

    private String province() {
        return provinceWheel.getDisplayedValues()[provinceWheel.getValue()];
    }

    private String city() {
        return cityWheel.getDisplayedValues()[cityWheel.getValue()];
    }

    private String area() {
        return areaWheel.getDisplayedValues()[areaWheel.getValue()];
    }

    private void reportChange() {
        if (cityPickerListener != null) cityPickerListener.onCityChange(province(), city(), area());
    }
}
