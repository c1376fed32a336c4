/*
 * Screen for R.layout.search: onCreate sets the layout, then the no-argument setup passes this
 * activity and a null view to the override, which only calls the inherited __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class search extends iActivity  {
	
	public final search lei = this;
	public final search 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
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
