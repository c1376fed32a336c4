package app.qqtoast;

import android.content.Context;
import android.graphics.Color;

import com.tencent.qq.widget.QQToast;
import com.sylevio.R;

public class qq {

    private static Context context;

    /**
     * Stores the application context so no activity is retained; call this before ts or cts.
     */
    public static void init(Context context) {
        qq.context = context.getApplicationContext();
    }


    public static void ts(String message) {
        QQToast.makeText(context, message, QQToast.setTheme.DEFAULT).show();
        // These static setters are called only after show() has already run.
        QQToast.setTextColor(Color.parseColor("#ffffffff"));
        QQToast.setBackgroundColor(Color.parseColor("#ff00a4ff"));
        QQToast.setImage(context, R.mipmap.z);
    }

    public static void cts(String message) {
        QQToast.makeText(context, message, QQToast.setTheme.DEFAULT).show();
        QQToast.setTextColor(Color.parseColor("#ffffffff"));
        QQToast.setBackgroundColor(Color.parseColor("#ffff0200"));
        QQToast.setImage(context, com.qt.box.R.layout.notification_template_big_media_custom);
    }
}
