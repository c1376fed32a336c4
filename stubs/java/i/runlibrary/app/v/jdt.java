// Stand-in for the app-builder runtime: progress-bar wrapper jdt (进度条) around a ProgressBar.
package i.runlibrary.app.v;

import android.widget.ProgressBar;
import i.runlibrary.app.AppInfo;

public class jdt extends kj<ProgressBar> {
    public jdt(AppInfo i, ProgressBar v) { super(i, v); }

    public void jdz(int p) { st.setProgress(p); }

    public void sxz(int max) { st.setMax(max); }
}
