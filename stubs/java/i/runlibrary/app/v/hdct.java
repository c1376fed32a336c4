// Stand-in for the app-builder runtime: pager wrapper hdct (滑动窗体): a ViewPager whose pages are layouts bound by page classes.
package i.runlibrary.app.v;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import i.runlibrary.app.AppInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class hdct extends kj<ViewPager> {
    final List<View> pages = new ArrayList<>();
    final List<String> titles = new ArrayList<>();

    /** Pages stay children of the pager (so host-window lookups find their views); the adapter only picks them. */
    final PagerAdapter pa = new PagerAdapter() {
        public int getCount() { return pages.size(); }

        public boolean isViewFromObject(View v, Object o) { return v == o; }

        /** The page is already a child; lay it out as a real adapter's addView would. */
        public Object instantiateItem(ViewGroup c, int p) { c.requestLayout(); return pages.get(p); }

        public void destroyItem(ViewGroup c, int p, Object o) {}

        public int getItemPosition(Object o) { int p = pages.indexOf(o); return p < 0 ? POSITION_NONE : p; }

        public CharSequence getPageTitle(int p) { return titles.get(p); }
    };

    public hdct(AppInfo i, ViewPager v) { super(i, v); v.setAdapter(pa); }

    /** Inflates a page, puts the values into its views, adds it at index p (-1 = end), binds cls to it. */
    View add(int p, String title, Class<?> cls, int layout, Map<Integer, Object> d) {
        View root = LayoutInflater.from(st.getContext()).inflate(layout, st, false);
        if (p < 0) p = pages.size();
        pages.add(p, root);
        titles.add(p, title);
        st.addView(root);
        pa.notifyDataSetChanged();
        v7lb.UserAdapter.bind(i.a, cls, root, p, d);
        return root;
    }

    /** Builds the pages (界面) and returns their root views. */
    public View[] jm(Class<?>[] cls, int[] layouts) {
        View[] r = new View[cls.length];
        for (int k = 0; k < cls.length; k++) r[k] = add(-1, null, cls[k], layouts[k], new HashMap<Integer, Object>());
        return r;
    }

    public void zsjm(int p) { st.setCurrentItem(p); }

    public int zsjm() { return st.getCurrentItem(); }

    /** Binds the tab layout with that id to the pager. */
    public void bdbqbj(boolean autoRefresh, int tabLayoutId) { ((TabLayout) i.a.findViewById(tabLayoutId)).setupWithViewPager(st, autoRefresh); }

    public ym ym() { return new ym(); }

    /** Page manager. */
    public class ym {
        /** Adds a page at p (-1 = end) with title, bound by cls, values put like a list row's. */
        public void j(int p, String title, Class<?> cls, int layout, int[] ids, String[] values) {
            add(p, title, cls, layout, v7lb.UserAdapter.map(ids, values));
        }

        /** Page count. */
        public int ymsl() { return pages.size(); }
    }
}
