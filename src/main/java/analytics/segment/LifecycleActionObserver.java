/*
 * Hands each lifecycle action to a StoreActionObserver, then refreshes the parent action if it
 * exists and is unfinished, checking this after the store step has run.
 */
package analytics.segment;

import lifecycle.LifecycleAction;
import phase.LifecyclePhase;
import tracking.ParentAction;

public class LifecycleActionObserver {
  private final StoreActionObserver observer = new StoreActionObserver();

  public void observeAction(LifecycleAction<LifecyclePhase> action) {
    observer.onAction(action);

    ParentAction parentAction = action.getParentAction();
    if (parentAction != null && !parentAction.isFinished()) {
      parentAction.refresh();
    }
  }
}
