// Stand-in for the app-builder runtime: floating-button wrapper fddzan (浮动按钮) around a FloatingActionButton.
package i.runlibrary.app.v;

import android.support.design.widget.FloatingActionButton;
import i.runlibrary.app.AppInfo;

public class fddzan extends kj<FloatingActionButton> {
    public fddzan(AppInfo i, FloatingActionButton v) { super(i, v); }

    public void tx(int res) { st.setImageResource(res); }
}
