/*
 * Dagger module that lets activities be injected under the interfaces they implement. Each @Binds
 * method maps one concrete activity type to one interface, so a request for DropshipVoucherView,
 * EntryListener, FilterTracker, ProductVideoListener or ProductVideoCallback is served by the
 * matching activity instance. @Binds only aliases an existing binding and creates nothing, so each
 * activity must already be available in the component that installs this module.
 */
package de.lorbevik.business.android.aldi_at_ahead.di

import dagger.Binds
import dagger.Module
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.DropshipVoucherView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity

@Module
interface ActivityBindingsModule2 {

    @Binds
    fun bindRedeemVoucherActivity(activity: RedeemVoucherActivity): DropshipVoucherView

    @Binds
    fun bindEntryActivity(activity: EntryActivity): EntryListener

    @Binds
    fun bindFilterActivity(activity: FilterActivity): FilterTracker

    @Binds
    fun bindProductVideoActivity(activity: ProductVideoActivity): ProductVideoListener

    /**
     * YoutubeVideoActivity supplies ProductVideoCallback and ProductVideoActivity supplies
     * ProductVideoListener; since the interfaces differ, both bindings coexist.
     */
    @Binds
    fun bindYoutubeVideoActivity(activity: YoutubeVideoActivity): ProductVideoCallback
}
