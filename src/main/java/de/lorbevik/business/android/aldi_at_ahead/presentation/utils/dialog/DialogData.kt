/*
 * Carries a message dialog's texts and optional image URL between fragments as a Parcelable.
 * writeToParcel writes it, and the private constructor reads it back field by field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog

import android.os.Parcel
import android.os.Parcelable

class DialogData(
    val text: String,
    val primaryButtonText: String
) : Parcelable {
    var secondaryButtonText: String? = null
        private set
    var title: String? = null
    var imageUrl: String? = null
        private set

    /**
     * Reads in exactly the order writeToParcel writes: text, primary button, secondary button,
     * title, image URL. Changing one side alone shifts every later field.
     */
    private constructor(parcel: Parcel) : this(parcel.readString().toString(), parcel.readString().toString()) {
        secondaryButtonText = parcel.readString()
        title = parcel.readString()
        imageUrl = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(primaryButtonText)
            writeString(secondaryButtonText)
            writeString(title)
            writeString(imageUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<DialogData> {
        override fun createFromParcel(source: Parcel): DialogData {
            return DialogData(source)
        }

        override fun newArray(size: Int): Array<DialogData?> {
            return arrayOfNulls(size)
        }
    }
}
