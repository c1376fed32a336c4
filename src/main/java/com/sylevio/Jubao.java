/*
 * Only shows the Jubao layout. onCreate sets the content view, and the hook then forwards to
 * __layoutIsLoaded with this activity and a null root view.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Jubao extends iActivity {
	public final Jubao lei = this;
	public final Jubao 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.Jubao);

        _$_viewAutomaticSettingEvent();//自动查找所有控件和设置事件,这个方法在任何setContentView后才能成功的调用到//

	}
    
    
    
    /**
     * Gives onCreate a way to run the hook without passing arguments.
     */
    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity m,final View rootView) {
    __layoutIsLoaded(m,rootView);
    }
    
}
