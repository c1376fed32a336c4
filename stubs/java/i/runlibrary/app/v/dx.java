// Stand-in for the app-builder runtime: check-box wrapper dx (多选) around a CheckBox.
package i.runlibrary.app.v;

import android.widget.CheckBox;
import i.runlibrary.app.AppInfo;

public class dx extends kj<CheckBox> {
    public dx(AppInfo i, CheckBox v) { super(i, v); }

    public void xzzt(boolean b) { st.setChecked(b); }
}
