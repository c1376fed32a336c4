// Stand-in for the BannerViewPager library (not served by any registry): a pager of images loaded from URLs, with dots, rounded corners, auto-advance and a click callback.
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {
    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout points;
    private final float density;
    private List<String> urls = new ArrayList<>();
    private boolean gallery;
    private int pointSize = 6, corner, seconds, sidePadding;
    private OnClickBannerListener listener;
    private final Runnable next = new Runnable() {
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
            postDelayed(this, seconds * 1000L);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private int px(int dp) { return (int) (dp * density + 0.5f); }

    /** gallery: pages are inset by the side padding of addPageMargin and their neighbours show beside them. */
    public void initBanner(List<String> urlList, boolean gallery) {
        urls = new ArrayList<>(urlList);
        this.gallery = gallery;
    }

    public void addPageMargin(int pageMargin, int sidePadding) {
        pager.setPageMargin(px(pageMargin));
        this.sidePadding = px(sidePadding);
    }

    public void addPoint(int size) { pointSize = size; }

    public void addStartTimer(int seconds) { this.seconds = seconds; }

    public void addPointBottom(int bottom) { ((LayoutParams) points.getLayoutParams()).bottomMargin = px(bottom); }

    public void addRoundCorners(int radius) { corner = px(radius); }

    public void addBannerListener(OnClickBannerListener listener) { this.listener = listener; }

    public void finishConfig() {
        if (gallery) {
            pager.setPadding(sidePadding, 0, sidePadding, 0);
            pager.setClipToPadding(false);
        }
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return urls.size(); }

            public boolean isViewFromObject(View view, Object o) { return view == o; }

            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setOutlineProvider(new ViewOutlineProvider() {
                    public void getOutline(View v, Outline outline) { outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), corner); }
                });
                iv.setClipToOutline(true);
                iv.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) { if (listener != null) listener.onBannerClick(position); }
                });
                Glide.with(getContext()).load(urls.get(position)).into(iv);
                container.addView(iv);
                return iv;
            }

            public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
        });
        points.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px(pointSize), px(pointSize));
            lp.setMargins(px(3), 0, px(3), 0);
            points.addView(new View(getContext()), lp);
        }
        markPoint(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) { markPoint(position); }
        });
        startTimer();
    }

    private void markPoint(int selected) {
        for (int i = 0; i < points.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            points.getChildAt(i).setBackground(dot);
        }
    }

    private void startTimer() {
        removeCallbacks(next);
        if (seconds > 0 && urls.size() > 1) postDelayed(next, seconds * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pager.getAdapter() != null) startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
