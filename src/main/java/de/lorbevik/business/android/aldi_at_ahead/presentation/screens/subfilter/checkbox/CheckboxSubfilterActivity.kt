/*
 * Shows one selection facet as a checkbox list and returns the edited facet to whoever started the
 * screen. The facet arrives as a parcelable intent extra and is passed to
 * CheckboxSubfilterPresenter. The presenter then calls back through CheckboxSubfilterView to set
 * the title, fill the list, toggle the clear button and finish. Row clicks, apply, clear and both
 * back paths are all forwarded to the presenter, which owns the selection state. The activity only
 * draws that state and sets the activity result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractFilterScreenBinding
import databinding.OfflineOnlineBarBinding
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.SubfilterAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import javax.inject.Inject

/**
 * The type argument and getPresenter give CheckboxSubfilterBase the injected presenter, and
 * getBinding gives it the offline/online bar binding.
 */
class CheckboxSubfilterActivity : CheckboxSubfilterBase<CheckboxSubfilterPresenter?>(),
    CheckboxSubfilterView, BackPressListener {

    /**
     * Must be injected before onCreate reaches setModel, because it is used there without any
     * check.
     */
    @Inject
    lateinit var checkboxSubfilterPresenter: CheckboxSubfilterPresenter
    private lateinit var binding: AbstractFilterScreenBinding
    private lateinit var adapter: SubfilterAdapter
    private lateinit var toolbarViewModel: IconButtonViewModel
    private lateinit var viewOfflineOnlineBarBinding: OfflineOnlineBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.abstract_filter_screen)
        viewOfflineOnlineBarBinding = binding.filterView
        setStatusBarColor(R.color.bgMain)
        // Views are built before setModel so that the adapter and toolbarViewModel already exist
        // when the presenter immediately calls showFacetValues and setToolbarTitle.
        setupViews()
        setupClickListeners()
        // A missing intent, missing extras or missing key all yield null. setModel ignores null,
        // so the list stays empty and row clicks change nothing.
        val model =
            if (intent != null && intent.extras != null && intent.hasExtra("EXTRA_SUBFILTER_STANDARD_MODEL")) {
                // The overload that takes a Class is the API 33 form of getParcelableExtra; older
                // releases fall back to the deprecated untyped call.
                if (PermissionChecker.isSdkAtLeast33()) {
                    intent.getParcelableExtra(
                        "EXTRA_SUBFILTER_STANDARD_MODEL",
                        SelectionFacet::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<SelectionFacet>(
                        "EXTRA_SUBFILTER_STANDARD_MODEL"
                    )
                }
            } else {
                null
            }
        checkboxSubfilterPresenter.setModel(model)
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as the BackPressListener on every resume, so system back reaches
        // handleBackPress.
        BackPressHelper.attachBackHandler(this, this)
    }

    override fun onStart() {
        super.onStart()
        checkboxSubfilterPresenter.observeNetwork()
    }

    private fun setupViews() {
        adapter = SubfilterAdapter { position: Int -> onItemClicked(position) }
        binding.recyclerView.adapter = adapter
        toolbarViewModel = IconButtonViewModel.builder()
            .setLeftIcon(
                R.drawable.ic_arrow_back_20_dp,
                getString(R.string.cont_desc_button_back)
            )
            .build()
        binding.toolbar.setViewModel(toolbarViewModel)
        binding.setPrimaryText(getString(R.string.button_apply_filters))
        binding.setSecondaryText(getString(R.string.filter_clear_all_button))
    }

    override fun showFacetValues(facetValueViewModel: List<FacetOption>) {
        // An empty list is never submitted, so the adapter keeps whatever it already shows.
        if (facetValueViewModel.isNotEmpty()) {
            adapter.submitList(facetValueViewModel)
        }
    }

    /**
     * The presenter flips isSelected on the option object in place, so the row at that position is
     * refreshed explicitly afterwards. Example: clicking row 2 of [off, on, off] turns it on and
     * redraws only row 2.
     */
    private fun onItemClicked(position: Int) {
        checkboxSubfilterPresenter.toggleValue(position)
        adapter.notifyItemChangedAt(position)
    }

    private fun setupClickListeners() {
        binding.toolbar.setOnClickListenerLeftIcon { view: View -> onBackClicked(view) }
        binding.primaryButton.setOnClickListener { view: View -> onApplyButtonClicked(view) }
        binding.secondaryButton.setOnClickListener { view: View -> onClearButtonClicked(view) }
    }

    private fun onBackClicked(view: View) {
        checkboxSubfilterPresenter.navigateBack()
    }

    private fun onApplyButtonClicked(view: View) {
        checkboxSubfilterPresenter.applyFilters()
    }

    private fun onClearButtonClicked(view: View) {
        checkboxSubfilterPresenter.clearAllValues()
    }

    @RequiresApi(34)
    override fun finishWithSelectedFilters(facetViewModel: Facet) {
        val intent = Intent()
        intent.putExtra("EXTRA_SELECTED_FILTERS", facetViewModel)
        setResult(RESULT_OK, intent)
        finish()
        finishWithAnimation()
    }

    @RequiresApi(34)
    private fun finishWithAnimation() {
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_CLOSE, R.anim.keep, R.anim.transition_out_bottom)
    }

    /**
     * System back takes the same path as the toolbar back icon, so nothing is saved.
     */
    override fun handleBackPress() {
        checkboxSubfilterPresenter.navigateBack()
    }

    @RequiresApi(34)
    override fun onBackWithoutSaving() {
        setResult(RESULT_CANCELED)
        finish()
        finishWithAnimation()
    }

    override fun getPresenter(): CheckboxSubfilterPresenter = checkboxSubfilterPresenter

    override fun getBinding(): OfflineOnlineBarBinding = viewOfflineOnlineBarBinding

    override fun setToolbarTitle(toolbarTitle: String) {
        toolbarViewModel.text = toolbarTitle
        toolbarViewModel.highlighted = true
    }

    /**
     * The presenter calls this after every selection change, showing the button while at least one
     * option is selected.
     */
    override fun setClearFilterButtonVisible(visible: Boolean) {
        if (visible) {
            binding.secondaryButton.show()
        } else {
            binding.secondaryButton.hide()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, model: SelectionFacet): Intent {
            val intent = Intent(context, CheckboxSubfilterActivity::class.java)
            intent.putExtra("EXTRA_SUBFILTER_STANDARD_MODEL", model)
            return intent
        }
    }
}
