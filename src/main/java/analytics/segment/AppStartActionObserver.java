/*
 * Receives app-start actions and records them only while their parent action is still open. It may
 * first call M() on the current q_2. When s_2.c() allows, it turns the action into an
 * AppStartSegment through AppStartSegmentFactory and hands it to k_2.t. In that branch it always
 * passes the action's p_2 to k_2.q and calls F() on it, and it refreshes the parent last. Actions
 * whose parent is missing or finished are dropped, with a debug log only when v_2.b is true.
 */
package analytics.segment;

import appstart.AppStartAction;
import appstart.AppStartActionListener;
import tracking.ParentAction;
import util.AgentUtil;

import com.dynatrace.android.agent.b_2;
import com.dynatrace.android.agent.k_2;
import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.q_2;
import com.dynatrace.android.agent.s_2;
import com.dynatrace.android.agent.v_2;

public class AppStartActionObserver implements AppStartActionListener {
  private static final String TAG = v_2.a + "AppStartActionObserverImpl";

  private final AppStartSegmentFactory segmentFactory = new AppStartSegmentFactory();

  @Override
  public void onAppStartAction(AppStartAction action) {
    ParentAction parentAction = action.getParentAction();
    // The segment takes its session and count from the parent, so a missing or finished parent
    // ends handling here. Nothing is recorded and the parent is not refreshed.
    if (parentAction == null || parentAction.isFinished()) {
      if (v_2.b) {
        AgentUtil.logDebug(
            TAG,
            "Parent action is not available anymore, discard action '" + action.getName() + "'");
      }
    } else {
      // M() runs only when the m flag reached through b_2.e().c() is false, and only if q_2.R()
      // returned an instance; a null result skips the call without error.
      if (!b_2.e().c().m) {
        q_2 agentSession = q_2.R();
        if (agentSession != null) {
          agentSession.M();
        }
      }
      // The agent action below is handled whether or not the segment is built.
      if (s_2.c()) {
        // The parent's session and count are read at this point, before the parent is refreshed
        // below.
        k_2.t(
            segmentFactory.createSegment(action, parentAction.getSession(), parentAction.getCount()));
      }

      p_2 dynatraceAction = action.getAgentAction();
      k_2.q(dynatraceAction);
      dynatraceAction.F();

      // Refreshing comes last, after both the segment step and the agent action step have run.
      parentAction.refresh();
    }
  }
}
