/*
 * Runs the filter screen. It reads a facet list, a product id and an on-sale date from its launch
 * intent, removes ItemFacet entries, and hands the rest to FilterPresenter. Taps on the toolbar
 * icon, the two buttons and the list rows go to the presenter, which calls back into the
 * FilterView methods here. A row tap can open one of three subfilter screens, chosen by facet
 * type, and the facet each one sends back goes to the presenter again. The screen closes with
 * RESULT_OK and the final facet list, or with RESULT_CANCELED after a reset.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.analytics2.SearchFilterTracker
import app.databinding.ItemBinding2
import app.databinding.ToolbarScreenBinding
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import javax.inject.Inject

/**
 * Acts as the view for FilterPresenter and as its FilterTracker, so presenter callbacks drive
 * rendering, navigation and closing.
 */
class FilterActivity : HiltInjectedFilterActivity<FilterPresenter>(), FilterView, FilterTracker {
    private lateinit var binding: ToolbarScreenBinding
    private lateinit var adapter: FilterAdapter
    private lateinit var toolbarViewModel: IconButtonViewModel
    /**
     * Stays "" until onCreate reads the extra, and becomes "" again there when the extra is
     * missing.
     */
    private var productId: String = ""
    /**
     * Assigned in onCreate before it is passed to the presenter, so later reads cannot hit an
     * uninitialised lateinit.
     */
    private lateinit var onSaleDate: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before bindClickListeners and setupToolbarAndList run, because
        // both read it and a lateinit read before assignment throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        setStatusBarColor(R.color.nesquik_bg)
        bindClickListeners()
        setupToolbarAndList()
        if (intent.extras != null) {
            intent.hasExtra("EXTRA_FILTER_CONFIGURATION_FACETS")
        }
        // API 33 and later use the typed overload, and older versions use the generic one. orEmpty
        // turns a missing extra into an empty list, so the presenter never gets null.
        val selectedFilters = if (PermissionChecker.isSdkAtLeast33()) {
            intent.getParcelableArrayListExtra(
                "EXTRA_FILTER_CONFIGURATION_FACETS",
                Facet::class.java
            ).orEmpty()
        } else {
            intent.getParcelableArrayListExtra<Facet>("EXTRA_FILTER_CONFIGURATION_FACETS").orEmpty()
        }

        // Missing string extras become "", so the presenter always receives non-null values.
        productId = intent.getStringExtra("PRODUCT_ID").orEmpty()
        onSaleDate = intent.getStringExtra("ON_SALE_DATE").orEmpty()

        val allLabel = resources.getString(R.string.rating_filter_all_label)
        // Runs before the presenter sees the facets, handing it the localized "all" label for
        // ratings together with the same list.
        FacetFilterHelper.setRatingAllText(allLabel, selectedFilters)

        // ItemFacet entries are dropped here. Five incoming facets that include two ItemFacets
        // reach the presenter as three.
        filterPresenter.setFacets(
            selectedFilters.filter { it !is ItemFacet },
            productId,
            onSaleDate,
        )
    }

    /**
     * Gives the inherited screen code the binding of the offline/online banner.
     */
    override fun getBinding(): ItemBinding2 {
        return binding.offlineOnlineBanner
    }

    override fun onStart() {
        super.onStart()
        // Network observation restarts each time the screen becomes visible.
        filterPresenter.observeNetwork()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onResetComplete() {
        // A cancelled result carries no intent, so the caller gets no filter data after a reset.
        setResult(Activity.RESULT_CANCELED)
        finish()
        PermissionChecker.overrideTransition(
            this,
            1,
            R.anim.orders_fade_in,
            R.anim.ios_out_down
        )
    }

    override fun setApplyEnabled(enabled: Boolean) {
        with(binding.clearFilterButton) {
            // The enabled flag controls the clear button's visibility, not its enabled state.
            if (enabled) show() else hide()
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun renderFacets(facetViewModels: List<Facet>) {
        // The name says render, but this method returns the list to the caller and closes the
        // screen. The list is copied into an ArrayList because the parcelable-list extra requires
        // that type.
        val resultIntent = Intent().apply {
            putParcelableArrayListExtra(
                "EXTRA_SELECTED_FILTERS",
                ArrayList(facetViewModels)
            )
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        PermissionChecker.overrideTransition(
            this,
            0,
            R.anim.orders_fade_in,
            R.anim.ios_out_down
        )
    }

    override fun renderFacetList(facetViewModels: List<Facet>?) {
        // The presenter's list, null included, goes to the adapter unchanged.
        adapter.submitList(facetViewModels)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshFacets() {
        // Rebinds every row without diffing, for callbacks that follow changes the submitted list
        // alone does not reveal.
        adapter.notifyDataSetChanged()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showSlideFacet(selectedFilter: Facet) {
        // The cast throws unless the presenter routes only RangeFacet instances here. The result
        // comes back through sliderLauncher.
        sliderLauncher.launch(
            SliderSubfilterActivity.newIntent(
                this,
                selectedFilter as RangeFacet
            )
        )
        PermissionChecker.overrideTransition(
            this,
            0,
            R.anim.ios_out_up,
            R.anim.ios_in_down
        )
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showRadioFacet(selectedFilter: Facet) {
        // The presenter must pass an OptionFacet, or the cast throws. The result comes back
        // through radioLauncher.
        radioLauncher.launch(
            RadioSubfilterActivity.createIntent(
                this,
                selectedFilter as OptionFacet
            )
        )
        PermissionChecker.overrideTransition(
            this,
            0,
            R.anim.ios_out_up,
            R.anim.ios_in_down
        )
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showCheckBoxFacet(selectedFilter: Facet) {
        // The presenter must pass a SelectionFacet, or the cast throws. The result comes back
        // through checkboxLauncher.
        checkboxLauncher.launch(
            CheckboxSubfilterActivity.createIntent(
                this,
                selectedFilter as SelectionFacet
            )
        )
        PermissionChecker.overrideTransition(
            this,
            0,
            R.anim.ios_out_up,
            R.anim.ios_in_down
        )
    }

    private fun bindClickListeners() {
        // The close icon asks the presenter to reset, and the presenter is then expected to call
        // onResetComplete, which cancels and closes.
        binding.toolbar.setOnClickListenerLeftIcon {
            filterPresenter.onReset()
        }
        binding.clearFilterButton.setOnClickListener {
            filterPresenter.deselectAll()
        }
        binding.applyButton.setOnClickListener {
            // Apply asks the presenter to refresh selections. The screen closes only when the
            // presenter answers through renderFacets.
            filterPresenter.refreshSelections()
        }
    }

    private fun setupToolbarAndList() {
        toolbarViewModel = IconButtonViewModel.builder()
            .setButtonText(getString(R.string.filter_clear_all))
            .setLeftIcon(
                R.drawable.arrow_close_24dp,
                getString(R.string.a11y_data_toolbar_profile_back_navigation),
            )
            .build()

        binding.toolbar.setViewModel(toolbarViewModel)

        // The adapter reports only a row position, and the presenter maps it to the facet behind
        // that row.
        adapter = FilterAdapter { position -> filterPresenter.onFacetClicked(position) }
        binding.recyclerView.adapter = adapter

        binding.apply {
            setHeading(getString(R.string.filter_title))
            setSubheading(getString(R.string.filter_clear_all_button))
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            facets: List<Facet>,
            productId: String,
            onSaleDate: String,
        ): Intent {
            // These keys must match the ones onCreate reads. Renaming one side alone makes
            // onCreate read an empty list and empty strings.
            return Intent(context, FilterActivity::class.java).apply {
                putParcelableArrayListExtra(
                    "EXTRA_FILTER_CONFIGURATION_FACETS",
                    ArrayList(facets)
                )
                putExtra("PRODUCT_ID", productId)
                putExtra("ON_SALE_DATE", onSaleDate)
            }
        }
    }

    /**
     * Used from onCreate onward, so it must already be injected by the time that method runs.
     */
    @Inject
    lateinit var filterPresenter: FilterPresenter

    override fun getPresenter(): FilterPresenter {
        return filterPresenter
    }

    /**
     * Registering in a property initializer runs while the activity is constructed, which the
     * Activity Result API requires to happen before the activity is started.
     */
    private val checkboxLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // The edited facet is read back under the same key this screen uses for its own
            // result. If the extra is missing or has another type, data is null and nothing is
            // forwarded.
            val data = if (PermissionChecker.isSdkAtLeast33()) result.data?.getParcelableExtra("EXTRA_SELECTED_FILTERS", SelectionFacet::class.java)
            else result.data?.getParcelableExtra<SelectionFacet>("EXTRA_SELECTED_FILTERS")
            data?.let {
                filterPresenter.selectCheckBox(it)
            }
        }
    }
    /**
     * Mirrors checkboxLauncher for OptionFacet results and passes them to selectRadio.
     */
    private val radioLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = if (PermissionChecker.isSdkAtLeast33()) result.data?.getParcelableExtra("EXTRA_SELECTED_FILTERS", OptionFacet::class.java)
            else result.data?.getParcelableExtra<OptionFacet>("EXTRA_SELECTED_FILTERS")
            data?.let {
                filterPresenter.selectRadio(it)
            }
        }
    }

    /**
     * Mirrors checkboxLauncher for RangeFacet results and passes them to selectSlide.
     */
    private val sliderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = if (PermissionChecker.isSdkAtLeast33()) result.data?.getParcelableExtra("EXTRA_SELECTED_FILTERS", RangeFacet::class.java)
            else result.data?.getParcelableExtra<RangeFacet>("EXTRA_SELECTED_FILTERS")
            data?.let {
                filterPresenter.selectSlide(it)
            }
        }
    }

    override fun trackSelectedFilters(selectedFilters: List<String>) {
        // Sends the selected filter strings straight to SearchFilterTracker.
        selectedFilters?.let { filters ->
            SearchFilterTracker.trackSearchFilter(filters)
        }
    }
}
