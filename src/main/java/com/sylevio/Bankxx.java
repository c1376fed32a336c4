/*
 * An activity that shows the Bankxx layout, the same layout the board screen inflates into its
 * bottom sheet. It attaches no listeners of its own, and its setup only ends with the
 * layout-loaded call.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class Bankxx extends iActivity {
public final Bankxx lei = this;
public final Bankxx 类 = this;
    
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.Bankxx);
        _$_viewAutomaticSettingEvent();
    }
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
    
        __layoutIsLoaded(activity, view);
    }
    
}
