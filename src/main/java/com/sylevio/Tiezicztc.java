/*
 * Shows the Tiezicztc layout and, during view setup, looks up the 取消 Button and the xxbj3
 * LinearLayout before calling __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import i.app.iActivity;

public class Tiezicztc extends iActivity
{
	
	public final Tiezicztc lei = this;
	
	public final Tiezicztc 类 = this;	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.Tiezicztc);
		
		/*应用自动设置变量,控件*/
		_$_viewAutomaticSettingEvent();

	} 

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity self, View parent) {
		
		// Both lookups cast by id, so a view of another type under 取消 or xxbj3 fails here with
		// ClassCastException.
		Button cancelButton = (Button) findViewById(self,parent,R.id.取消);
		
		LinearLayout linearLayout = (LinearLayout)findViewById(self,parent,R.id.xxbj3);
		
		 __layoutIsLoaded(self,parent);
	}
	
}
