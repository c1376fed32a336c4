/*
 * Minimal screen: onCreate sets the bjt layout and runs the binding pass, which attaches no
 * listeners and only calls the __layoutIsLoaded hook with this activity and a null root.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class bjt extends iActivity{
	public final bjt lei=this;
	public final bjt 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bjt);
		_$_viewAutomaticSettingEvent();
	}


	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View root){
		__layoutIsLoaded(activity,root);
	}
}
