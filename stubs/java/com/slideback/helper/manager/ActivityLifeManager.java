// Stand-in for the slide-back helper library (not served by any registry): keeps the stack of live activities.
package com.slideback.helper.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifeManager implements Application.ActivityLifecycleCallbacks {
    public static final List<Activity> activities = new ArrayList<>();

    public static void registerListener(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifeManager());
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
    @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
