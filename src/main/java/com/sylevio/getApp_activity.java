/*
 * Builds the getApp screen: when the xxbj1 row is clicked, it captures the tx1 image into the
 * static bitmap bp, then reads four values from the clicked view and passes them to gj.tz under
 * the name getApp. onCreate sets the layout before the setup hook runs, so the findViewById
 * lookups in the hook find inflated views.
 */
package com.sylevio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;

public class getApp_activity extends iActivity {
    /**
     * Static, so the last captured bitmap outlives this instance; every click replaces it.
     */
    public static Bitmap bp;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onCaptureClick(view);
        }
    };
    public final getApp_activity lei = this;
    public final getApp_activity 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getApp_activity);
        _$_viewAutomaticSettingEvent();
    }

    private void onCaptureClick(View view) {
        tx iconCtrl = st.tx(view, R.id.tx1);
        ImageView imageView = iconCtrl.st;
        imageView.setDrawingCacheEnabled(true);
        // The view is measured with UNSPECIFIED specs and laid out at the origin before the cache
        // is read, so it has its natural size when the drawing cache is built.
        imageView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());

        bp = imageView.getDrawingCache();
        sj.lb binder = sj.lb(view);
        Object name = binder.lbcfsj(R.id.名称);
        Object version = binder.lbcfsj(R.id.版本);
        Object pkgName = binder.lbcfsj(R.id.包名);
        Object path = binder.lbcfsj(R.id.路径);
        // Keys and values pair by index: 名称 goes with name and 路径 goes with path, so both arrays
        // must keep the same order and length.
        String[] keys = {"名称", "版本", "包名", "路径"};
        Object[] values = {name, version, pkgName, path};
        gj.tz("getApp", keys, values);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
        LinearLayout itemView = (LinearLayout) findViewById(activity, rootView, R.id.xxbj1);
        itemView.setOnClickListener(clickListener);
        __layoutIsLoaded(activity, rootView);
    }
}
