/*
 * Builds a DisplaySegment from a lifecycle action while holding the action's monitor, during which
 * it reads the action's phase map and points. The start point is rebased on the session's h()
 * value. Each phase point and the end point are rebased on the activity's start timestamp, keeping
 * their sequence numbers.
 */
package analytics.segment;

import lifecycle.LifecycleAction;
import analytics.ClassNameFormatter;
import phase.LifecyclePhase;
import timing.TimePoint;
import util.AgentUtil;

import com.dynatrace.android.agent.data.b_2;
import com.dynatrace.android.agent.u_2;
import com.dynatrace.android.agent.v_2;

import java.util.Map;

public class DisplaySegmentFactory {
  private static final String TAG = v_2.a + "DisplaySegmentFactory";

  private static TimePoint relativeSegment(long offset, TimePoint segment) {
    if (segment == null) {
      return null;
    } else {
      return new TimePoint(segment.getTimestamp() - offset, segment.getSequenceNumber());
    }
  }

  public DisplaySegment createSegment(LifecycleAction<LifecyclePhase> action, b_2 session, int count) {
    // Code that also synchronizes on the action cannot change it while these reads and the build
    // run.
    synchronized(action) {
      if(v_2.b) {
        AgentUtil.logDebug(TAG, "captured lifecycle action: " + action);
      }

      Map<LifecyclePhase, TimePoint> subActionSegments = action.getSubActions();
      long sessionStart = session.h();
      // Example: h() 1500, start 2000, ON_CREATE 2010, ON_START 2040, ON_RESUME 2060 and end 2100
      // give first t=500, and start, second, third and fourth t=10, 40, 60 and 100.
      long activityStart = action.getStartPoint().getTimestamp();

      TimePoint first = relativeSegment(sessionStart, action.getStartPoint());

      return new DisplaySegment.Builder()
          .setName(new ClassNameFormatter().format(action.getName()))
          .setSession(session)
          .setCount(count)
          .setDuration(action.getParentAction() != null ? action.getParentAction().getDuration() : 0)
          .setType( subActionSegments.containsKey(LifecyclePhase.ON_CREATE) ? u_2.DISPLAY : u_2.REDISPLAY)
          .setFirst(first)
          .setStart(relativeSegment(activityStart, subActionSegments.get(LifecyclePhase.ON_CREATE)))
          .setSecond(relativeSegment(activityStart, subActionSegments.get(LifecyclePhase.ON_START)))
          .setThird(relativeSegment(activityStart, subActionSegments.get(LifecyclePhase.ON_RESUME)))
          .setFourth(relativeSegment(activityStart, action.getEndPoint()))
          .setForeground(true)
          .build();
    }
  }
}
