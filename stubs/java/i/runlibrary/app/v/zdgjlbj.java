// Stand-in for the app-builder runtime: collapsing-toolbar wrapper zdgjlbj (折叠工具栏布局) around a CollapsingToolbarLayout.
package i.runlibrary.app.v;

import android.support.design.widget.CollapsingToolbarLayout;
import i.runlibrary.app.AppInfo;

public class zdgjlbj extends kj<CollapsingToolbarLayout> {
    public zdgjlbj(AppInfo i, CollapsingToolbarLayout v) { super(i, v); }

    /** Expanded title colour. */
    public void kzsbtys(String c) { st.setExpandedTitleColor(android.graphics.Color.parseColor(c)); }

    /** Collapsed title colour. */
    public void sssbtys(String c) { st.setCollapsedTitleTextColor(android.graphics.Color.parseColor(c)); }
}
