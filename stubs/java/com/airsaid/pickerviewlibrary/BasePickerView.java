// Stand-in for Android-PickerView-Library (not served by any registry): a bottom dialog with a cancel/title/submit bar over wheels.
package com.airsaid.pickerviewlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout head, wheels;
    private final TextView cancel, title, submit;

    protected BasePickerView(Context c) {
        context = c;
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        head = new LinearLayout(c);
        cancel = label("取消");
        title = label("");
        submit = label("确定");
        title.setGravity(Gravity.CENTER);
        head.addView(cancel);
        head.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        head.addView(submit);
        wheels = new LinearLayout(c);
        root.addView(head, -1, -2);
        root.addView(wheels, -1, -2);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> { onSubmit(); dialog.dismiss(); });
        dialog.setContentView(root);
    }

    private TextView label(String s) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setPadding(30, 30, 30, 30);
        return t;
    }

    protected NumberPicker wheel() {
        NumberPicker p = new NumberPicker(context);
        p.setWrapSelectorWheel(false);
        wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    /** Shows the given names on a wheel, keeping at least one row. */
    protected static void fill(NumberPicker p, String[] names) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(names.length - 1, 0));
        p.setDisplayedValues(names.length > 0 ? names : new String[]{""});
        p.setValue(0);
    }

    /** Reports the wheels' values to the listener when the submit text is tapped. */
    protected abstract void onSubmit();

    private float sp(float s) { return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, s, context.getResources().getDisplayMetrics()); }

    public void setTitle(String s) { title.setText(s); }

    public void setCancelText(String s) { cancel.setText(s); }

    public void setSubmitText(String s) { submit.setText(s); }

    public void setCancelTextColor(int c) { cancel.setTextColor(c); }

    public void setSubmitTextColor(int c) { submit.setTextColor(c); }

    public void setCancelTextSize(float s) { cancel.setTextSize(s); }

    public void setSubmitTextSize(float s) { submit.setTextSize(s); }

    public void setHeadBackgroundColor(int c) { head.setBackgroundColor(c); }

    public void setTextSize(float s) { for (int i = 0; i < wheels.getChildCount(); i++) ((NumberPicker) wheels.getChildAt(i)).setTextSize(sp(s)); }

    public void setCancelable(boolean b) { dialog.setCancelable(b); }

    public void show() {
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isShowing() { return dialog.isShowing(); }

    public void dismiss() { dialog.dismiss(); }
}
