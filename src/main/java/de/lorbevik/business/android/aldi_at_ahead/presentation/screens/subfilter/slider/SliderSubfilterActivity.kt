/*
 * Screen for narrowing one RangeFacet with a two-thumb seek bar and sending the chosen range back
 * to the screen that opened it. onCreate builds the views and listeners, then reads the facet from
 * the intent and gives it to the presenter. The presenter pushes the title, bounds, labels and
 * clear-button state back through the view methods here. Seek bar moves and the apply, clear and
 * back controls all go to the presenter. The presenter ends the screen through finishWithFilters
 * (result OK with the facet) or goBackWithoutSaving (result cancelled).
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider

import adapter.BindingAdapters
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.databinding.RangeFilterBinding
import databinding.OfflineOnlineBarBinding
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import javax.inject.Inject

class SliderSubfilterActivity : SliderSubfilterBase<SliderSubfilterPresenter?>(), SliderSubfilterView, BackPressListener {
    private lateinit var binding: RangeFilterBinding
    @Inject
    lateinit var sliderSubfilterPresenter: SliderSubfilterPresenter
    private lateinit var toolbarViewModel: IconButtonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<RangeFilterBinding>(this, R.layout.filter_screen)
        setStatusBarColor(R.color.eggshell)

        // Views and listeners are set up before setModel, because setModel can reach
        // setToolbarTitle, which needs toolbarViewModel from initViews.
        initViews()
        setupListeners()

        getIntent()
        if (getIntent().getExtras() != null) {
            getIntent().hasExtra("EXTRA_SUBFILTER_SLIDER_MODEL")
        }
        // From API 33 the typed getParcelableExtra overload is used. Both branches yield null when
        // the extra is absent, and setModel ignores a null model.
        val model: RangeFacet? = if (PermissionChecker.isSdkAtLeast33())
            getIntent().getParcelableExtra("EXTRA_SUBFILTER_SLIDER_MODEL", RangeFacet::class.java)
        else
            getIntent().getParcelableExtra<RangeFacet>("EXTRA_SUBFILTER_SLIDER_MODEL")
        sliderSubfilterPresenter.setModel(model)
    }

    override fun getPresenter(): SliderSubfilterPresenter = sliderSubfilterPresenter

    override fun onStart() {
        super.onStart()
        // Network observation starts on each onStart, and the offline banner comes from getBinding
        // below.
        sliderSubfilterPresenter.observeNetwork()
    }

    override fun getBinding(): OfflineOnlineBarBinding? = binding.offlineOnlineBanner

    /**
     * Unlike updateSeekbarValues, this also sets step, gap and touch again before the bounds, so a
     * full reset can use it. For example, initial 0–100 with selection 0–100 puts the thumbs at
     * both ends. apply() is called only after every setter.
     */
    override fun initSeekbar(initialMin: Int, selectedMin: Int, initialMax: Int, selectedMax: Int) {
        binding.rangeSeekbar.setSteps(1f)
        binding.rangeSeekbar.setGap(1f)
        binding.rangeSeekbar.setSeekBarTouchEnabled(true)

        binding.rangeSeekbar.setMinValue(initialMin.toFloat())
        binding.rangeSeekbar.setMaxValue(initialMax.toFloat())

        binding.rangeSeekbar.setMinStartValue(selectedMin.toFloat())
        binding.rangeSeekbar.setMaxStartValue(selectedMax.toFloat())

        binding.rangeSeekbar.apply()
    }

    /**
     * Changes only the bounds and thumb positions; step, gap and touch stay as initViews set them.
     * For example, bounds 0–100 with selection 10–50 places the thumbs at 10 and 50.
     */
    override fun updateSeekbarValues(initialMin: Int, selectedMin: Int, initialMax: Int, selectedMax: Int) {
        binding.rangeSeekbar.setMinValue(initialMin.toFloat())
        binding.rangeSeekbar.setMaxValue(initialMax.toFloat())

        binding.rangeSeekbar.setMinStartValue(selectedMin.toFloat())
        binding.rangeSeekbar.setMaxStartValue(selectedMax.toFloat())

        binding.rangeSeekbar.apply()
    }

    override fun showRangeLabels(selectedMin: Int, selectedMax: Int) {
        // textTwo holds the max and textFour the min. For example, selected 5–20 puts "20" in
        // textTwo and "5" in textFour.
        binding.textTwo.text = selectedMax.toString()
        binding.textFour.text = selectedMin.toString()
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun finishWithFilters(slideFacetViewModel: RangeFacet) {
        val intent = Intent()
        intent.putExtra("EXTRA_SELECTED_FILTERS", slideFacetViewModel)
        setResult(RESULT_OK, intent)
        finish()
        applyFinishTransition()
    }

    override fun onResume() {
        super.onResume()
        // The back handler is attached on every resume. handleBackPress then cancels through the
        // presenter, just like the toolbar arrow.
        BackPressHelper.attachBackHandler(this, this)
    }

    override fun handleBackPress() {
        sliderSubfilterPresenter.goBackWithoutSaving()
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun goBackWithoutSaving() {
        setResult(RESULT_CANCELED)
        finish()
        applyFinishTransition()
    }

    override fun setToolbarTitle(name: String) {
        toolbarViewModel.text = name
        // The title is always shown highlighted on this screen.
        toolbarViewModel.highlighted = true
    }

    override fun setClearButtonVisible(visible: Boolean) {
        if (visible) binding.clearFilterButton.show() else binding.clearFilterButton.hide()
    }

    private fun initViews() {
        // The toolbar model has only a left back icon with a content description. Its clicks are
        // wired in setupListeners.
        toolbarViewModel = IconButtonViewModel.builder()
            .setLeftIcon(R.drawable.icn_arrow_left, getString(R.string.back_content_description))
            .build()

        binding.toolbar.setViewModel(toolbarViewModel)

        // The seek bar gets whole-number steps and a minimum gap of 1 before any facet arrives, so
        // updateSeekbarValues does not need to set them.
        binding.rangeSeekbar.setSteps(1f)
        binding.rangeSeekbar.setGap(1f)
        binding.rangeSeekbar.setSeekBarTouchEnabled(true)
        binding.rangeSeekbar.apply()
        BindingAdapters.setupAccessibility(
            binding.rangeSeekbar, true, ViewUtils.ButtonType.SEEK_BAR.value,
            getString(R.string.cd_button_prefix)
        )
        binding.setTitleValue(getString(R.string.button_apply_filters))
        binding.setSubtitleValue(getString(R.string.filter_clear_all_button))
        // textOne and textThree hold fixed wording. textTwo and textFour, filled by
        // showRangeLabels, hold the numbers.
        binding.textOne.text = getString(R.string.cd_selected_text)
        binding.textThree.text = getString(R.string.cd_to_text)
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun applyFinishTransition() {
        PermissionChecker.overrideTransition(
            this, OVERRIDE_TRANSITION_CLOSE, R.anim.open_close_enter_transformation_animation,
            R.anim.close_close_exit_transformation_animation
        )
    }

    private fun setupListeners() {
        binding.toolbar.setOnClickListenerLeftIcon(View.OnClickListener { view: View? -> sliderSubfilterPresenter.goBackWithoutSaving() })

        binding.primaryButton.setOnClickListener(View.OnClickListener { view: View? -> sliderSubfilterPresenter.applyFilters() })

        binding.clearFilterButton.setOnClickListener(View.OnClickListener { view: View? -> sliderSubfilterPresenter.clearFilters() })

        // Every change is truncated to Int and forwarded, so the model and labels follow the
        // thumbs while dragging. A drag to 5.0 and 20.0 calls updateRange(5, 20).
        binding.rangeSeekbar.setOnRangeSeekbarChangeListener { minValue: Number?, maxValue: Number? ->
            sliderSubfilterPresenter.updateRange(
                minValue!!.toInt(),
                maxValue!!.toInt()
            )
        }
        // Accessibility is checked once, when the listeners are set up. The final-value
        // announcement is registered only if it was on at that moment.
        if (ViewUtils.isAccessibilityEnabled(this)) {
            binding.rangeSeekbar.setOnRangeSeekbarFinalValueListener { minValue: Number?, maxValue: Number? ->
                binding.rangeSeekbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
                // The announcement is built as min, "to" text, max, "selected" text. For example, 5
                // and 20 yield "5…20…" in that order.
                binding.rangeSeekbar.announceForAccessibility(
                    minValue.toString() + getString(
                        R.string.cd_to_text
                    )
                            + maxValue.toString() + getString(
                        R.string.cd_selected_text
                    )
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(ctx: Context?, model: RangeFacet): Intent {
            val intent = Intent(ctx, SliderSubfilterActivity::class.java)
            intent.putExtra("EXTRA_SUBFILTER_SLIDER_MODEL", model)
            return intent
        }
    }
}
