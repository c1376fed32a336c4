/*
 * Sets the Gengxin layout in onCreate, then runs the inherited __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent with the activity itself and a null view. It adds no views or
 * handlers of its own.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Gengxin extends iActivity
{


	public final Gengxin lei = this;
	public final Gengxin 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Gengxin);
		this._$_viewAutomaticSettingEvent();

	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _layout) {
		this.__layoutIsLoaded(_activity, _layout);
	}

	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
}
