package app.scheduler;

import functions.Transformation;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

/** Utility class to inject handlers into scheduler creation and use. */
public final class SchedulerPlugins {
  /**
   * Throws so that even reflective instantiation fails; the class only holds static hooks.
   */
  private SchedulerPlugins() {
    throw new AssertionError("No instances.");
  }

  private static volatile Transformation<Callable<Scheduler>, Scheduler> initHandler;

  private static volatile Transformation<Scheduler, Scheduler> schedulerHandler;

  static <T, R> R applyHandler(Transformation<T, R> handler, T value) {
    try {
      return handler.apply(value);
    } catch (Throwable ex) {
      // propagate rethrows runtime exceptions and errors unchanged and wraps checked ones in a
      // RuntimeException.
      throw Exceptions.propagate(ex);
    }
  }

  static Scheduler applyInitHandler(Transformation<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> supplier) {
    Scheduler scheduler = applyHandler(handler, supplier);
    // A handler returning null fails here rather than later when the scheduler is used.
    if (scheduler == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return scheduler;
  }

  static Scheduler callInitScheduler(Callable<Scheduler> scheduler) {
    try {
      Scheduler result = scheduler.call();
      if (result == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return result;
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }
  /**
   * Initializes the given scheduler callable, or passes it to the init handler if one is set.
   *
   * @param supplier the supplier to call
   * @return the resulting Scheduler
   */
  public static Scheduler initScheduler(Callable<Scheduler> supplier) {
    if (supplier == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Read the volatile field once, so another thread changing it can't make the check and the
    // call see different handlers.
    Transformation<Callable<Scheduler>, Scheduler> handler = initHandler;
    if (handler == null) {
      return callInitScheduler(supplier);
    }
    return applyInitHandler(handler, supplier);
  }

  /**
   * Apply any applicable plugin hook to a Scheduler instance.
   *
   * @param src the source scheduler instance
   * @return the replacement scheduler
   */
  public static Scheduler onScheduler(Scheduler src) {
    if (src == null) {
      throw new NullPointerException("scheduler == null");
    }
    Transformation<Scheduler, Scheduler> handler = schedulerHandler;
    if (handler == null) {
      // With no handler set, the source scheduler is returned unchanged.
      return src;
    }
    return applyHandler(handler, src);
  }
}
