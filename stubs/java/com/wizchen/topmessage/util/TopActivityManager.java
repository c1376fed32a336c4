// Stand-in for the TopMessage library (not served by any registry): remembers the activity currently in front.
package com.wizchen.topmessage.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class TopActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final TopActivityManager instance = new TopActivityManager();
    private Activity current;

    public static TopActivityManager getInstance() { return instance; }

    public Activity getCurrentActivity() { return current; }

    @Override public void onActivityResumed(Activity a) { current = a; }
    @Override public void onActivityDestroyed(Activity a) { if (current == a) current = null; }
    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
