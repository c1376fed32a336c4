// Stand-in for the app-builder runtime's helper-class base: the runtime field objects acting on an AppInfo's activity.
package i.app;

import i.runlibrary.app.*;

public class iClass {
    public AppInfo _APPINFO;
    public gj gj, 工具;
    public wl wl, 网络;
    public wj wj;
    public st st, 视图;
    public xt xt, 系统;
    public zf zf, 字符;
    public sj sj, 数据;

    public iClass(AppInfo ai) {
        _APPINFO = ai;
        gj = 工具 = new gj(ai);
        wl = 网络 = new wl(ai);
        wj = new wj(ai);
        st = 视图 = new st(ai);
        xt = 系统 = new xt(ai);
        zf = 字符 = new zf(ai);
        sj = 数据 = new sj(ai);
    }
}
