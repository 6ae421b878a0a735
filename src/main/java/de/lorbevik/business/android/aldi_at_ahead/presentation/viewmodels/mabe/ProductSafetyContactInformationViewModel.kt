/*
 * Carries a product's safety contact name, address and email, and implements Parcelable so the
 * three values can be passed between Android components.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

import android.os.Parcel
import android.os.Parcelable

data class ProductSafetyContactInformationViewModel(
    val productSafetyContactName: String,
    val productSafetyContactAddress: String,
    val productSafetyContactEmail: String,
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them; changing one order
     * without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productSafetyContactName)
        parcel.writeString(productSafetyContactAddress)
        parcel.writeString(productSafetyContactEmail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android looks up to rebuild this object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductSafetyContactInformationViewModel> {
        override fun createFromParcel(parcel: Parcel): ProductSafetyContactInformationViewModel {
            return ProductSafetyContactInformationViewModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductSafetyContactInformationViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
