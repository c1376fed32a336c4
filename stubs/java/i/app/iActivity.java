// Stand-in for the app-builder runtime's base activity: the runtime field objects and the view-binding hooks.
package i.app;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import i.runlibrary.app.*;

public class iActivity extends AppCompatActivity {
    private static Activity pendingHost;

    public AppInfo _APPINFO = new AppInfo(pendingHost != null ? pendingHost : this);
    public gj gj = new gj(_APPINFO), 工具 = gj;
    public wl wl = new wl(_APPINFO), 网络 = wl;
    public wj wj = new wj(_APPINFO);
    public st st = new st(_APPINFO), 视图 = st;
    public xt xt = new xt(_APPINFO), 系统 = xt;
    public zf zf = new zf(_APPINFO), 字符 = zf;
    public sj sj = new sj(_APPINFO), 数据 = sj;

    /** Creates cls (public no-arg ctor) so that all its runtime fields act on host (main thread only). */
    public static iActivity _$_newBound(Class<?> cls, Activity host) {
        Activity prev = pendingHost;
        pendingHost = host;
        try {
            return (iActivity) cls.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            pendingHost = prev;
        }
    }

    public void _$_viewAutomaticSettingEvent(Activity a, View v) { __layoutIsLoaded(a, v); }

    public void __layoutIsLoaded(Activity a, View v) {}

    public View findViewById(Activity a, View root, int id) { return root == null ? a.findViewById(id) : root.findViewById(id); }
}
