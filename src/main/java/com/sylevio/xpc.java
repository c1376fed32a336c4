/*
 * Screen for R.layout.xpc: after the layout is set, the setup override looks up the SeekBar tdt1
 * and then calls the inherited __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import i.app.iActivity;

public class xpc extends iActivity  {
	
	public final xpc lei = this;
	public final xpc 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xpc);
        _$_viewAutomaticSettingEvent();  //设置控件事件
      
        }
    
    
    
	
	private void _$_viewAutomaticSettingEvent() {
		this._$_viewAutomaticSettingEvent(this, null);
	}
	
 
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View view) {
		// The cast throws ClassCastException if tdt1 in the layout is not a SeekBar.
		SeekBar tdt1=(SeekBar)findViewById(context, view, R.id.tdt1);
		__layoutIsLoaded(context, view);
	}
}
