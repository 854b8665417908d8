/*
 * Singleton lifecycle listener that keeps a most-recent-first list of activities. Create and
 * resume move an activity to the head, destroy removes it, and the other callbacks leave the order
 * alone. The head is therefore the last activity created or resumed that is still alive.
 */
package app.export;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the app's live activities, the most recently created or resumed first, so that
 * AppUtils.getCurrentContext can host dialogs and choosers on the screen in front.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Holds each activity at most once; the head is the screen in front.
     */
    public final LinkedList<Activity> activities = new LinkedList<>();

    /** When set, getCurrentContext answers with the Application. */
    public boolean disabled;

    private ActivityTracker() {
    }

    /** The process's ActivityThread, read by reflection; null when it cannot be had. */
    public static Object getActivityThread() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // A static call with a null receiver. Any lookup or invocation failure, including a
            // missing class, returns null.
            return activityThreadClass.getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private void moveToFront(Activity activity) {
        // Removing first keeps one entry per activity, so a resumed activity that is already
        // listed moves from its old place to the head.
        activities.remove(activity);
        activities.addFirst(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToFront(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToFront(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the activity on destroy keeps finished activities out of the list.
        activities.remove(activity);
    }
}
