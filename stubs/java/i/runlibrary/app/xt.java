// Stand-in for the app-builder runtime's xt (系统) field object: status bar, device, permissions, apps, clipboard.
package i.runlibrary.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class xt {
    final AppInfo i;

    public xt(AppInfo i) { this.i = i; }

    public Screen pm() { return new Screen(); }

    public Device sbxx() { return new Device(); }

    public Device 设备信息() { return new Device(); }

    public Functions 功能() { return new Functions(); }

    public xt.qxgl qxgl() { return new xt.qxgl(i); }

    /** Installed apps (without system apps unless withSystem). */
    public xt.yylb[] yylb(boolean withSystem) {
        PackageManager pm = i.a.getPackageManager();
        List<xt.yylb> out = new ArrayList<>();
        for (PackageInfo p : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = p.applicationInfo;
            if (ai == null || (!withSystem && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) continue;
            xt.yylb y = new xt.yylb();
            y.bm = p.packageName;
            y.bt = String.valueOf(ai.loadLabel(pm));
            y.bb = p.versionName;
            y.tb = ai.loadIcon(pm);
            y.bxx = p;
            out.add(y);
        }
        return out.toArray(new xt.yylb[0]);
    }

    public void jqbxr(String s) {
        ((ClipboardManager) i.a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", s));
    }

    public void dkyy(String pkg) {
        Intent in = i.a.getPackageManager().getLaunchIntentForPackage(pkg);
        if (in != null) i.a.startActivity(in);
    }

    public void xzyy(String pkg) { i.a.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg))); }

    public void ycxnjp() {
        View v = i.a.getCurrentFocus() != null ? i.a.getCurrentFocus() : i.a.getWindow().getDecorView();
        ((InputMethodManager) i.a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** Current time as text without "/" or ":" (the only format the app asks for, 5). */
    public String sj(int format) { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()); }

    public class Screen {
        /** Status-bar colour "#AARRGGBB"; mode 1 = dark icons (light bar), 0 = light icons. */
        public void ztl(String color, int mode) {
            Window w = i.a.getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor(color));
            View d = w.getDecorView();
            int f = d.getSystemUiVisibility();
            d.setSystemUiVisibility(mode == 1 ? f | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : f & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public class Device {
        public int sdk = Build.VERSION.SDK_INT;

        /** Stable device id: ANDROID_ID, else an id made once per install and kept in the app's files. */
        public String id() {
            String id = Settings.Secure.getString(i.a.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null && !id.isEmpty()) return id;
            String p = new java.io.File(i.a.getFilesDir(), "device.id").getAbsolutePath();
            wj w = new wj(i);
            id = w.dqwb(p);
            if (id == null) w.xrwb(p, id = UUID.randomUUID().toString().replace("-", ""));
            return id;
        }
    }

    public class Functions {
        /** Gallery picker for result on the host activity. */
        public void 相册选择() { i.a.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1); }
    }

    public static class qxgl {
        final AppInfo i;

        qxgl(AppInfo i) { this.i = i; }

        /** Asks the user for one runtime permission on the host activity. */
        public void qqqx(String permission) { ActivityCompat.requestPermissions(i.a, new String[]{permission}, 1); }
    }

    public static class yylb {
        /** package, label, version name, icon, package info */
        public String bm, bt, bb;
        public Drawable tb;
        public PackageInfo bxx;

        @Override
        public String toString() { return bt + " " + bm; }
    }
}
