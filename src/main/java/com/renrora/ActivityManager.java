package com.renrora;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps every activity created through BaseActivity, so exit() can close them all.
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final ArrayList<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest tracked activity (the one in front), or null.
     */
    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every tracked activity. A copy is walked because onDestroy removes entries.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
