// Stand-in for the app-builder runtime: pull-to-refresh wrapper xlsxkj (下拉刷新控件) around a SwipeRefreshLayout.
package i.runlibrary.app.v;

import android.support.v4.widget.SwipeRefreshLayout;
import i.runlibrary.app.AppInfo;

public class xlsxkj extends kj<SwipeRefreshLayout> {
    public xlsxkj(AppInfo i, SwipeRefreshLayout v) { super(i, v); }

    public void kg(boolean b) { st.setRefreshing(b); }
}
