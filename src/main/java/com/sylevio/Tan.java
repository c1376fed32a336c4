/*
 * Shows the Tan layout and runs the shared view setup, which only calls __layoutIsLoaded and
 * attaches no listeners.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Tan extends iActivity
{
	
	public final Tan lei = this;
	
	public final Tan 类 = this;	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must precede the setup call so the layout exists.
		setContentView(R.layout.Tan);
		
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
