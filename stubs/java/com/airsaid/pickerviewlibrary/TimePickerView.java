// Stand-in for Android-PickerView-Library (not served by any registry): a year/month/day date picker.
package com.airsaid.pickerviewlibrary;

import android.content.Context;
import android.widget.NumberPicker;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    public enum Type { YEAR_MONTH_DAY }

    public interface OnTimeSelectListener { void onTimeSelect(Date date); }

    private final NumberPicker year = wheel(), month = wheel(), day = wheel();
    private OnTimeSelectListener listener;

    /**
     * The type is ignored and the year, month and day wheels always show, unlike the library,
     * which picks its wheels by type.
     */
    public TimePickerView(Context c, Type type) {
        super(c);
        Calendar now = Calendar.getInstance();
        year.setMinValue(1900);
        year.setMaxValue(2100);
        year.setValue(now.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(now.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        days();
        day.setValue(now.get(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener((p, o, n) -> days());
        month.setOnValueChangedListener((p, o, n) -> days());
    }

    private void days() { day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)); }

    public void setOnTimeSelectListener(OnTimeSelectListener l) { listener = l; }

    protected void onSubmit() {
        if (listener != null) listener.onTimeSelect(new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()).getTime());
    }
}
