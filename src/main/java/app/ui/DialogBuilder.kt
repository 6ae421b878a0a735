package app.ui

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable

/**
 * View state of a message (empty, error or loading state): icon, header, message and up to two
 * buttons. A button is visible only when it has a text.
 */
class DialogBuilder(
    @DrawableRes val icon: Int,
    val headerText: String,
    val message: String,
    val textPrimaryButton: String,
    val textSecondaryButton: String
) : BaseObservable() {

    val isPrimaryButtonVisible: Boolean
        get() = textPrimaryButton.isNotEmpty()

    val isSecondaryButtonVisible: Boolean
        get() = textSecondaryButton.isNotEmpty()

    /**
     * A model with neither header nor message has nothing to show (BaseFragment hides its footer).
     */
    fun isHidden(): Boolean = headerText.isEmpty() && message.isEmpty()

    class Builder {
        /**
         * Zero means no drawable resource id has been set.
         */
        @DrawableRes
        private var icon: Int = 0
        private var title = ""
        private var message = ""
        private var primaryButton = ""
        private var secondaryButton = ""

        fun icon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun title(title: String) = apply { this.title = title }

        fun message(message: String) = apply { this.message = message }

        fun primaryButton(text: String) = apply { this.primaryButton = text }

        fun secondaryButton(text: String) = apply { this.secondaryButton = text }

        fun build() = DialogBuilder(icon, title, message, primaryButton, secondaryButton)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
