/*
 * Activity that only inflates R.layout.drlj. Its view-setup method wires no listeners and passes
 * straight to __layoutIsLoaded, with this and null when called from onCreate.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class drlj extends iActivity
{
	public final drlj lei = this;
	public final drlj 类 = this;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drlj);
		_$_viewAutomaticSettingEvent();
	}
	
	private void _$_viewAutomaticSettingEvent() 
	{
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) 
	{
		__layoutIsLoaded(activity, view);
	}
}
