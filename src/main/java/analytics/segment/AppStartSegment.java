/*
 * Holds one app-start measurement. The factory fills a Builder, and build() runs the private
 * constructor, which copies the values into this class's fields and into the inherited o_2 fields.
 * b() renders the segment through AppStartUrlBuilder. Anything the Builder does not set keeps its
 * Java default (null, 0 or false), and build() needs a non-null first point because the
 * constructor reads it.
 */
package analytics.segment;

import timing.TimePoint;
import util.AgentUtil;

import com.dynatrace.android.agent.data.b_2;
import com.dynatrace.android.agent.o_2;
import com.dynatrace.android.agent.u_2;

public class AppStartSegment extends o_2 {
  /**
   * Set from AgentUtil.truncate(builder.name, 250), while super receives builder.name as given.
   */
  private final String name;
  private final TimePoint second;
  private final boolean foreground;
  private final TimePoint first;

  public TimePoint getSecond() {
    return second;
  }

  public boolean isForeground() {
    return foreground;
  }

  public TimePoint getFirst() {
    return first;
  }

  @Override
  public StringBuilder b() {
    // A new AppStartUrlBuilder on each call, so the it parameter reflects the thread calling b().
    return new AppStartUrlBuilder().buildUrl(this);
  }

  public String getName() {
    return name;
  }

  private AppStartSegment(Builder builder) {
    // The fixed 15 and the untruncated name go to the o_2 constructor; foreground is passed here
    // and also kept in this class for the fw parameter.
    super(builder.name, 15, builder.session, builder.count, builder.foreground);
    name = AgentUtil.truncate(builder.name, 250);
    super.j = builder.type;
    super.g = builder.first.getSequenceNumber();
    super.b_4 = builder.first.getTimestamp();
    super.d_3 = builder.duration;
    // first is also copied into the inherited sequence number and timestamp, so both views of the
    // start point come from the same TimePoint.
    this.first = builder.first;
    this.second = builder.second;
    super.e = true;
    this.foreground = builder.foreground;
  }

  /**
   * Mutable builder with no synchronization. Setters return this for chaining and may be called in
   * any order, but setFirst must be called before build().
   */
  public static class Builder {
    private String name;
    private b_2 session;
    private int count;
    private long duration;
    private u_2 type;
    private TimePoint first;
    private TimePoint second;
    private boolean foreground;

    public AppStartSegment build() {
      return new AppStartSegment(this);
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setSecond(TimePoint second) {
      this.second = second;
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

    public Builder setDuration(long duration) {
      this.duration = duration;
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

    public Builder setFirst(TimePoint first) {
      this.first = first;
      return this;
    }
  }
}
