/*
 * Fills an item screen. It reads an avatar URL from the 头像 text view and shows that image in tx1,
 * then renders the 内容 text into the XRichText view v1 with a click callback and a bitmap loader.
 * onCreate sets the layout first, then the no-argument helper passes through the overridden
 * two-argument hook into __layoutIsLoaded, so every view read happens only after the layout is
 * inflated.
 */
package com.sylevio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.droidlover.xrichtext.ImageLoader;
import cn.droidlover.xrichtext.XRichText;

import com.fwb.UILKit;
import com.qt.box.tool;

import i.app.iActivity;

import java.io.IOException;
import java.util.List;

public class Huiitem extends iActivity {
	public tool uu = new tool();
	public final Huiitem lei = this;
	public final Huiitem 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Huiitem);

        _$_viewAutomaticSettingEvent();//自动查找所有控件和设置事件,这个方法在任何setContentView后才能成功的调用到//
        
	}

	@Override
	public void __layoutIsLoaded(Activity m, View rootView) {

        // The avatar URL is whatever text the layout's 头像 view holds; it goes to tool.glide图片显示
        // together with the tx1 image view.
        final String Url = st.wb(rootView,R.id.头像).zf();
        tool.glide图片显示(Url, st.tx(rootView,R.id.tx1).st);

		final String 内容 = st.wb(rootView,R.id.内容).zf();
		XRichText v1 = (XRichText) findViewById(m, rootView, R.id.v1);
		v1.callback(new XRichText.BaseClickCallback() {
					@Override
					public boolean onLinkClick(String url) {
						return true;
					}
					@Override
					public void onImageClick(List<String> urlList, int position) {
						super.onImageClick(urlList, position);
						String currentUrl = zf.fg(urlList, ",")[position];
					}
					@Override
					public void onFix(XRichText.ImageHolder holder) {
						super.onFix(holder);
						// Alignment cycles by image position through position % 3: 0 is LEFT, 1 is
						// CENTER, 2 is RIGHT, and 3 is LEFT again.
						if (holder.getPosition() % 3 == 0) {
							holder.setStyle(XRichText.Style.LEFT);
						} else if (holder.getPosition() % 3 == 1) {
							holder.setStyle(XRichText.Style.CENTER);
						} else {
							holder.setStyle(XRichText.Style.RIGHT);
						}
						// Every image gets the same fixed size of 550 by 400, whatever its
						// alignment.
						holder.setWidth(550);
						holder.setHeight(400);
					}
				})
				.imageDownloader(new ImageLoader() {
					@Override
					public Bitmap getBitmap(String url) throws IOException {
						// loadImageSync returns the bitmap directly rather than through a
						// callback, so the calling thread waits for the load.
						return UILKit.getLoader().loadImageSync(url);
					}
				}).text(内容);

	}
    
    /**
     * Runs the shared hook with this activity and a null root view.
     */
    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity m,final View rootView) {
    __layoutIsLoaded(m,rootView);
    }
    
}
