/*
 * Holds one activity display with up to four phase points besides the start. The Builder collects
 * values, and the private constructor copies them into its fields and into the inherited o_2
 * fields. b() renders the segment through DisplayUrlBuilder. When built by DisplaySegmentFactory,
 * first through fourth hold the ON_CREATE, ON_START and ON_RESUME points and the end point. Each
 * is relative to the activity start and is null when absent.
 */
package analytics.segment;

import timing.TimePoint;

import com.dynatrace.android.agent.data.b_2;
import com.dynatrace.android.agent.o_2;
import com.dynatrace.android.agent.u_2;

public class DisplaySegment extends o_2 {
  /**
   * Null when the builder's start was not set; DisplayUrlBuilder then leaves out s1 and t1.
   */
  private final TimePoint first;
  private final TimePoint second;
  private final TimePoint third;
  private final TimePoint fourth;
  /**
   * Also passed to the o_2 constructor; rendered as fw=1 or fw=0.
   */
  private final boolean foreground;

  public TimePoint getFirst() {
    return first;
  }

  public TimePoint getFourth() {
    return fourth;
  }

  public boolean isForeground() {
    return foreground;
  }

  public TimePoint getThird() {
    return third;
  }

  public TimePoint getSecond() {
    return second;
  }

  @Override
  public StringBuilder b() {
    // A new DisplayUrlBuilder on each call, so the it value reflects the calling thread.
    return new DisplayUrlBuilder().buildUrl(this);
  }

  @Override
  protected int p() {
    return super.p();
  }

  /**
   * A new TimePoint on each call, with the sequence number of builder.first.
   */
  public TimePoint getStartSegment() {
    return new TimePoint(n(), this.g);
  }

  private DisplaySegment(Builder builder) {
    // builder.first must be non-null, because its sequence number and timestamp are read just
    // below.
    super(builder.name, 15, builder.session, builder.count, builder.foreground);
    super.j = builder.type;
    super.g = builder.first.getSequenceNumber();
    super.b_4 = builder.first.getTimestamp();
    super.d_3 = builder.duration;
    // The field first takes builder.start, not builder.first. builder.first only fills the
    // inherited sequence number and timestamp.
    this.first = builder.start;
    this.second = builder.second;
    this.third = builder.third;
    this.fourth = builder.fourth;
    super.e = true;
    this.foreground = builder.foreground;
  }

  /**
   * Fields keep Java defaults until set. first and start feed different targets, so setting only
   * one of them leaves the other null.
   */
  public static class Builder {
    private String name;
    private b_2 session;
    private int count;
    private long duration;
    private u_2 type;
    private TimePoint first;
    private TimePoint start;
    private TimePoint second;
    private TimePoint third;
    private TimePoint fourth;
    private boolean foreground;

    public DisplaySegment build() {
      return new DisplaySegment(this);
    }

    public Builder setFirst(TimePoint first) {
      this.first = first;
      return this;
    }

    public Builder setStart(TimePoint start) {
      this.start = start;
      return this;
    }

    public Builder setFourth(TimePoint fourth) {
      this.fourth = fourth;
      return this;
    }

    public Builder setType(u_2 type) {
      this.type = type;
      return this;
    }

    public Builder setForeground(boolean foreground) {
      this.foreground = foreground;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setDuration(long duration) {
      this.duration = duration;
      return this;
    }

    public Builder setThird(TimePoint third) {
      this.third = third;
      return this;
    }

    public Builder setCount(int count) {
      this.count = count;
      return this;
    }

    public Builder setSession(b_2 session) {
      this.session = session;
      return this;
    }

    public Builder setSecond(TimePoint second) {
      this.second = second;
      return this;
    }
  }
}
