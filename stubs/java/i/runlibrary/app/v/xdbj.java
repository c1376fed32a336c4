// Stand-in for the app-builder runtime: relative-layout wrapper xdbj (相对布局) around a RelativeLayout.
package i.runlibrary.app.v;

import android.widget.RelativeLayout;
import i.runlibrary.app.AppInfo;

public class xdbj extends kj<RelativeLayout> {
    public xdbj(AppInfo i, RelativeLayout v) { super(i, v); }
}
