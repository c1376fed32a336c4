// Stand-in for the Toasty library (not served by any registry): toasts on a coloured background, with an optional sign.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    public static Toast success(Context c, String msg, int duration, boolean withIcon) { return make(c, msg, duration, withIcon, "✔", 0xFF388E3C); }
    public static Toast error(Context c, String msg, int duration, boolean withIcon) { return make(c, msg, duration, withIcon, "✖", 0xFFD50000); }
    public static Toast info(Context c, String msg, int duration, boolean withIcon) { return make(c, msg, duration, withIcon, "ℹ", 0xFF3F51B5); }
    public static Toast warning(Context c, String msg, int duration, boolean withIcon) { return make(c, msg, duration, withIcon, "⚠", 0xFFFFA900); }

    private static Toast make(Context c, String msg, int duration, boolean withIcon, String icon, int color) {
        Toast toast = Toast.makeText(c, msg, duration);
        float d = c.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(24 * d);
        TextView tv = new TextView(c);
        // This stub writes the sign as a text character in front of the message, unlike Toasty,
        // which shows an icon image.
        tv.setText(withIcon ? icon + "  " + msg : msg);
        tv.setTextColor(Color.WHITE);
        tv.setBackground(bg);
        tv.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
        toast.setView(tv);
        return toast;
    }
}
