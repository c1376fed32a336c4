/*
 * Shows the Fax1Activity layout and attaches no listeners; it holds a post object built from
 * _APPINFO and refers to itself as lei and 类.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Fax1Activity extends iActivity {

	public post http = new post(_APPINFO);

	public final Fax1Activity lei = this;
	public final Fax1Activity 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Fax1Activity);
		_$_viewAutomaticSettingEvent();
	}	
	
	/**
	 * The no-argument form passes this activity and a null view, and runs right after
	 * setContentView.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		__layoutIsLoaded(activity, view);
	}
}
