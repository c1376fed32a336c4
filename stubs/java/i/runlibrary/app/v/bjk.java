// Stand-in for the app-builder runtime: edit-box wrapper bjk (编辑框) around an EditText.
package i.runlibrary.app.v;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import i.runlibrary.app.AppInfo;

public class bjk extends kj<EditText> {
    public bjk(AppInfo i, EditText v) { super(i, v); }

    public String zf() { return st.getText().toString(); }

    public void zf(String s) { st.setText(s); }

    public void xzwz(int p) { st.setSelection(p); }

    public void tszf(String s) { st.setHint(s); }

    /** Cursor colour. */
    public void gbys(String c) {
        if (Build.VERSION.SDK_INT < 29) return;
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.parseColor(c));
        d.setSize(px("2dp"), 0);
        st.setTextCursorDrawable(d);
    }
}
