/*
 * Lists on-sale and coming-soon dates in a RecyclerView through AvailabilityAdapter and reports
 * row taps, the call-to-action and index removals to its parent fragment through the nested
 * Listener. The parent is captured in onAttach. Without a parent fragment the listener stays null
 * and every report is dropped. The adapter is lazy, so showSalesDates can fill it before
 * onCreateView attaches it to the list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.availability.AvailabilityAdapter
import app.databinding.RecyclerBinding5
import de.lorbevik.business.android.aldi_at_ahead.R
import app.listener2.IndexListener
import app.fentevex.model.FenteVexDateViewModel

class ZenneTixSalesDatesFragment : HiltSalesDatesFragmentBase(), AvailabilityAdapter.AvailabilityListener {

    private lateinit var binding: RecyclerBinding5
    private var listener: Listener? = null
    /**
     * Index changes are ignored. Removal of any index is reported to the parent as
     * onSalesDatesLoaded.
     */
    private val adapter: AvailabilityAdapter by lazy {
        AvailabilityAdapter(this, object : IndexListener {
            override fun onIndexChanged(index: Int) {
                // ignore
            }

            override fun onIndexRemoved(index: Int) {
                listener?.onSalesDatesLoaded()
            }
        })
    }

    companion object {
        fun newInstance(): ZenneTixSalesDatesFragment {
            return ZenneTixSalesDatesFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked. A parent that does not implement Listener throws; a
        // null parent, as when hosted directly by an activity, leaves listener null.
        if (parentFragment is Listener) listener = parentFragment as Listener
        else if (parentFragment != null) throw IllegalStateException(
            parentFragment?.javaClass?.simpleName + " must implement LandingScreenAdapterListener"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned over a ContextThemeWrapper with R.style.Theme, so the layout is
        // styled with that theme whatever the host activity uses.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.Theme)),
            R.layout.recycler_binding,
            container,
            false
        )
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
    }

    override fun onSaleDateClicked(position: Int) {
        listener?.onSaleItemClicked(position)
    }

    override fun comingSoonDateClicked(position: Int) {
        listener?.onComingSoonItemClicked(position)
    }

    override fun ctaClicked() {
        listener?.onDismissed()
    }

    fun showSalesDates(
        onSaleNow: List<FenteVexDateViewModel>,
        comingSoon: List<FenteVexDateViewModel>,
        hasPagedZenneTix: Boolean
    ) {
        // Both lists and the paging flag are forwarded to the adapter; the last argument is always
        // true.
        adapter.setDates(onSaleNow, comingSoon, hasPagedZenneTix, true)
    }

    /**
     * Implemented by the parent fragment. The positions passed in are those the adapter reports
     * for the tapped row.
     */
    interface Listener {
        fun onSalesDatesLoaded()

        fun onSaleItemClicked(position: Int)

        fun onComingSoonItemClicked(position: Int)

        fun onDismissed()
    }
}
