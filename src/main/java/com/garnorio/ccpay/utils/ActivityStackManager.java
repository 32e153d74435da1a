/*
 * Singleton list of activities registered through add and dropped through remove. The ArrayList
 * keeps duplicates, and remove drops only the first equal entry, so each add needs its own remove.
 */
package com.garnorio.ccpay.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        mActivities.add(activity);
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }
}
