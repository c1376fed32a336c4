/*
 * Screen with no behaviour of its own: after R.layout.ys is set, the private setup call passes
 * this activity and a null view to the override, which just calls the inherited __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class ys extends iActivity  {
	
	public final ys lei = this;
	public final ys 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys);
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
