/*
 * Shows review photos full screen in a swipeable pager. The image list and start index come as
 * extras from createIntent. The pager adapter and current page are set from them, and a page
 * change listener keeps a "current of total" counter text in step with the visible page. The close
 * button finishes the activity, and the status bar gets its own colour with dark icons.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import B4.ReviewPhotoViewPagerBinding
import app.listeners.PageChangeListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImagePagerAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ActivityUtils

class ReviewPhotoViewPagerActivity : AppCompatActivity() {
  private lateinit var binding: ReviewPhotoViewPagerBinding

  companion object {
    const val EXTRA_IMAGE_LIST = "EXTRA_IMAGE_LIST"
    const val EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION"

    /**
     * Takes an ArrayList because putStringArrayListExtra only accepts that type.
     */
    fun createIntent(context: Context, photoList: ArrayList<String>, position: Int): Intent {
      val intent = Intent(context, ReviewPhotoViewPagerActivity::class.java)
      intent.putStringArrayListExtra(EXTRA_IMAGE_LIST, photoList)
      intent.putExtra(EXTRA_IMAGE_POSITION, position)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding =
      DataBindingUtil.setContentView(this, R.layout.review_photo_view_pager)

    var imageList = mutableListOf<String>()
    // Without extras the list stays empty and the position stays -1.
    var imagePosition = -1
    if (intent != null && intent.extras != null) {
      imageList = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST) ?: mutableListOf()
      imagePosition = intent.getIntExtra(EXTRA_IMAGE_POSITION, -1)
    }

    binding.viewPager.adapter = ImagePagerAdapter().apply { setImages(imageList) }
    // Set after the adapter so the pager has pages to move to.
    binding.viewPager.currentItem = imagePosition

    // The total is converted once because the list is not changed after this point, and the
    // listener reuses it.
    val size = imageList.size.toString()
    updateCounter(imagePosition, size)

    binding.viewPager.addOnPageChangeListener(object : PageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        updateCounter(position, size)
      }
    })

    setupCloseButton()
    setupStatusBar()
  }

  private fun setupStatusBar() {
    window.statusBarColor = ContextCompat.getColor(this, R.color.photo_review_status_bar_background)
    // On API 30 and later the insets controller is used. Passing the light-status-bar flag as both
    // value and mask turns on dark status bar icons.
    if (ActivityUtils.isAtLeastR()) {
      window.decorView.windowInsetsController?.setSystemBarsAppearance(
        APPEARANCE_LIGHT_STATUS_BARS,
        APPEARANCE_LIGHT_STATUS_BARS
      )
    } else {
      // Older versions use the deprecated flag. This assignment replaces any other
      // systemUiVisibility flags on the decor view.
      @Suppress("DEPRECATION")
      window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }

  private fun updateCounter(position: Int,size:String) {
    // The pager position starts at 0 but the counter starts at 1, so position 2 of 5 photos shows
    // current as "3" with a total of "5".
    val current = (position+1).toString()

    binding.counterText.text = resources.getString(R.string.fragment_photo_counter_text, current,resources.getString(R.string.text_of),size)
  }

  private fun setupCloseButton() {
    binding.closeButton.setOnClickListener { finish() }
  }
}
