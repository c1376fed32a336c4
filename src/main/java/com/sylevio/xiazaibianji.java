/*
 * Screen with no logic of its own: onCreate sets R.layout.xiazaibianji and then runs the setup
 * chain, whose override only passes this activity and a null view to the inherited
 * __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class xiazaibianji extends iActivity  {
	
	public final xiazaibianji lei = this;
	public final xiazaibianji 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiazaibianji);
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
