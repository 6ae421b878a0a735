/*
 * Checks, under Robolectric, that several RecyclerView adapters end up with the rows they are
 * handed and that their change notifications add up to the real item count. Each count test
 * registers a RowTracker only after seeding the adapter, so the tracker starts at the seeded count
 * and only later notifications move it. A tracker that disagrees with the expected count means a
 * change went unannounced or was announced with the wrong size. The basket tests use a
 * BasketListAdapter with no-op listeners: one reads its currentList after replaceProducts, the
 * other binds one view holder twice, as a recycled row would be bound.
 */
package app.listing2

import android.app.Application
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.basket.ProductInBasketViewModel
import app.listener2.ErrorListener
import app.listener2.RemoveFilterListener
import app.model6.RecentSearchViewModel
import app.ui.list.ItemListAdapter
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.BasketListAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * List adapters show the rows they were handed, and tell their RecyclerView of every change in the
 * row count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListAdapterRowsTest {

    /** The row count a RecyclerView would hold, kept from the adapter's notifications alone. */
    private class RowTracker(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
        /**
         * Starts from the adapter's count at construction, so the tracker must be created after
         * any data the test does not want counted.
         */
        var rows = adapter.itemCount
        /**
         * A full change carries no size, so the count is read again from the adapter instead of
         * adjusted.
         */
        override fun onChanged() { rows = adapter.itemCount }
        /**
         * Inserts and removals move the count only by the announced size: 2 rows plus an insert of
         * 1 gives 3. Item changes and moves are not overridden because they leave the row count
         * alone.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
    }

    /**
     * Registering before returning means every notify call made on the adapter afterwards reaches
     * the tracker.
     */
    private fun track(adapter: RecyclerView.Adapter<*>) = RowTracker(adapter).also { adapter.registerAdapterDataObserver(it) }

    @Test
    fun removedRecipesLeaveTheList() {
        val adapter = ListingAdapter(
            object : ListingAdapter.ItemListenerAdapter() { override fun onRootClick(index: Int) {} },
            object : RemoveFilterListener { override fun onRemoveFilterSelection(position: Int, code: String, name: String) {} },
            true, false, ErrorListener {})
        adapter.setRecipes(listOf(ProductBadgeItem.empty(), ProductBadgeItem.empty()))
        val tracker = track(adapter)
        // The tracker starts at 2, so it reaches 0 only if the adapter sends a full change or
        // removes exactly 2 rows.
        adapter.notifyRecipesRemoved()
        assertEquals(0, adapter.itemCount)
        assertEquals(adapter.itemCount, tracker.rows)
    }

    @Test
    fun replacedRecipesAnnounceTheNewCount() {
        val adapter = recipeAdapter()
        adapter.setRecipes(listOf(ProductBadgeItem.empty(), ProductBadgeItem.empty()))
        val tracker = track(adapter)
        // Going from 2 to 3 rows passes with a full change or one inserted row, but fails if all 3
        // rows are announced as inserted, which would give 5.
        adapter.setRecipes(listOf(ProductBadgeItem.empty(), ProductBadgeItem.empty(), ProductBadgeItem.empty()))
        assertEquals(3, tracker.rows)
    }

    @Test
    fun footersComeAndGoAsRows() {
        val adapter = recipeAdapter()
        adapter.setRecipes(listOf(ProductBadgeItem.empty(), ProductBadgeItem.empty()))
        val tracker = track(adapter)
        // Two recipes plus the loading footer make 3 rows.
        adapter.setLoadingFooterVisible(true)
        assertEquals(3, tracker.rows)
        // The count is checked only after the loading footer is hidden and the end footer shown,
        // so 3 - 1 + 1 = 3 passes even if the swap is announced as one change.
        adapter.setLoadingFooterVisible(false)
        adapter.setEndFooterVisible(true)
        assertEquals(3, tracker.rows)
        adapter.setEndFooterVisible(false)
        // With no footer left, only the 2 recipes remain.
        assertEquals(2, tracker.rows)
    }

    /**
     * Uses the same arguments as removedRecipesLeaveTheList: no-op click and filter listeners,
     * true and false, and an empty ErrorListener.
     */
    private fun recipeAdapter() = ListingAdapter(
        object : ListingAdapter.ItemListenerAdapter() { override fun onRootClick(index: Int) {} },
        object : RemoveFilterListener { override fun onRemoveFilterSelection(position: Int, code: String, name: String) {} },
        true, false, ErrorListener {})

    @Test
    fun newRecentSearchesAreAnnouncedAsNewRows() {
        val adapter = ItemListAdapter(object : ItemListAdapter.OnItemClickListener { override fun onItemClick(item: RecentSearchViewModel) {} })
        // The tracker starts at 0 on the empty adapter, so setItems must announce both new rows,
        // or a full change.
        val tracker = track(adapter)
        adapter.setItems(listOf(RecentSearchViewModel("1", "milk"), RecentSearchViewModel("2", "bread")))
        assertEquals(2, tracker.rows)
    }

    @Test
    fun replacedBasketProductsBecomeTheRows() {
        val adapter = basketAdapter()
        adapter.replaceProducts(listOf(product("1"), product("2")))
        // The product ids must come back in the order they were handed in.
        assertEquals(listOf("1", "2"), adapter.currentList.map { it.productId })
    }

    @Test
    fun aBasketRowReusedForAnUnlockedProductTakesTypingAgain() {
        // The shared resolver instance is switched on before the holder is created and bound. The
        // finally block switches it off again whether or not the assertion fails.
        ScreenNavigationResolver.getInstance().setEnabled(true)
        try {
            // Creates the holder with view type 0 inside a bare FrameLayout on the Robolectric
            // application.
            val holder = basketAdapter().onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            // Binding the locked product first and the unlocked one second makes the check fail if
            // the quantity field stays unfocusable after the lock is gone.
            holder.bind(product("1", locked = true))
            holder.bind(product("2"))
            // The row's quantity field (its id in button_basket_fixed is endGuideline).
            assertTrue(holder.itemView.findViewById<EditText>(R.id.endGuideline)!!.isFocusable)
        } finally {
            ScreenNavigationResolver.getInstance().setEnabled(false)
        }
    }

    /**
     * The callbacks do nothing, because these tests read the adapter and holder directly.
     */
    private fun basketAdapter() = BasketListAdapter(object : BasketListAdapter.BasketItemListener {
        override fun onQuantityChanged(position: Int, isChanged: Boolean, quantity: Int) {}
        override fun onStepperChanged(position: Int, isChanged: Boolean, quantity: Int, isMinimumReached: Boolean, isMaximumReached: Boolean) {}
    })

    /**
     * The first argument is the product id read back in replacedBasketProductsBecomeTheRows. Only
     * the id, the name built from it and the locked flag vary between calls; every other argument
     * is fixed.
     */
    private fun product(id: String, locked: Boolean = false) = ProductInBasketViewModel(
        id, "Milk $id", "", null, "1.00", emptyList(), 5, 1, 1.0, 10, locked, "pc", "1.00", 1)
}
