/*
 * Declares no onCreate. The two-argument hook looks up xxbj1 as a LinearLayout and then forwards
 * to __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class Lishissitem extends iActivity {
	public final Lishissitem lei = this;
	public final Lishissitem 类 = this;
    
    
    
    private void _$_viewAutomaticSettingEvent() {
        this._$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity m,final View rootView) {
    		// The cast throws ClassCastException if xxbj1 is not a LinearLayout.
    		LinearLayout xxbj1 = (LinearLayout)findViewById(m,rootView,R.id.xxbj1);
    __layoutIsLoaded(m,rootView);
    }
    
}
