// Stand-in for the app-builder runtime's permission manager (xt$qxgl).
package i.runlibrary.app;

import android.support.v4.app.ActivityCompat;

public class xt$qxgl {
    final AppInfo i;

    xt$qxgl(AppInfo i) { this.i = i; }

    /** Asks the user for one runtime permission on the host activity. */
    public void qqqx(String permission) { ActivityCompat.requestPermissions(i.a, new String[]{permission}, 1); }
}
