// Stand-in for Android-PickerView-Library (not served by any registry): a province/city/district picker over a small built-in table.
package com.airsaid.pickerviewlibrary;

import android.content.Context;
import android.widget.NumberPicker;
import com.airsaid.pickerviewlibrary.listener.OnSimpleCitySelectListener;

public class CityPickerView extends BasePickerView {
    private static final String DATA = "北京|北京市:东城区,西城区,朝阳区,海淀区;上海|上海市:黄浦区,徐汇区,浦东新区;"
            + "广东|广州市:天河区,越秀区,海珠区/深圳市:南山区,福田区,罗湖区;浙江|杭州市:西湖区,上城区,滨江区/宁波市:海曙区,江北区;"
            + "四川|成都市:锦江区,青羊区,武侯区/绵阳市:涪城区,游仙区";
    /**
     * Only the five provinces in DATA are offered here, unlike the library's picker, which lists
     * all of China's places.
     */
    private final String[] provs = DATA.split(";");
    private final NumberPicker prov = wheel(), city = wheel(), area = wheel();
    private OnSimpleCitySelectListener listener;

    public CityPickerView(Context c) {
        super(c);
        String[] names = new String[provs.length];
        for (int i = 0; i < names.length; i++) names[i] = provs[i].split("\\|")[0];
        fill(prov, names);
        cities();
        prov.setOnValueChangedListener((p, o, n) -> cities());
        city.setOnValueChangedListener((p, o, n) -> areas());
    }

    private String[] cityEntries() { return provs[prov.getValue()].split("\\|")[1].split("/"); }

    private void cities() {
        String[] e = cityEntries(), names = new String[e.length];
        for (int i = 0; i < e.length; i++) names[i] = e[i].split(":")[0];
        fill(city, names);
        areas();
    }

    private void areas() { fill(area, cityEntries()[city.getValue()].split(":")[1].split(",")); }

    public void setOnCitySelectListener(OnSimpleCitySelectListener l) { listener = l; }

    protected void onSubmit() {
        if (listener == null) return;
        String p = prov.getDisplayedValues()[prov.getValue()], c = city.getDisplayedValues()[city.getValue()], a = area.getDisplayedValues()[area.getValue()];
        listener.onCitySelect(p + c + a);
        listener.onCitySelect(p, c, a);
    }
}
