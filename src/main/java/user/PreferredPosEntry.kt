package user

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity

/**
 * A preferred point of service of the user: the favourite store.
 */
data class PreferredPosEntry(@SerializedName("store") val store: StoreEntity?)
