/*
 * Shows short Toasty success, error, info and warning toasts through one static context. init must
 * run before the four display methods, since the context field stays null until then.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ts_2 {

    private static Context context;

    public static void init(Context context) {
        ts_2.context = context.getApplicationContext();
    }


    /**
     * Toast成功提示
     */
    public static void ts(String message) {
        // The final true tells Toasty to draw its icon beside the message.
        Toasty.success(context, message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Toast错误提示
     */
    public static void cts(String message) {
        Toasty.error(context, message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Toast信息提示
     */
    public static void xx(String message) {
        Toasty.info(context, message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Toast警告提示
     */
    public static void jts(String message) {
        Toasty.warning(context, message, Toast.LENGTH_SHORT, true).show();
    }

}
