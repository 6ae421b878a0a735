/*
 * Maps each of three Priority constants to an int code and back, using two static tables filled
 * once in the static initializer.
 */
package app.priority;

import app.analytics.event.Priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class PriorityMapping {

  private static SparseArray<Priority> valueToPriority = new SparseArray<>();
  private static HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);


    // The reverse table is built from the forward one, so the two cannot disagree; append accepts
    // keys in HashMap's unsorted order.
    for (Priority priority : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(priority), priority);
    }
  }

  public static int toValue(@NonNull Priority priority) {
    Integer value = priorityToValue.get(priority);
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  @NonNull
  public static Priority fromValue(int value) {
    Priority priority = valueToPriority.get(value);
    // Codes other than 0, 1 and 2 throw here; for example, fromValue(1) returns VERY_LOW.
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return priority;
  }
}
