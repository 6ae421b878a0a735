/*
 * Shows subcategories in a RecyclerView and forwards item clicks to its parent fragment. onAttach
 * requires that parent to implement Listener and keeps it; onCreateView inflates the layout with
 * the app theme and builds the adapter. Categories given to setCategories reach the adapter only
 * if set before the view is created, since setup reads the list once.
 */
package ui.zennetix.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractRecyclerBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import decoration.LastItemSpacingDecoration

class CategoriesFragment : Fragment(), CategoriesAdapter.Listener {

    private lateinit var binding: AbstractRecyclerBinding
    /**
     * Set in onAttach; a click arriving before attachment would throw because the property is
     * lateinit.
     */
    private lateinit var listener: Listener
    private var categories: List<SubcategoryViewModel>? = null

    companion object FACTORY {
        fun newInstance(): CategoriesFragment {
            return CategoriesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a cloned inflater applies AppTheme to this layout regardless of the
        // host's theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = DataBindingUtil.inflate(themedInflater, R.layout.view_pager, container, false)

        setupRecyclerView()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment !is Listener) {
            throw IllegalStateException(parentFragment?.javaClass?.simpleName + " must implement LandingScreenAdapterListener")
        }
        listener = parentFragment as Listener
    }

    fun setupRecyclerView() {
        val categoriesAdapter = CategoriesAdapter(this)
        binding.recyclerView.adapter = categoriesAdapter
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(binding.recyclerView.context, RecyclerView.VERTICAL, R.drawable.last_item_spacing))

        // Skipped when setCategories has not been called yet, leaving the adapter empty.
        categories?.let { categoriesAdapter.setCategories(it)
        }

    }

    interface Listener {
        fun onCategoryClicked(position: Int)
    }

   override fun onCategoryClicked(position: Int) {
        listener.onCategoryClicked(position)
    }

    /**
     * Only stores the list; an adapter that already exists is not updated.
     */
    fun setCategories(categories: List<SubcategoryViewModel>) {
        this.categories = categories
    }
}
