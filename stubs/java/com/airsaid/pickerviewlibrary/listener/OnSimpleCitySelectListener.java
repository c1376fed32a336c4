// Stand-in for Android-PickerView-Library (not served by any registry): told the chosen place, as one text and as its three parts.
package com.airsaid.pickerviewlibrary.listener;

public abstract class OnSimpleCitySelectListener {
    public void onCitySelect(String text) {}

    public void onCitySelect(String province, String city, String area) {}
}
