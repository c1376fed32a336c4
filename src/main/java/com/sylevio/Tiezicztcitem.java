/*
 * Shows the Tiezicztcitem layout; its view setup only calls __layoutIsLoaded, so no view in it
 * gets a listener here.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Tiezicztcitem extends iActivity
{
	
	public final Tiezicztcitem lei = this;
	
	public final Tiezicztcitem 类 = this;	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Loaded before the setup call, which depends on it.
		setContentView(R.layout.Tiezicztcitem);
		
		/*应用自动设置变量,控件*/
		_$_viewAutomaticSettingEvent();

	} 

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View parent) {
		 __layoutIsLoaded(self,parent);
	}

	
	
}
