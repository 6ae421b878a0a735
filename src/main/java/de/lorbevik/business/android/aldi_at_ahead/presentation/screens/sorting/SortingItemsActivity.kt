/*
 * Shows a list of sort options received through the launching intent and returns the one the user
 * picks to the caller as an activity result. Every user action on the screen is forwarded to the
 * injected SortingItemsPresenter: tapping an option, tapping the background and pressing back. The
 * presenter then calls back into the view methods, which fill the adapter, finish with RESULT_OK
 * and the chosen FacetValue, or finish with RESULT_CANCELED. onCreate must assign the binding
 * before the setup helpers run, and it hands the options to the presenter last. The companion's
 * createIntent builds the intent that carries the options in.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding2
import app.databinding.RecyclerLayoutBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortLabels
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hasExtra
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import javax.inject.Inject
import app.sorting.SortOptionAdapter

class SortingItemsActivity : HiltSortingActivityBase<SortingItemsPresenter>(), SortingItemsView, SortOptionAdapter.SortOptionListener, BackPressListener {

    /**
     * Field-injected, and returned by getPresenter to the base class; click, back and selection
     * handlers below all route through it.
     */
    @Inject
    lateinit var sortingItemsPresenter: SortingItemsPresenter
    private lateinit var binding: RecyclerLayoutBinding
    /**
     * Built at construction with this activity as its listener, so taps on rows arrive in
     * onSortOptionSelected; rows are filled later by showSortOptions.
     */
    private val adapter = SortOptionAdapter(this)

    /**
     * Returns null because this screen inflates a RecyclerLayoutBinding in onCreate, not an
     * ItemBinding2.
     */
    override fun getBinding(): ItemBinding2? {
        return null
    }

    override fun getPresenter(): SortingItemsPresenter? {
        return sortingItemsPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: setupRecyclerView, setupClickListeners and setupAccessibilityFocus all
        // read the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sorting_item)
        setStatusBarColor(R.color.white)
        setupRecyclerView()
        setupClickListeners()
        setupAccessibilityFocus()
        // Starts empty, so if the extra is absent or yields null the presenter is still called and
        // the list simply shows no rows.
        var sortOptions = ArrayList<FacetValue>()
        val intent = intent
        if (intent != null && intent.hasExtra("EXTRA_SORTING_MODELS")) {
            // The first branch uses the overload that takes the element class; the other uses the
            // deprecated untyped overload.
            if (PermissionChecker.isSdkAtLeast33()) {
                sortOptions = intent.getParcelableArrayListExtra("EXTRA_SORTING_MODELS", FacetValue::class.java)
                    ?: ArrayList()
            } else {
                @Suppress("DEPRECATION")
                sortOptions = intent.getParcelableArrayListExtra("EXTRA_SORTING_MODELS")
                    ?: ArrayList()
            }
        }
        // Runs after setupRecyclerView, so the adapter is already attached when the presenter
        // pushes the options back through showSortOptions.
        sortingItemsPresenter.loadSortOptions(sortOptions)
    }

    override fun onResume() {
        super.onResume()
        // Re-attached on each resume with this activity as the BackPressListener, which routes
        // back presses to handleBackPress.
        BackPressHelper.attachBackHandler(this, this)
    }

    private fun setupRecyclerView() {
        // Defaults to false, and createIntent does not set this extra, so only callers that add it
        // themselves get the bottom-pinned layout.
        val isFloatingScreen = intent.getBooleanExtra("EXTRA_FLOATING_SCREEN", false)
        if (isFloatingScreen) {
            // Floating variant: hide the icon and pin the list to the bottom of the layout
            binding.iconView.visibility = View.GONE
            // Width fills the parent and height wraps the rows. Margins come from dimension
            // resources: pos_4 on both sides, recycler_view_allowance on top, font_40 at the
            // bottom.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                resources.getDimensionPixelSize(R.dimen.pos_4),
                resources.getDimensionPixelSize(R.dimen.recycler_view_allowance),
                resources.getDimensionPixelSize(R.dimen.pos_4),
                resources.getDimensionPixelSize(R.dimen.font_40)
            )
            binding.recyclerView.layoutParams = layoutParams
            // The set is cloned after the new layoutParams are assigned, so it starts from them.
            // The bottom-to-bottom link to contentLayout is then added and applied.
            val rootLayoutConstraintSet = ConstraintSet()
            rootLayoutConstraintSet.clone(binding.contentLayout)
            rootLayoutConstraintSet.connect(binding.recyclerView.id, ConstraintSet.BOTTOM, binding.contentLayout.id, ConstraintSet.BOTTOM)
            rootLayoutConstraintSet.applyTo(binding.contentLayout)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    private fun setupClickListeners() {
        // The backdrop tap goes to the presenter's onCloseClicked, which ends in
        // finishWithoutSelection.
        binding.background.setOnClickListener { view -> handleCloseClick(this, view) }
    }

    private fun setupAccessibilityFocus() {
        // Asks for focus on the list so accessibility services land on the options, and gives the
        // backdrop a spoken close label.
        binding.recyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        ViewUtils.setAccessibilityLabel(binding.background, getString(R.string.close_sorting_desc))
    }

    @RequiresApi(34)
    override fun finishWithoutSelection() {
        // Cancels with no data. The transition override runs after finish, with
        // OVERRIDE_TRANSITION_CLOSE, enter 0 and R.anim.no_animation as the exit.
        this.setResult(Activity.RESULT_CANCELED)
        finish()
        PermissionChecker.overrideTransition(this, Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.no_animation)
    }

    /**
     * Receives the option's code from the presenter. The sorting key is mapped to the display
     * label from SortLabels, the action key is mapped to "1", and the map is sent as the sorting
     * action.
     */
    override fun saveSortOption(sortOptionName: String) {
        AnalyticsTracker.events.run {
            val eventParams = createContextMap()
            eventParams[this@run.getSearchSortingKey()] = SortLabels.getSortLabel(applicationContext, sortOptionName)
            eventParams[this.getSearchSortingAction()] = "1"
            this.trackAction(this.getSearchSortingAction(), eventParams)
        }
    }

    override fun onSortOptionSelected(sortOptionModel: FacetValue) {
        // The presenter responds with finishWithSelection and then saveSortOption, so the result
        // is set before the analytics event is sent.
        sortingItemsPresenter.selectSortOption(sortOptionModel)
    }

    @RequiresApi(34)
    override fun finishWithSelection(selectedOption: FacetValue) {
        // Reuses the launching intent as the result, so the caller gets back the original
        // EXTRA_SORTING_MODELS list alongside EXTRA_SELECTED_SORTING_OPTION.
        val result = getIntent()
        result.putExtra("EXTRA_SELECTED_SORTING_OPTION", selectedOption)
        setResult(Activity.RESULT_OK, result)
        finish()
        PermissionChecker.overrideTransition(this, Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.no_animation)
    }

    override fun showSortOptions(sortOptionModels: List<FacetValue>) {
        adapter.setOptions(sortOptionModels)
    }

    override fun handleBackPress() {
        sortingItemsPresenter.dismissView()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, sortOptions: List<FacetValue>?): Intent {
            // Copies into an ArrayList, which putParcelableArrayListExtra requires. Null becomes
            // an empty list, so the receiver always finds the extra.
            val options = if (sortOptions != null) ArrayList(sortOptions) else ArrayList()
            val intent = Intent(context, SortingItemsActivity::class.java)
            intent.putParcelableArrayListExtra("EXTRA_SORTING_MODELS", options)
            // setFlags replaces any existing flags; NO_ANIMATION suppresses the opening
            // transition.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            return intent
        }

        private fun handleCloseClick(activity: SortingItemsActivity, view: View) {
            activity.sortingItemsPresenter.onCloseClicked()
        }
    }
}
