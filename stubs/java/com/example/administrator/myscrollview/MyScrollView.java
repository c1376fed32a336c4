// Stand-in for the MyScrollView snippet (not served by any registry): a ScrollView that enlarges its header view when pulled down at the top.
package com.example.administrator.myscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private View zoom;
    private float scaleRatio = 1, replyRatio = 1, scaleTimes = 2, downY = -1;

    public MyScrollView(Context c) { super(c); }

    public MyScrollView(Context c, AttributeSet a) { super(c, a); }

    public void setZoomView(View v) { zoom = v; }

    public void setmScaleRatio(float f) { scaleRatio = f; }

    public void setmReplyRatio(float f) { replyRatio = f; }

    public void setmScaleTimes(float f) { scaleTimes = f; }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (zoom != null) {
            int a = e.getActionMasked();
            if (a == MotionEvent.ACTION_MOVE && getScrollY() == 0) {
                if (downY < 0) downY = e.getY();
                float d = (e.getY() - downY) * scaleRatio / (zoom.getHeight() + 1);
                if (d > 0) { float s = Math.min(1 + d, scaleTimes); zoom.setScaleX(s); zoom.setScaleY(s); return true; }
            } else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
                downY = -1;
                zoom.animate().scaleX(1).scaleY(1).setDuration((long) (200 * replyRatio));
            }
        }
        return super.onTouchEvent(e);
    }
}
