/*
 * Shows the Huifutc layout as a screen of its own: onCreate sets the content view first, then runs
 * the view hook, which only passes the activity and a null view to __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Huifutc extends iActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Huifutc);
		_$_viewAutomaticSettingEvent();
	}


	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity_s, View wid_s)
	{
		__layoutIsLoaded(activity_s, wid_s);
	}


	public final Huifutc lei=this;
	public final Huifutc 类=this;
}
