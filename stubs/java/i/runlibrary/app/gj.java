// Stand-in for the app-builder runtime's gj (工具) field object: threads, navigation, toasts, logging.
package i.runlibrary.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class gj {
    final AppInfo i;

    public gj(AppInfo i) { this.i = i; }

    public void xc(Thread t) { t.start(); }

    public void 线程(Thread t) { xc(t); }

    /** Runs r on the main (UI) thread: inline when already there, else posted. */
    public void jmxc(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public void 界面线程(Runnable r) { jmxc(r); }

    /** Pause the calling worker; an interrupted pause ends that thread. */
    public void zt(int ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new IllegalStateException("interrupted", e); }
    }

    public void gb() { i.a.finish(); }

    public void 关闭() { gb(); }

    public void ts(Object o) { toast(o, Toast.LENGTH_SHORT); }

    public void 提示(String s) { ts(s); }

    public void 提示(String s, int len) { toast(s, len == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT); }

    private void toast(final Object o, final int len) {
        jmxc(new Runnable() { public void run() { Toast.makeText(i.a, String.valueOf(o), len).show(); } });
    }

    public void sc(Object o) { Log.i("iApp", String.valueOf(o)); }

    public void 输出(Object o) { sc(o); }

    private Intent named(String name) { return new Intent().setClassName(i.a, i.a.getPackageName() + "." + name); }

    private void go(Intent in, String[] keys, Object[] vals) {
        if (keys != null)
            for (int k = 0; k < keys.length; k++) in.putExtra(keys[k], vals[k] == null ? null : vals[k].toString());
        i.a.startActivity(in);
    }

    public void tz(String name) { go(named(name), null, null); }

    public void tz(Class<?> c) { go(new Intent(i.a, c), null, null); }

    public void 跳转(Class<?> c) { tz(c); }

    public void tz(String name, String[] keys, Object[] vals) { go(named(name), keys, vals); }

    public void tz(Class<?> c, String[] keys, Object[] vals) { go(new Intent(i.a, c), keys, vals); }

    public void tz(String name, String[] keys, int[] vals) {
        Intent in = named(name);
        for (int k = 0; k < keys.length; k++) in.putExtra(keys[k], vals[k]);
        i.a.startActivity(in);
    }

    public void tz(Class<?> c, Bundle b) { i.a.startActivity(new Intent(i.a, c).putExtras(b)); }
}
