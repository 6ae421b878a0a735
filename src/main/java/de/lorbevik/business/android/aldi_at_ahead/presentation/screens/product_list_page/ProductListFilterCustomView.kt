/*
 * Shows the selected facet filters as removable tags in a flex container, with show more and show
 * less links for long lists. bindFacets stores the facets and listener, then rebuildFacets
 * inflates one tag per facet. A check posted after layout counts the flex lines and decides which
 * link shows and whether the container wraps its content or is clipped to collapsedHeight. The
 * flags expanded, filterSelected and fullWidth carry state from clicks and rebuilds into that
 * posted check. Tapping a tag's icon reports its index, code and name to the listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.core.view.get
import androidx.databinding.DataBindingUtil

import app.databinding.FlexboxBinding
import app.listener2.RemoveFilterListener

import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DebouncedClickListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

/**
 * This class provide the UI elements of product list facet section
 * and this handles the clicks on facets, show more and show less button
 **/
class ProductListFilterCustomView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * When true, updateLayoutParams lets the container wrap its content; when false, it clips the
     * container to collapsedHeight.
     */
    private var fullWidth = false
    /**
     * Set by a tag tap and cleared by the two-line branch of updateExpandButtons.
     */
    private var filterSelected = false
    /**
     * True after show more, until show less is tapped or a layout check finds one or two lines.
     */
    private var expanded = false
    private var collapsedHeight = 0
    /**
     * These three lateinit fields are set only in initView and bindFacets, so bindFacets must run
     * before any tap reads facetList or the listener.
     */
    private lateinit var binding: FlexboxBinding
    private lateinit var facetList: List<FacetOption>
    private lateinit var removeFilterListener: RemoveFilterListener

    init {
        initView()
    }

    /**
     * Based upon the start view, on the basis of given height and width of flex box container
     * it shows the collapsed height or the full height
     */
    private fun updateLayoutParams() {
        // The width always wraps; only the height switches between WRAP_CONTENT and
        // collapsedHeight.
        if (fullWidth) {
            val params = Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.tagContainer.layoutParams = params
        } else {
            val params = Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, collapsedHeight)
            binding.tagContainer.layoutParams = params
        }
    }

    private fun initView() {
        // The cloned inflater applies SubtitleStyle to the inflated layout, which is attached
        // directly to this view.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.SubtitleStyle)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context).cloneInContext(contextThemeWrapper),
                R.layout.flexbox, this, true
            )
        collapsedHeight = resources.getDimensionPixelSize(R.dimen.custom_view)
        // OR-ing keeps the existing paint flags and adds underlining.
        binding.showMoreButton.paintFlags = binding.showMoreButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.showLessButton.paintFlags = binding.showLessButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setListeners()
    }

    /**
     * A fresh bind starts unclipped; the posted layout check may clip it afterwards.
     */
    private fun applyDefaultHeight() {
        rebuildFacets(LayoutParams.WRAP_CONTENT)
    }

    private fun rebuildFacets(height: Int) {
        // Clearing first keeps repeated rebuilds from duplicating tags.
        binding.tagContainer.removeAllViews()
        val params = Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, height)
        binding.tagContainer.layoutParams = params
        val inflater = LayoutInflater.from(context)
        // With an empty list, no layout check is posted, so fullWidth and expanded keep their
        // earlier values.
        if (facetList.isNotEmpty()) {
            val size = facetList.size
            for (i in 0 until size) {
                val facetsInflateRoot: View =
                    inflater.inflate(R.layout.flexbox_inflate, null)
                val params = Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 25, 25, 10)
                facetsInflateRoot.layoutParams = params
                val displayFacetValue = facetsInflateRoot.findViewById<TextView>(R.id.item_text_view)!!
                val displayFacetValueClickable = facetsInflateRoot.findViewById<ImageView>(R.id.item_icon_view)!!
                // The lambda captures i, so a tap reports the tag's position in the list used for
                // this rebuild.
                UiUtils.setClickAction(displayFacetValueClickable) { onFacetClicked(i) }

                displayFacetValue.text = facetList[i].name
                displayFacetValueClickable.contentDescription = facetList[i].name
                val label = binding.root.context.getString(R.string.filter_tappable_icon_accessibility_label)
                ViewUtils.setAccessibilityLabel(displayFacetValueClickable, label)
                binding.tagContainer.addView(facetsInflateRoot)
            }
            // The check is posted once all tags have been added, so it sees them all.
            scheduleLayoutCheck()
        } else {
            binding.showMoreButton.visibility = GONE
            binding.showLessButton.visibility = GONE
        }
    }

    /**
     * Pass the selected facet to the listener for removal
     */
    private fun onFacetClicked(index: Int) {
        filterSelected = true
        if (CollectionUtils.isNotEmpty(facetList)) {
            val selectedFacetCode = facetList[index].code
            removeFilterListener.onRemoveFilterSelection(
                index,
                selectedFacetCode, facetList[index].name
            )
        }
    }

    private fun scheduleLayoutCheck() {
        // Posting defers the check until the container has had a chance to lay out its new
        // children, so flexLines reflects them.
        binding.tagContainer.post { updateExpandButtons() }
    }

    /**
     * Check the flexbox position, based upon all the conditions here we are displaying show more and show less button
     */
    private fun updateExpandButtons() {
        // For example, 3 lines and not expanded shows show more and clips. 3 lines and expanded
        // falls to the else branch: full width with show less visible. 2 lines after a tap or an
        // expand hides both links and clips. 1 line gives full width with show more hidden.
        val totalLines: Int = binding.tagContainer.flexLines.size
        if (totalLines > 2 && !expanded) {
            binding.showMoreButton.visibility = VISIBLE
            fullWidth = false
        } else if (totalLines == 2 && filterSelected) {
            binding.showMoreButton.visibility = GONE
            binding.showLessButton.visibility = GONE
            filterSelected = false
            expanded = false
            fullWidth = false
        } else if (totalLines == 2 && expanded) {
            binding.showMoreButton.visibility = GONE
            binding.showLessButton.visibility = GONE
            expanded = false
            fullWidth = false
        } else {
            binding.showMoreButton.visibility = GONE
            fullWidth = true
            if (totalLines == 1 && expanded) {
                binding.showLessButton.visibility = GONE
                expanded = false
            } else if (totalLines > 2 && expanded) {
                binding.showLessButton.visibility = VISIBLE
                expanded = true
            }
        }
        // This applies the height chosen above and redraws.
        updateLayoutParams()
        postInvalidate()
    }

    private fun setListeners() {
        binding.showMoreButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // The rebuild's posted check will see expanded as true, so with more than two
                // lines it keeps full width and show less.
                rebuildFacets(LayoutParams.WRAP_CONTENT)
                binding.showLessButton.visibility = VISIBLE
                binding.showMoreButton.visibility = GONE
                expanded = true
                // These flexLines still come from the earlier layout, because the rebuild has not
                // been laid out yet. Index 2 is the third line, and firstIndex is the child
                // position of that line's first tag.
                if (binding.tagContainer.flexLines.size > 2) {
                    // Move accessibility focus to the first facet of the third line
                    val postView: View? =
                        binding.tagContainer[binding.tagContainer.flexLines[2].firstIndex]
                            .findViewById<View>(R.id.item_icon_view)
                    if (postView != null) {
                        // The 100 ms delay gives the view time to settle before focus is
                        // announced.
                        binding.tagContainer.postDelayed({ postView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, 100)
                    }
                }
            }
        })
        binding.showLessButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // With expanded false, a result of more than two lines makes the posted check show
                // show more and keep the container clipped.
                rebuildFacets(collapsedHeight)
                binding.showLessButton.visibility = GONE
                binding.showMoreButton.visibility = VISIBLE
                expanded = false
            }
        })
    }

    /**
     * This replaces the facets and listener and rebuilds at full content height.
     */
    fun bindFacets(facetValueViewModel: List<FacetOption>, removeFilterSelectionListener: RemoveFilterListener) {
        facetList = facetValueViewModel
        removeFilterListener = removeFilterSelectionListener
        applyDefaultHeight()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The container clips until the next layout check sets the flag again.
        fullWidth = false
    }
}
