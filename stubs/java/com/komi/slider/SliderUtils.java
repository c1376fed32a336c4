// Stand-in for the Slider library (not served by any registry): a swipe from the left edge drags the screen aside and closes the activity.
package com.komi.slider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SliderUtils {
    public static void attachActivity(Activity activity, SliderConfig config) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        Slider slider = new Slider(activity, config);
        slider.addView(content);
        decor.addView(slider, 0);
    }

    @SuppressLint("ViewConstructor")
    static class Slider extends FrameLayout {
        final Activity activity;
        final SliderConfig config;
        final float edge;
        float downX;
        boolean dragging;

        Slider(Activity activity, SliderConfig config) {
            super(activity);
            this.activity = activity;
            this.config = config;
            edge = 24 * activity.getResources().getDisplayMetrics().density;
        }

        /** Starts dragging once a touch that began at the left edge has moved right by more than the edge width. */
        boolean track(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                dragging = false;
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && downX < edge && e.getX() - downX > edge) {
                dragging = true;
            }
            return dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) { return track(e); }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!dragging && !track(e)) return downX < edge;
            View content = getChildAt(0);
            float dx = Math.max(0, e.getX() - downX);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(dx);
                    float p = dx / getWidth();
                    setBackgroundColor(Color.argb((int) (255 * (config.scrimStartAlpha + (config.scrimEndAlpha - config.scrimStartAlpha) * p)), 0, 0, 0));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        activity.finish();
                    } else {
                        content.setTranslationX(0);
                        setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
            }
            return true;
        }
    }
}
