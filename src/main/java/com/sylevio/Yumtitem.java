/*
 * Binds one row of an image list: the text in the 图片 field is handed to Glide, which loads it into
 * tx1. The layout value passed to k depends on the shared count YumtActivity.列表总数, so that count
 * must be set before rows are laid out.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.xxbj;

public class Yumtitem extends iActivity {
	
	public final Yumtitem lei = this;
	public final Yumtitem 类 = this;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Yumtitem);
		_$_viewAutomaticSettingEvent();
	}


	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
	    tx tx1 = st.tx(view, R.id.tx1);
		String 图片 = st.wb(view, R.id.图片).zf();
		// Glide.with(activity) ties the image load to that activity's lifecycle.
		Glide.with(activity).load(图片).into(tx1.st);
		
		xxbj xxbj1 = st.xxbj(view, R.id.Yumtitem_v);
		// MATCH_PARENT is used only when 列表总数 is exactly 1.
		if (YumtActivity.列表总数 == 1) {
			xxbj1.k(ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			xxbj1.k(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		__layoutIsLoaded(activity,parent);
	}



}
