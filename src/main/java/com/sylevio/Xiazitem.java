/*
 * Shows the Xiazitem layout, then calls __layoutIsLoaded through _$_viewAutomaticSettingEvent with
 * this activity and a null parent; it binds no listeners and reads no data.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Xiazitem extends iActivity {
	
	public final Xiazitem lei = this;
	public final Xiazitem 类 = this;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Xiazitem);
		_$_viewAutomaticSettingEvent();
	}


	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		__layoutIsLoaded(activity,parent);
	}



}
