// Stand-in for the author's QQToast (not served by any registry): a toast with an image and text; colours and image are set for the next toast.
package com.tencent.qq.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class QQToast {
    public enum setTheme { DEFAULT }

    private static int textColor = 0xFFFFFFFF, backgroundColor = 0xFF00A4FF, image;

    public static Toast makeText(Context c, String msg, setTheme theme) {
        Toast toast = Toast.makeText(c, msg, Toast.LENGTH_SHORT);
        float d = c.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(c);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding((int) (14 * d), (int) (8 * d), (int) (14 * d), (int) (8 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(8 * d);
        box.setBackground(bg);
        if (image != 0) {
            ImageView iv = new ImageView(c);
            iv.setImageResource(image);
            box.addView(iv, new LinearLayout.LayoutParams((int) (20 * d), (int) (20 * d)));
        }
        TextView tv = new TextView(c);
        tv.setText(msg);
        tv.setTextColor(textColor);
        tv.setPadding((int) (8 * d), 0, 0, 0);
        box.addView(tv);
        toast.setView(box);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (64 * d));
        return toast;
    }

    public static void setTextColor(int color) { textColor = color; }

    public static void setBackgroundColor(int color) { backgroundColor = color; }

    public static void setImage(Context c, int resId) { image = resId; }
}
