// Stand-in for the app-builder runtime: text wrapper wb (文本) around a TextView.
package i.runlibrary.app.v;

import android.graphics.Color;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;
import i.runlibrary.app.AppInfo;

public class wb extends kj<TextView> {
    public wb(AppInfo i, TextView v) { super(i, v); }

    public String zf() { return st.getText().toString(); }

    public void zf(Object s) { st.setText(String.valueOf(s)); }

    public void 字符(String s) { zf(s); }

    public void zfhtml(Object s) { st.setText(Html.fromHtml(String.valueOf(s))); }

    public void zfys(String c) { st.setTextColor(Color.parseColor(c)); }

    public void xzwb(boolean b) { st.setTextIsSelectable(b); }

    public void xzzfds(String c) { st.setHighlightColor(Color.parseColor(c)); }

    /** Height from "Ndp" or px. */
    public void g(String h) { ViewGroup.LayoutParams p = st.getLayoutParams(); p.height = px(h); st.setLayoutParams(p); }

    /** Margins left, top, right, bottom ("Ndp" or px). */
    public void wbj(Object l, Object t, Object r, Object b) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) st.getLayoutParams();
        p.setMargins(px(l), px(t), px(r), px(b));
        st.setLayoutParams(p);
    }
}
