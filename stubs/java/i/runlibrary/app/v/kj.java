// Stand-in for the app-builder runtime: common base of the view wrappers (typed widget st, click event object sj, visibility, background).
package i.runlibrary.app.v;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.wj;

public class kj<T extends View> {
    public T st;
    public View v;
    public sjdx sj;
    final AppInfo i;

    public kj(AppInfo i, T st) { this.i = i; this.st = st; v = st; sj = new sjdx(st); }

    /** The wrapper's event object: dj = click. */
    public static class sjdx {
        final View v;
        sjdx(View v) { this.v = v; }
        public void dj(View.OnClickListener l) { v.setOnClickListener(l); }
    }

    public void kjd(int visibility) { st.setVisibility(visibility); }

    public int kjd() { return st.getVisibility(); }

    /** Background: "#AARRGGBB" colour, or an image file path ("%" = external storage root). */
    public void bj(String s) {
        if (s.startsWith("#")) st.setBackgroundColor(Color.parseColor(s));
        else st.setBackground(new BitmapDrawable(st.getResources(), BitmapFactory.decodeFile(path(s))));
    }

    /** Ripple colour over the current background. */
    public void bwxgys(String c) {
        st.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor(c)), st.getBackground(),
                st.getBackground() == null ? new ColorDrawable(Color.WHITE) : null));
        st.setClickable(true);
    }

    String path(String p) { return new wj(i).wj(p).getPath(); }

    /** Size in px from an int (px) or an "Ndp" string. */
    int px(Object o) {
        String s = String.valueOf(o);
        float f = Float.parseFloat(s.replaceAll("[a-z]", ""));
        if (s.endsWith("dp")) f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, st.getResources().getDisplayMetrics());
        int r = Math.round(f);
        return r == 0 && f > 0 ? 1 : r;
    }
}
