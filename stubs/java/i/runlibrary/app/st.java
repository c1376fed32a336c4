// Stand-in for the app-builder runtime: the st (视图) field object: view-wrapper factories and dialogs, acting on the host activity.
package i.runlibrary.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import i.runlibrary.app.v.*;

public class st {
    final AppInfo i;

    public st(AppInfo i) { this.i = i; }

    /** The view with that id in root, or in the host activity when root is null. */
    @SuppressWarnings("unchecked")
    <T extends View> T f(View root, int id) { return (T) (root == null ? i.a.findViewById(id) : root.findViewById(id)); }

    public View st(int id) { return f(null, id); }
    public View st(View r, int id) { return f(r, id); }
    public wb wb(int id) { return new wb(i, f(null, id)); }
    public wb wb(View r, int id) { return new wb(i, f(r, id)); }
    public wb 文本(int id) { return wb(id); }
    public tx tx(int id) { return new tx(i, f(null, id)); }
    public tx tx(View r, int id) { return new tx(i, f(r, id)); }
    public tx 图像(int id) { return tx(id); }
    public an an(int id) { return new an(i, f(null, id)); }
    public an an(View r, int id) { return new an(i, f(r, id)); }
    public bjk bjk(int id) { return new bjk(i, f(null, id)); }
    public bjk bjk(View r, int id) { return new bjk(i, f(r, id)); }
    public xxbj xxbj(int id) { return new xxbj(i, f(null, id)); }
    public xxbj xxbj(View r, int id) { return new xxbj(i, f(r, id)); }
    public xdbj xdbj(int id) { return new xdbj(i, f(null, id)); }
    public xdbj xdbj(View r, int id) { return new xdbj(i, f(r, id)); }
    public kp kp(int id) { return new kp(i, f(null, id)); }
    public kp kp(View r, int id) { return new kp(i, f(r, id)); }
    public v7lb v7lb(int id) { return new v7lb(i, f(null, id)); }
    public v7lb v7lb(View r, int id) { return new v7lb(i, f(r, id)); }
    public hdct hdct(int id) { return new hdct(i, f(null, id)); }
    public hdct hdct(View r, int id) { return new hdct(i, f(r, id)); }
    public llq llq(int id) { return new llq(i, f(null, id)); }
    public llq llq(View r, int id) { return new llq(i, f(r, id)); }
    public gjlbj gjlbj(int id) { return new gjlbj(i, f(null, id)); }
    public gjlbj gjlbj(View r, int id) { return new gjlbj(i, f(r, id)); }
    public zdgjlbj zdgjlbj(int id) { return new zdgjlbj(i, f(null, id)); }
    public zdgjlbj zdgjlbj(View r, int id) { return new zdgjlbj(i, f(r, id)); }
    public fddzan fddzan(int id) { return new fddzan(i, f(null, id)); }
    public fddzan fddzan(View r, int id) { return new fddzan(i, f(r, id)); }
    public dx dx(int id) { return new dx(i, f(null, id)); }
    public dx dx(View r, int id) { return new dx(i, f(r, id)); }
    public jdt jdt(int id) { return new jdt(i, f(null, id)); }
    public jdt jdt(View r, int id) { return new jdt(i, f(r, id)); }
    public xlcd xlcd(int id) { return new xlcd(i, f(null, id)); }
    public xlcd xlcd(View r, int id) { return new xlcd(i, f(r, id)); }
    public xlsxkj xlsxkj(int id) { return new xlsxkj(i, f(null, id)); }
    public xlsxkj xlsxkj(View r, int id) { return new xlsxkj(i, f(r, id)); }
    public wgst wgst(int id) { return new wgst(i, f(null, id)); }
    public wgst wgst(View r, int id) { return new wgst(i, f(r, id)); }

    /** Nested scroll view (嵌套滚动): object whose field st is the NestedScrollView. */
    public kj<android.support.v4.widget.NestedScrollView> qtgd(View r, int id) { return new kj<>(i, f(r, id)); }

    /** Dialog with icon (null or drawable id) and content (message String or View); built and shown. */
    public AlertDialog tc(Object icon, Object content) { return tc(icon, null, content, null, null, null, null); }

    public AlertDialog tc(Object icon, Object title, Object content, String btn1, DialogInterface.OnClickListener l1) {
        return tc(icon, title, content, btn1, null, l1, null);
    }

    /** btn1/l1 positive, btn2/l2 negative. */
    public AlertDialog tc(Object icon, Object title, Object content, String btn1, String btn2,
                          DialogInterface.OnClickListener l1, DialogInterface.OnClickListener l2) {
        AlertDialog.Builder b = new AlertDialog.Builder(i.a);
        if (icon != null) b.setIcon((Integer) icon);
        if (title != null) b.setTitle(String.valueOf(title));
        if (content instanceof View) b.setView((View) content); else if (content != null) b.setMessage(String.valueOf(content));
        if (btn1 != null) b.setPositiveButton(btn1, l1);
        if (btn2 != null) b.setNegativeButton(btn2, l2);
        return b.show();
    }
}
