/*
 * Serialises an AppStartSegment into key=value pairs joined by '&', in a fixed order: et, na, it,
 * ca, pa, s0, t0, s1, t1, fw.
 */
package analytics.segment;

import timing.TimePoint;
import util.AgentUtil;

public class AppStartUrlBuilder {
  public StringBuilder buildUrl(AppStartSegment segment) {
    TimePoint first = segment.getFirst();
    TimePoint second = segment.getSecond();

    StringBuilder url = new StringBuilder();

    url.append("et");
    url.append("=");
    url.append(segment.f().getProtocolId());

    // na is left out entirely when the stored name is null, which the factory produces for an
    // unnamed action; the value written is urlEncode of h(), not getName().
    if(segment.getName() != null) {
      url.append("&");
      url.append("na");
      url.append("=");
      url.append(AgentUtil.urlEncode(segment.h()));
    }

    url.append("&");
    url.append("it");
    url.append("=");
    // The id of the thread running buildUrl, not a value stored in the segment.
    url.append(Thread.currentThread().getId());

    url.append("&");
    url.append("ca");
    url.append("=");
    url.append(segment.o());

    url.append("&");
    url.append("pa");
    url.append("=");
    url.append(segment.j());


    url.append("&");
    url.append("s0");
    url.append("=");
    url.append(first.getSequenceNumber());

    url.append("&");
    url.append("t0");
    url.append("=");
    url.append(first.getTimestamp());


    url.append("&");
    url.append("s1");
    url.append("=");
    // second is read without a null check, so the segment must carry an end point.
    url.append(second.getSequenceNumber());

    url.append("&");
    url.append("t1");
    url.append("=");
    url.append(second.getTimestamp());

    url.append("&");
    url.append("fw");
    url.append("=");
    url.append(segment.isForeground() ? "1" : "0");

    return url;
  }
}
