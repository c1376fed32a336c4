// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): wraps one list; pull down refreshes, reaching the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This stub only calls the listeners. No header or footer is drawn, and the list does not follow
 * the finger. SmartRefreshLayout itself drags the content and shows a header while refreshing.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context c) { super(c); }

    public SmartRefreshLayout(Context c, AttributeSet a) { super(c, a); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                public void onScrolled(RecyclerView rv, int dx, int dy) { if (dy > 0 && !rv.canScrollVertically(1)) loadmore(); }
            });
        } else if (content != null) {
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                public void onScrollChange(View v, int x, int y, int ox, int oy) { if (y > oy && !v.canScrollVertically(1)) loadmore(); }
            });
        }
    }

    /** A drag down at the top refreshes, a drag up at the bottom loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getChildAt(0);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float d = e.getY() - downY, slop = 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (d > slop && !content.canScrollVertically(-1) && !refreshing) { refreshing = true; refresh(); }
            else if (d < -slop && !content.canScrollVertically(1)) loadmore();
        }
        return super.dispatchTouchEvent(e);
    }

    private void refresh() { if (refreshListener != null) refreshListener.onRefresh(this); }

    private void loadmore() {
        if (loading || loadmoreListener == null) return;
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    public void setOnRefreshListener(OnRefreshListener l) { refreshListener = l; }

    public void setOnLoadmoreListener(OnLoadmoreListener l) { loadmoreListener = l; }

    /** Starts a refresh after the current main-thread work, so a listener set just after this call still gets it. */
    public boolean autoRefresh() {
        refreshing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() { public void run() { refresh(); } });
        return true;
    }

    public RefreshLayout finishRefresh() { refreshing = false; return this; }

    public RefreshLayout finishLoadmore() { loading = false; return this; }
}
