// Stand-in for the app-builder runtime's AppInfo: carries the host activity the runtime acts on.
package i.runlibrary.app;

import android.app.Activity;

public class AppInfo {
    public Activity a;

    public AppInfo(Activity a) { this.a = a; }
}
