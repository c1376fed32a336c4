/*
 * Shows the Xiaqcd layout. onCreate must set the layout before _$_viewAutomaticSettingEvent runs,
 * because that handler looks up xxbj5 and then calls __layoutIsLoaded with the same activity and
 * parent. No listener is attached.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class Xiaqcd extends iActivity {
	
	public final Xiaqcd lei = this;
	public final Xiaqcd 类 = this;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Xiaqcd);
		_$_viewAutomaticSettingEvent();
	}


	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		LinearLayout xxbj绑定 = ((LinearLayout) findViewById(activity, parent, R.id.xxbj5));	
			__layoutIsLoaded(activity,parent);
	}



}
