/*
 * Screen for R.layout.xztc: onCreate sets the layout and starts the setup chain, where the
 * overridden _$_viewAutomaticSettingEvent only passes this activity and a null view to
 * __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xztc extends iActivity  {
	
	public final xztc lei = this;
	public final xztc 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xztc);
        _$_viewAutomaticSettingEvent();  //设置控件事件
      
        }
    
    
    
	
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
	
 
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		__layoutIsLoaded(context, view);
	}
}
