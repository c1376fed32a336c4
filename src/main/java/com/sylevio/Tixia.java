/*
 * Sets the Tixia layout, then uses the no-argument _$_viewAutomaticSettingEvent to call the
 * inherited __layoutIsLoaded with this activity and a null view; it adds no behaviour of its own.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Tixia extends iActivity {
	

	// 共享变量列表
	public final Tixia lei = this;
	public final Tixia 类 = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.Tixia);

		// 来自动生成全部组件的一些基础事件的代码，无视即可
		_$_viewAutomaticSettingEvent();
	}
	
	// 来自动生成全部组件的一些基础事件的代码，无视即可
	private void _$_viewAutomaticSettingEvent() {
		// The null here becomes the view argument of __layoutIsLoaded.
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	// 来自动生成全部组件的一些基础事件的代码，无视即可
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity,View view) {
		__layoutIsLoaded(activity,view);
	}

}
