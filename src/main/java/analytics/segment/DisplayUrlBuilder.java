/*
 * Serialises a DisplaySegment into '&'-joined key=value pairs. et, na, it, ca, pa, s0 and t0 are
 * always written. Then sN and tN follow for each of the four phase points that is non-null, and fw
 * comes last.
 */
package analytics.segment;

import timing.TimePoint;
import util.AgentUtil;

public class DisplayUrlBuilder {
  public StringBuilder buildUrl(DisplaySegment segment) {
    TimePoint startSegment = segment.getStartSegment();
    TimePoint first = segment.getFirst();
    TimePoint second = segment.getSecond();
    TimePoint third = segment.getThird();
    TimePoint fourth = segment.getFourth();

    StringBuilder url = new StringBuilder();

    url.append("et");
    url.append("=");
    url.append(segment.f().getProtocolId());

    url.append("&");
    url.append("na");
    url.append("=");
    // Unlike the app-start builder, na is written without a null check on the name.
    url.append(AgentUtil.urlEncode(segment.h()));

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
    // s0 and t0 come from getStartSegment, built from the inherited timestamp and sequence number,
    // not from getFirst.
    url.append(startSegment.getSequenceNumber());

    url.append("&");
    url.append("t0");
    url.append("=");
    url.append(startSegment.getTimestamp());

    // Each pair is skipped on its own. A segment without ON_CREATE lacks only s1 and t1, so s2, s3
    // and s4 keep their indices.
    if (first != null) {
      url.append("&");
      url.append("s1");
      url.append("=");
      url.append(first.getSequenceNumber());

      url.append("&");
      url.append("t1");
      url.append("=");
      url.append(first.getTimestamp());
    }


    if (second != null) {
      url.append("&");
      url.append("s2");
      url.append("=");
      url.append(second.getSequenceNumber());

      url.append("&");
      url.append("t2");
      url.append("=");
      url.append(second.getTimestamp());
    }

    if (third != null) {
      url.append("&");
      url.append("s3");
      url.append("=");
      url.append(third.getSequenceNumber());

      url.append("&");
      url.append("t3");
      url.append("=");
      url.append(third.getTimestamp());
    }

    if (fourth != null) {
      url.append("&");
      url.append("s4");
      url.append("=");
      url.append(fourth.getSequenceNumber());

      url.append("&");
      url.append("t4");
      url.append("=");
      url.append(fourth.getTimestamp());
    }

    url.append("&");
    url.append("fw");
    url.append("=");
    url.append(segment.isForeground() ? "1" : "0");

    return url;
  }
}
