// Stand-in for Android-PickerView-Library (not served by any registry): a one-wheel option picker.
package com.airsaid.pickerviewlibrary;

import android.content.Context;
import android.widget.NumberPicker;
import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener { void onOptionsSelect(int option1, int option2, int option3); }

    private final NumberPicker wheel = wheel();
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context c) { super(c); }

    public void setPicker(ArrayList<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        fill(wheel, names);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener l) { listener = l; }

    /**
     * Options two and three are always 0; the library can show three linked wheels.
     */
    protected void onSubmit() { if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0); }
}
