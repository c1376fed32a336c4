/*
 * Shows styled QQToast messages: ts shows a blue one with an app icon, and cts a red one with the
 * system alert icon. Both use the static context that init sets, so init must run first.
 */
package app.qqtoast;

import android.content.Context;
import android.graphics.Color;

import com.tencent.qq.widget.QQToast;
import com.sylevio.R;

public class qq {

    private static Context context;

    public static void init(Context context) {
        // Storing the application context keeps no Activity alive through this static field.
        qq.context = context.getApplicationContext();
    }


    public static void ts(String message) {
        // The static setters style the toast that makeText builds next, so they come first.
        QQToast.setTextColor(Color.parseColor("#ffffffff"));
        QQToast.setBackgroundColor(Color.parseColor("#ff00a4ff"));
        QQToast.setImage(context, R.mipmap.z);
        QQToast.makeText(context, message, QQToast.setTheme.DEFAULT).show();
    }

    public static void cts(String message) {
        QQToast.setTextColor(Color.parseColor("#ffffffff"));
        QQToast.setBackgroundColor(Color.parseColor("#ffff0200"));
        QQToast.setImage(context, android.R.drawable.ic_dialog_alert);
        QQToast.makeText(context, message, QQToast.setTheme.DEFAULT).show();
    }
}
