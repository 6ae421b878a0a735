package appstate;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Observes the process lifecycle and keeps the activities that are currently created; activities
 * add themselves in onCreate and remove themselves in onDestroy.
 */
public class AppLifecycleObserver implements DefaultLifecycleObserver {

    private final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
