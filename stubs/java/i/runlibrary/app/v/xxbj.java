// Stand-in for the app-builder runtime: linear-layout wrapper xxbj (线性布局) around a LinearLayout.
package i.runlibrary.app.v;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import i.runlibrary.app.AppInfo;

public class xxbj extends kj<LinearLayout> {
    public xxbj(AppInfo i, LinearLayout v) { super(i, v); }

    /** Width: -1 match parent, -2 wrap content, else px. */
    public void k(int w) { ViewGroup.LayoutParams p = st.getLayoutParams(); p.width = w; st.setLayoutParams(p); }

    public void j(View c) { st.addView(c); }
}
