/*
 * Activity that lists the rating values of one filter facet and lets the user pick one, apply it,
 * clear it or close the screen. onCreate reads a RatingFacetViewModel from the launching intent,
 * gives every value named "all" a localized label, and hands the model to the injected presenter.
 * From then on the presenter drives the screen through the view callbacks: it fills the list,
 * shows or hides the clear button, sets the title, and ends the screen. The screen ends with
 * RESULT_OK and the chosen model under "EXTRA_SELECTED_FILTERS", or with RESULT_CANCELED.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating

import databinding.RatingSubfilterBinding
import databinding.OfflineOnlineBarBinding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ActivityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetValueViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.AnalyticsScreen
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenTracker

import javax.inject.Inject

class RatingSubfilterActivity : BaseMvpActivity<RatingSubfilterPresenter>(), RatingSubfilterView, AnalyticsScreen {

    /**
     * Builds the launch intent; its extra key must match the key that onCreate reads back, or the
     * screen receives a null model.
     */
    companion object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context?, model: RatingFacetViewModel): Intent {
            return Intent(context, RatingSubfilterActivity::class.java).apply {
                putExtra("EXTRA_SUBFILTER_RATING_MODEL", model)
            }
        }
    }

    @Inject
    lateinit var ratingSubfilterPresenter: RatingSubfilterPresenter
    /**
     * These lateinit fields are only assigned in onCreate and setupViews, so any callback that
     * reaches them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RatingSubfilterBinding
    private lateinit var toolbarViewModel: ToolbarViewModel
    private lateinit var adapter: RatingSubfilterAdapter

    private lateinit var offlineViewBinding: OfflineOnlineBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.rating_subfilter)
        offlineViewBinding = binding.offlineOnlineBanner
        setStatusBarColor(R.color.ds_white)
        setupViews()
        bindClickListeners()

        // The result of this check is not used; the extra is read either way
        if (intent.extras != null) {
            intent.hasExtra("EXTRA_SUBFILTER_RATING_MODEL")
        }
        // On Tiramisu and above the typed overload is used and the deprecated one is avoided;
        // either way the result is null when the extra is missing or of another type.
        val facetsExtra: RatingFacetViewModel? = if (ActivityUtils.isTiramisuOrAbove) {
            intent.getParcelableExtra("EXTRA_SUBFILTER_RATING_MODEL", RatingFacetViewModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("EXTRA_SUBFILTER_RATING_MODEL")
        }

        // Values are only relabelled when a model arrived; a null model skips this and is still
        // passed to the presenter below.
        facetsExtra?.let { ratingFacetViewModel ->
            Stream.s0<RatingFacetValueViewModel>(ratingFacetViewModel.facetValues)
                .E { ratingFacetValueViewModel ->
                    if (ratingFacetValueViewModel.name.equals("all", ignoreCase = true)) {
                        // The match ignores case, so "All" and "ALL" also get the localized
                        // string; other values keep their displayName.
                        ratingFacetValueViewModel.displayName = getString(R.string.rating_all)
                    }
                }
        }

        // setupViews has already run at this point, so the adapter and toolbarViewModel exist
        // before the presenter can call showRatingFacetValues or setToolbarTitle.
        ratingSubfilterPresenter.loadRatingModel(facetsExtra)
    }

    override fun createPresenter(): RatingSubfilterPresenter {
        return ratingSubfilterPresenter
    }

    override fun onStart() {
        super.onStart()
        ratingSubfilterPresenter.onViewStarted()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(this, this)
    }

    private fun setupViews() {
        toolbarViewModel = ToolbarViewModel.builder()
            .withLeftIcon(R.drawable.ic_icon_back, getString(R.string.navigate_back))
            .build()
        binding.toolbar.setViewModel(toolbarViewModel)
        // Only the clicked row's index is forwarded; the presenter alone maps that position back
        // to a facet value.
        adapter = RatingSubfilterAdapter(object : RatingSubfilterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                ratingSubfilterPresenter.onRatingSelected(position)
            }
        })

        binding.recyclerView.adapter = adapter
        binding.setHeaderText(getString(R.string.subfilter_rating_header_text))
        binding.setDescriptionText(getString(R.string.subfilter_rating_description_text))
    }

    private fun bindClickListeners() {
        binding.toolbar.setOnClickListenerLeftIcon {
            ratingSubfilterPresenter.onCloseRequested()
        }
        binding.applyButton.setOnClickListener {
            ratingSubfilterPresenter.onApplyRequested()
        }

        binding.clearFilterButton.setOnClickListener {
            ratingSubfilterPresenter.onClearRequested()
        }
    }


    override fun getOfflineViewBinding(): OfflineOnlineBarBinding = offlineViewBinding
    override fun showRatingFacetValues(ratingFacetValueViewModel: List<RatingFacetValueViewModel>) {
        // An empty list is ignored, so the adapter keeps showing whatever list it was given
        // before.
        if (ratingFacetValueViewModel.isNotEmpty()) {
            adapter.submitList(ratingFacetValueViewModel)
        }
    }

    /**
     * The system back press takes the same close path as the toolbar back icon.
     */
    override fun onBackButtonPressed() {
        ratingSubfilterPresenter.onCloseRequested()
    }

    override fun setClearButtonVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(binding.clearFilterButton)
        } else {
            ViewUtils.hide(binding.clearFilterButton)
        }
    }

    /**
     * Setting a title also makes the toolbar visible.
     */
    override fun setToolbarTitle(name: String) {
        toolbarViewModel.setTitle(name)
        toolbarViewModel.setVisible(true)
    }

    /**
     * Marked for UPSIDE_DOWN_CAKE because it calls applyActivityTransition, which carries the same
     * requirement.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onCancelled() {
        setResult(RESULT_CANCELED)
        finish()
        applyActivityTransition()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun finishWithResult(ratingFacetViewModel: RatingFacetViewModel) {
        val intent = Intent()
        // The caller reads the selection under this key; the model is sent back as given by the
        // presenter.
        intent.putExtra("EXTRA_SELECTED_FILTERS", ratingFacetViewModel)
        setResult(RESULT_OK, intent)
        finish()
        applyActivityTransition()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun applyActivityTransition() {
        ActivityUtils.overrideActivityTransition(
            this,
            OVERRIDE_TRANSITION_CLOSE,
            R.anim.stay,
            R.anim.alpha_out
        )
    }
}
