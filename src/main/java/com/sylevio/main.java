/*
 * Shows the main layout and runs the shared setup hook, which attaches no listeners and only
 * forwards this activity and a null root view to __layoutIsLoaded.
 */
package com.sylevio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class main extends iActivity {
    public final main lei = this;
    public final main 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        _$_viewAutomaticSettingEvent();
    }
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,
            View rootView) {
        __layoutIsLoaded(activity, rootView);
    }
}
