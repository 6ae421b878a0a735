/*
 * Hosts the rating screens in a single fragment container. Product data goes into extras through
 * createIntent, is read back in onCreate and passed to the injected presenter. The presenter then
 * drives showRatingFragment or showFragment through the view interface. Each fragment replaces the
 * container and is put on the back stack, and navigateBack either pops that stack or finishes the
 * activity when one entry remains. Each resume tracks the screen for analytics and sets the status
 * bar colour.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import B4.RatingsActivityBinding
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ActivityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CatalogType
import de.lorbevik.business.android.aldi_at_ahead.utils.AnalyticsScreen
import de.lorbevik.business.android.aldi_at_ahead.utils.AnalyticsUtils
import i6.FragmentHost
import javax.inject.Inject

class RatingsActivity : MvpActivity<RatingsPresenter>(), RatingsView, FragmentHost.BackStackListener, AnalyticsScreen {

  @Inject lateinit var presenter: RatingsPresenter

  companion object {
    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    @JvmStatic
    fun createIntent(
      context: Context,
      productId: String,
      marketingName: String,
      type: CatalogType,
      averageRating: Double,
      numberOfReviews: Int,
    ): Intent {
      return Intent(context, RatingsActivity::class.java).apply {
        putExtra(ARG_PRODUCT_ID, productId)
        putExtra(ARG_MARKETING_NAME, marketingName)
        // The catalog type goes in as a Serializable extra, which is why onCreate reads it with
        // getSerializableExtra.
        putExtra(ARG_SOURCE_TAG, type)
        putExtra(ARG_AVERAGE_RATING, averageRating)
        putExtra(ARG_NUMBER_OF_REVIEWS, numberOfReviews)
      }
    }

    private const val ARG_PRODUCT_ID = "arg_product_id"
    private const val ARG_MARKETING_NAME = "arg_marketing_name"
    private const val ARG_SOURCE_TAG = "arg_source_tag"
    private const val ARG_AVERAGE_RATING = "arg_average_rating"
    private const val ARG_NUMBER_OF_REVIEWS = "arg_number_of_reviews"
  }

  @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  override fun navigateBack() {
    // With a single entry left, popping would leave the container empty, so the activity finishes
    // instead.
    if (supportFragmentManager.backStackEntryCount == 1) {
      finish()
      // Applies the default navigation enter and exit animations to the finishing activity.
      ActivityUtils.overrideTransition(
        this,
        1,
        R.anim.nav_default_enter_anim,
        R.anim.nav_default_exit_anim
      )
    } else {
      // Pops synchronously, so the previous fragment is back in the container before this returns.
      supportFragmentManager.popBackStackImmediate()
    }
  }

  override fun showFragment(fragment: Fragment, tag: String) {
    // setCustomAnimations takes enter, exit, popEnter, popExit in that order. The first two play
    // when this fragment is added and the last two when it is popped.
    supportFragmentManager
      .beginTransaction()
      .setCustomAnimations(
        R.anim.nav_default_pop_enter_anim,
        R.anim.nav_default_pop_exit_anim,
        R.anim.nav_default_enter_anim,
        R.anim.nav_default_exit_anim
      )
      .replace(R.id.container, fragment)
      .addToBackStack(null)
      .commit()
  }

  /**
   * Goes through the back dispatcher so that any registered callbacks run before the default back
   * handling.
   */
  override fun goBack() {
    onBackPressedDispatcher.onBackPressed()
  }

  override fun showRatingFragment(
    productId: String,
    marketingName: String,
    type: CatalogType,
    averageRating: Double,
    numberOfReviews: Int,
  ) {
    // Uses the same transaction setup as showFragment, but builds a RatingFragment from the
    // product arguments.
    supportFragmentManager
      .beginTransaction()
      .setCustomAnimations(
        R.anim.nav_default_pop_enter_anim,
        R.anim.nav_default_pop_exit_anim,
        R.anim.nav_default_enter_anim,
        R.anim.nav_default_exit_anim
      )
      .replace(R.id.container, RatingFragment.newInstance(
        productId,
        marketingName,
        type,
        averageRating,
        numberOfReviews)
      )
      .addToBackStack(null)
      .commit()
  }

  /**
   * The content view comes from setContentView in onCreate rather than from a binding.
   */
  override fun getViewBinding(): RatingsActivityBinding? {
    return null
  }

  @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.ratings_activity)
    // A missing product id or marketing name becomes an empty string.
    val productId = intent.getStringExtra(ARG_PRODUCT_ID) ?: ""
    val marketingName = intent.getStringExtra(ARG_MARKETING_NAME) ?: ""
    // On Tiramisu and later the typed overload is used. On either path a missing extra makes the
    // cast to the non-null CatalogType throw.
    val type = if (ActivityUtils.isAtLeastTiramisu) {
      intent.getSerializableExtra(ARG_SOURCE_TAG, CatalogType::class.java) as CatalogType
    } else {
      intent.getSerializableExtra(ARG_SOURCE_TAG) as CatalogType
    }
    // A missing rating falls back to 0.0, and a missing review count to 0.
    val averageRating = intent.getDoubleExtra(ARG_AVERAGE_RATING, 0.0)
    val numberOfReviews = intent.getIntExtra(ARG_NUMBER_OF_REVIEWS, 0)

    presenter.loadRatings(productId, marketingName, type, averageRating, numberOfReviews)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from another screen tracks this one again.
    AnalyticsUtils.trackScreen(this, this)
    applyStatusBarColor(R.color.active_white)
  }

  override fun createPresenter(): RatingsPresenter {
    return presenter
  }
}
