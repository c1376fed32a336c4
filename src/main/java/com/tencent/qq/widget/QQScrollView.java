/*
 * ScrollView whose measured height is limited to half the screen height. Each constructor keeps
 * the Context so that onMeasure can read the display.
 */
package com.tencent.qq.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class QQScrollView extends ScrollView {

	private Context mContext;

	public QQScrollView(Context context) {
		super(context);
		init(context);
	}

	public QQScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public QQScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.mContext = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// The Context must be an Activity. If it is not, the cast throws, the exception is
			// caught and printed, and the parent's height spec is used unchanged.
			Display display = ((Activity) mContext).getWindowManager()
					.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);

			int iHeight = dm.heightPixels;

			// This replaces the parent's height spec. On a screen 1920 pixels tall the view may be
			// at most 960 pixels high, and longer content scrolls inside it.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(iHeight / 2,
					MeasureSpec.AT_MOST);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
