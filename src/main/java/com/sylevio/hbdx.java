/*
 * Shows the hbdx layout. Its setup hook looks up the tdt1 SeekBar by id and then calls
 * __layoutIsLoaded, passing this activity and a null root view through the no-argument overload.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import i.app.iActivity;

public class hbdx extends iActivity {
    public final hbdx lei = this;
    public final hbdx 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hbdx);
        _$_viewAutomaticSettingEvent();
    }
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,
            View rootView) {
        SeekBar tdt = (SeekBar) findViewById(activity, rootView, R.id.tdt1);
        __layoutIsLoaded(activity, rootView);
    }
}
