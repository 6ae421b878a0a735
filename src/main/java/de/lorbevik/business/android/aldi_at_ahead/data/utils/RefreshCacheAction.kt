/*
 * Success callback that ignores the fetched wishlist contents and only asks the repository's
 * refresh manager to refresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents

internal class RefreshCacheAction(private val repo: WishlistRepository) : Function1<WishlistContents, Unit> {
    override fun invoke(contents: WishlistContents) {
        repo.refreshManager.refresh()
    }
}
