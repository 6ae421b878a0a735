/*
 * Records a lifecycle action under its still-open parent. When s_2.c() allows, a new
 * DisplaySegmentFactory turns the action into a segment for k_2.t. The action's p_2 then goes to
 * k_2.q and has F() called on it. Actions with a missing or finished parent are dropped, logged
 * only when v_2.b is true.
 */
package analytics.segment;

import lifecycle.LifecycleAction;
import phase.LifecyclePhase;
import tracking.ParentAction;
import util.AgentUtil;

import com.dynatrace.android.agent.k_2;
import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.s_2;
import com.dynatrace.android.agent.v_2;

public class StoreActionObserver {
  private static final String TAG = v_2.a + "StoreActionObserver";

  public StoreActionObserver() {
    
  }

  public void onAction(LifecycleAction<LifecyclePhase> action) {
    ParentAction parentAction = action.getParentAction();
    // Nothing is recorded in this case, and the parent is left alone.
    if (parentAction == null || parentAction.isFinished()) {
      if(v_2.b) {
        AgentUtil.logDebug(
            TAG,
            "Parent action is not available anymore, discard lifecycle action '"
                + action.getName()
                + "'");
      }
    } else {
      // The agent action is handled whether or not the segment is built.
      if(s_2.c()) {
        k_2.t(
            new DisplaySegmentFactory()
                .createSegment(action, parentAction.getSession(), parentAction.getCount()));
      }

      p_2 dynatraceAction = action.getAgentAction();
      k_2.q(dynatraceAction);
      dynatraceAction.F();
    }
  }
}
