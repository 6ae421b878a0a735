package analytics.segment;

import timing.TimePoint;
import util.AgentUtil;

public class DisplayUrlBuilder {
  /**
   * s0 and t0 are always written. The pairs s1 to s4 appear only for non-null points, and a
   * missing point leaves a gap in the numbering rather than shifting the later ones.
   */
  public StringBuilder buildUrl(DisplaySegment segment) {
    TimePoint startSegment = segment.getStartSegment();
    TimePoint first = segment.getFirst();
    TimePoint second = segment.getSecond();
    TimePoint third = segment.getThird();
    TimePoint fourth = segment.getFourth();

    StringBuilder str = new StringBuilder();

    str.append("et");
    str.append("=");
    str.append(segment.f().getProtocolId());

    str.append("&");
    str.append("na");
    str.append("=");
    // Unlike the app start URL, na is written without a null check.
    str.append(AgentUtil.urlEncode(segment.h()));

    str.append("&");
    str.append("it");
    str.append("=");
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
    // s0 and t0 come from getStartSegment, built from the inherited n() and g, not from getFirst.
    str.append(startSegment.getSequenceNumber());

    str.append("&");
    str.append("t0");
    str.append("=");
    str.append(startSegment.getTimestamp());

    // getFirst holds the ON_CREATE point, so s1 to s4 carry create, start, resume and end. With
    // only the start point present, the output contains s0, t0, s2 and t2.
    if (first != null) {
      str.append("&");
      str.append("s1");
      str.append("=");
      str.append(first.getSequenceNumber());

      str.append("&");
      str.append("t1");
      str.append("=");
      str.append(first.getTimestamp());
    }


    if (second != null) {
      str.append("&");
      str.append("s2");
      str.append("=");
      str.append(second.getSequenceNumber());

      str.append("&");
      str.append("t2");
      str.append("=");
      str.append(second.getTimestamp());
    }

    if (third != null) {
      str.append("&");
      str.append("s3");
      str.append("=");
      str.append(third.getSequenceNumber());

      str.append("&");
      str.append("t3");
      str.append("=");
      str.append(third.getTimestamp());
    }

    if (fourth != null) {
      str.append("&");
      str.append("s4");
      str.append("=");
      str.append(fourth.getSequenceNumber());

      str.append("&");
      str.append("t4");
      str.append("=");
      str.append(fourth.getTimestamp());
    }

    str.append("&");
    str.append("fw");
    str.append("=");
    // Written as 1 or 0, not true or false.
    str.append(segment.isForeground() ? "1" : "0");

    return str;
  }
}
