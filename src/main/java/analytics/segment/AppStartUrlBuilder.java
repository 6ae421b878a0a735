package analytics.segment;

import timing.TimePoint;
import util.AgentUtil;

public class AppStartUrlBuilder {
  /**
   * Builds key=value pairs joined by '&'. Only the name is URL-encoded.
   */
  public StringBuilder buildUrl(AppStartSegment segment) {
    TimePoint first = segment.getFirst();
    TimePoint second = segment.getSecond();

    StringBuilder str = new StringBuilder();

    str.append("et");
    str.append("=");
    str.append(segment.f().getProtocolId());

    // The whole na pair is left out when the name is null.
    if(segment.getName() != null) {
      str.append("&");
      str.append("na");
      str.append("=");
      str.append(AgentUtil.urlEncode(segment.h()));
    }

    str.append("&");
    str.append("it");
    str.append("=");
    // Records the id of the thread building the string, which may not be the thread where the
    // action ran.
    str.append(Thread.currentThread().getId());

    str.append("&");
    str.append("ca");
    str.append("=");
    str.append(segment.o());

    str.append("&");
    str.append("pa");
    str.append("=");
    str.append(segment.j());


    str.append("&");
    str.append("s0");
    str.append("=");
    str.append(first.getSequenceNumber());

    str.append("&");
    str.append("t0");
    str.append("=");
    str.append(first.getTimestamp());


    str.append("&");
    str.append("s1");
    str.append("=");
    str.append(second.getSequenceNumber());

    str.append("&");
    str.append("t1");
    str.append("=");
    str.append(second.getTimestamp());

    str.append("&");
    str.append("fw");
    str.append("=");
    // Written as 1 or 0, not true or false.
    str.append(segment.isForeground() ? "1" : "0");

    return str;
  }
}
