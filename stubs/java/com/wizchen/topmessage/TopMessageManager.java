// Stand-in for the TopMessage library (not served by any registry): shows a message bar at the top of the front activity for a few seconds.
package com.wizchen.topmessage;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.wizchen.topmessage.util.TopActivityManager;

public class TopMessageManager {
    public static void showInfo(String text) {
        Activity a = TopActivityManager.getInstance().getCurrentActivity();
        if (a == null) return;
        final ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        float d = a.getResources().getDisplayMetrics().density;
        final TextView bar = new TextView(a);
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF2196F3);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (16 * d), (int) (32 * d), (int) (16 * d), (int) (12 * d));
        decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(new Runnable() {
            public void run() { decor.removeView(bar); }
        }, 3000);
    }
}
