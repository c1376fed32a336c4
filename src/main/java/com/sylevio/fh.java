/*
 * Helper built from an AppInfo handed to iClass. getApp calls new fh(_APPINFO).gb(lei) right after
 * its own view setup, so that screen gets a left-edge SliderUtils slider whose scrim ends at alpha
 * 0.
 */
package com.sylevio;

import com.komi.slider.SliderConfig;
import com.komi.slider.SliderUtils;
import com.komi.slider.position.SliderPosition;
import com.slideback.helper.SlideBackHelper;

import i.app.iActivity;
import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class fh extends iClass
{
	public static SlideBackHelper hh;
	public final fh lei = this;
	public final fh 类 = this;
	
	// Attaches a left-edge swipe-to-close slider and makes the status bar transparent
	public void gb(iActivity act) {

		SliderConfig mSliderConfig = new SliderConfig.Builder().build();
		mSliderConfig.setPosition(SliderPosition.LEFT);
		mSliderConfig.setScrimEndAlpha(0.0f);

		SliderUtils.attachActivity(act,mSliderConfig);

		xt.pm().ztl("#00000000", 1);
	}

	public fh(AppInfo s){
		super(s);
	}
}
