// Stand-in for the app-builder runtime: drop-down wrapper xlcd (下拉菜单) around a Spinner.
package i.runlibrary.app.v;

import android.widget.ArrayAdapter;
import android.widget.Spinner;
import i.runlibrary.app.AppInfo;

public class xlcd extends kj<Spinner> {
    public xlcd(AppInfo i, Spinner v) { super(i, v); }

    /** Sets (replaces) the items. */
    public void j(String[] items) {
        ArrayAdapter<String> a = new ArrayAdapter<>(st.getContext(), android.R.layout.simple_spinner_item, items);
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        st.setAdapter(a);
    }

    public void csh(String[] items) { j(items); }

    /** Text of the selected item. */
    public String dqxzxm() { Object o = st.getSelectedItem(); return o == null ? null : o.toString(); }
}
