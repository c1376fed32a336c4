/*
 * ViewPager whose finger swiping can be switched off with setScrollable. While it is off, the
 * pager neither intercepts nor handles touches, and ViewPager's own setCurrentItem can still
 * change the page.
 */
package com.veldelio;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Support item sliding
 * 
 * @see Attribute scrollable
 * 
 */
public class NoScrollViewPager extends ViewPager {

	private boolean scrollable = true;

	public boolean isScrollable() {
		return scrollable;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false here leaves the whole gesture to child views, and the false from
		// onTouchEvent keeps the pager from dragging.
		if (!scrollable) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!scrollable) {
			return false;
		}
		return super.onTouchEvent(ev);
	}

	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
