/*
 * Hosts a single-choice facet filter screen. onCreate inflates the shared filter layout, wires the
 * adapter, toolbar and buttons, then reads an OptionFacet from the launching intent and hands it
 * to RadioSubfilterPresenter. The presenter drives the display back through the RadioSubfilterView
 * methods, and every click, back presses included, is forwarded to the presenter rather than
 * handled here. The screen ends either with RESULT_OK carrying the edited facet under
 * "EXTRA_SELECTED_FILTERS" or with RESULT_CANCELED. In both cases finish is followed by a
 * slide-down close transition.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractFilterScreenBinding
import databinding.OfflineOnlineBarBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.SubfilterAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import app.ui.IconButtonViewModel
import javax.inject.Inject

class RadioSubfilterActivity : RadioSubfilterBase<RadioSubfilterPresenter>(), RadioSubfilterView, BackPressListener {

    @Inject
    lateinit var radioSubfilterPresenter: RadioSubfilterPresenter

    override fun getPresenter(): RadioSubfilterPresenter = radioSubfilterPresenter

    private lateinit var screenBinding: AbstractFilterScreenBinding

    private lateinit var adapter: SubfilterAdapter
    private lateinit var toolbarViewModel: IconButtonViewModel

    /**
     * Hands the offline/online bar nested in the filter layout as filterView to the base class.
     */
    override fun getBinding(): OfflineOnlineBarBinding = screenBinding.filterView

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun closeWithoutSaving() {
        // No result intent is set, so the caller receives only the cancel code.
        setResult(Activity.RESULT_CANCELED)
        finish()
        applyTransition()
    }

    override fun showTitle(name: String) {
        toolbarViewModel.text = name
        toolbarViewModel.highlighted = true
    }

    override fun showClearButton(visible: Boolean) {
        val clearFilterButton = screenBinding.secondaryButton
        if (visible) {
            clearFilterButton.show()
        } else {
            clearFilterButton.hide()
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun closeWithResult(radioFacetViewModel: OptionFacet) {
        val intent = Intent()
        // The facet goes back whole under "EXTRA_SELECTED_FILTERS", carrying the selection flags
        // the presenter changed in place. Callers must read this key, not the launch key.
        intent.putExtra("EXTRA_SELECTED_FILTERS", radioFacetViewModel)
        setResult(Activity.RESULT_OK, intent)
        finish()
        applyTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenBinding = DataBindingUtil.setContentView(this, R.layout.abstract_filter_screen)
        setStatusBarColor(R.color.design_v2_gray85)

        // setupViews and setupListeners must run before setModel below. The presenter then calls
        // showTitle and showFacetValues, which use the lateinit toolbarViewModel and adapter and
        // would throw if these were not yet assigned.
        setupViews()
        setupListeners()
        var radioModel: OptionFacet? = null
        // Without the "EXTRA_SUBFILTER_RADIO_MODEL" extra, radioModel stays null and setModel
        // leaves the screen unpopulated.
        if (intent != null && intent.extras != null && intent.hasExtra("EXTRA_SUBFILTER_RADIO_MODEL")) {
            // When PermissionChecker.isSdkAtLeast33() is true, the class-typed getParcelableExtra
            // overload is used, otherwise the untyped one. Both read the same key.
            radioModel = if (PermissionChecker.isSdkAtLeast33()) {
                intent.getParcelableExtra(
                    "EXTRA_SUBFILTER_RADIO_MODEL",
                    OptionFacet::class.java
                )
            } else {
                intent.getParcelableExtra("EXTRA_SUBFILTER_RADIO_MODEL")
            }
        }
        radioSubfilterPresenter.setModel(radioModel)
    }

    override fun onResume() {
        super.onResume()
        // Attached on each resume so that back presses reach handleBackPress, which closes through
        // the presenter just like the toolbar close icon.
        BackPressHelper.attachBackHandler(this, this)
    }

    override fun showFacetValues(facetValueViewModel: List<FacetOption>) {
        // An empty list is ignored, leaving whatever the adapter already shows.
        if (facetValueViewModel.isNotEmpty()) {
            adapter.submitList(facetValueViewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        radioSubfilterPresenter.observeNetwork()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun applyTransition() {
        PermissionChecker.overrideTransition(this, Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.stay, R.anim.slide_down)
    }

    private fun setupListeners() {
        screenBinding.toolbar.setOnClickListenerLeftIcon { radioSubfilterPresenter.onCloseRequested() }
        screenBinding.primaryButton.setOnClickListener { radioSubfilterPresenter.onApplyClicked() }
        screenBinding.secondaryButton.setOnClickListener { radioSubfilterPresenter.clearAllSelections() }
    }

    private fun setupViews() {
        // The click callback receives the row position, lets the presenter update the selection
        // flags, then redraws that row.
        adapter = SubfilterAdapter { position: Int ->
            radioSubfilterPresenter.onValueClicked(position)
            adapter.notifyItemChangedAt(position)
        }
        screenBinding.recyclerView.adapter = adapter

        val label = getString(R.string.content_description_close_button)
        toolbarViewModel = IconButtonViewModel.builder()
            .setTextColor(R.color.material_color_white)
            .setLeftIcon(R.drawable.ic_close, label)
            .build()
        screenBinding.toolbar.setViewModel(toolbarViewModel)

        screenBinding.setPrimaryText(getString(R.string.btn_apply))
        screenBinding.setSecondaryText(getString(R.string.button_clear))
    }

    override fun handleBackPress() {
        radioSubfilterPresenter.onCloseRequested()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context?, model: OptionFacet): Intent {
            val intent = Intent(context, RadioSubfilterActivity::class.java)
            intent.putExtra("EXTRA_SUBFILTER_RADIO_MODEL", model)
            return intent
        }
    }
}
