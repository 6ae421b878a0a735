package app.analytics;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import javax.inject.Singleton;

/**
 * ReviewManager singleton instance provider.
 */
@Singleton
public class ReviewManagerProvider {

  /**
   * Shared across all callers for the life of the process.
   */
  static ReviewManager reviewManager;

  /**
   * Private no-arg constructor to prevent instantiation
   */
  private ReviewManagerProvider() {
  }

  /**
   * Returns a ReviewManager object, create new object if needed
   */
  public static ReviewManager getReviewManager(Activity activity) {
    // Only the first activity passed is used; later calls ignore their argument.
    if (reviewManager == null) {
      reviewManager = ReviewManagerFactory.create(activity);
    }
    return reviewManager;
  }
}
