/*
 * Turns an AppStartAction into an AppStartSegment. The action's start point is rebased onto the
 * session's h() value, and its end point onto the action's own start timestamp. Sequence numbers
 * pass through unchanged; only timestamps are shifted.
 */
package analytics.segment;

import appstart.AppStartAction;
import analytics.ClassNameFormatter;
import timing.TimePoint;
import util.AgentUtil;

import com.dynatrace.android.agent.u_2;
import com.dynatrace.android.agent.v_2;

public class AppStartSegmentFactory {
  private static final String TAG = v_2.a + "AppStartSegmentFactory";

  /**
   * Returns null for a null point, so an action without an end point yields a null second point.
   * Example: timestamp 10800 with offset 10500 gives 300.
   */
  private TimePoint relativeSegment(long offset, TimePoint segment) {
    if (segment == null) {
      return null;
    } else {
      return new TimePoint(segment.getTimestamp() - offset, segment.getSequenceNumber());
    }
  }

  public AppStartSegment createSegment(AppStartAction action, com.dynatrace.android.agent.data.b_2 session, int count) {
    if(v_2.b) {
      AgentUtil.logDebug(TAG, "captured AppStart action: " + action);
    }

    long sessionStart = session.h();
    // The start point must not be null, since it is read here. Example: h() 10000, start 10500 and
    // end 10800 give first t=500 and second t=300.
    long appStartTimeStamp = action.getStartPoint().getTimestamp();

    TimePoint first = relativeSegment(sessionStart, action.getStartPoint());

    String name = action.getName() != null ? new ClassNameFormatter().format(action.getName()) : null;

    return new AppStartSegment.Builder()
        .setName(name)
        .setSession(session)
        .setCount(count)
        .setDuration(action.getParentAction() != null ? action.getParentAction().getDuration() : 0)
        .setType(u_2.APP_START)
        .setFirst(first)
        .setSecond(relativeSegment(appStartTimeStamp, action.getEndPoint()))
        .setForeground(true)
        .build();
  }
}
