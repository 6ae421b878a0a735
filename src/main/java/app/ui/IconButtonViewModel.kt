/*
 * Observable toolbar button state for data binding. Fixed settings are constructor vals. text,
 * titleVisible, rightIconVisible, secondRightIconVisible and highlighted are mutable, and each
 * notifies the binding when set. Builder collects settings through chained setters, then build()
 * checks for one conflicting combination and passes every field positionally to the constructor.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.BR
import de.lorbevik.business.android.aldi_at_ahead.R

/**
 * Parameter order must match the positional call in Builder.build(); many parameters are Ints or
 * Booleans of the same kind, so a swap still compiles.
 */
class IconButtonViewModel(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @DrawableRes val leftIcon: Int,
    @DrawableRes val rightIcon: Int,
    @DrawableRes val secondaryIcon: Int,
    val buttonText: String,
    text: String,
    val titleContentDescription: String,
    val leftIconContentDescription: String,
    val rightIconContentDescription: String,
    val secondRightIconContentDescription: String,
    titleVisible: Boolean,
    rightIconVisible: Boolean,
    secondRightIconVisible: Boolean,
    @get:Bindable val leftIconVisible: Boolean,
    highlighted: Boolean,
    @get:Bindable val clickable: Boolean,
    @DrawableRes val buttonIcon: Int,
    @DrawableRes val secondRightIcon: Int
) : BaseObservable() {

    /**
     * Starts from the constructor value; later assignments notify BR.text so bound labels refresh.
     */
    @get:Bindable
    var text: String = text
        set(value) {
            field = value
            notifyPropertyChanged(BR.text)
        }

    @get:Bindable
    var titleVisible: Boolean = titleVisible
        set(value) {
            field = value
            notifyPropertyChanged(62)
        }

    /**
     * Backs isCenterIconVisible as well, so toggling it changes what the center icon binding
     * reads.
     */
    @get:Bindable
    var rightIconVisible: Boolean = rightIconVisible
        set(value) {
            field = value
            notifyPropertyChanged(BR.rightIconVisible)
        }

    @get:Bindable
    var secondRightIconVisible: Boolean = secondRightIconVisible
        set(value) {
            field = value
            notifyPropertyChanged(BR.secondRightIconVisible)
        }

    @get:Bindable
    var highlighted: Boolean = highlighted
        set(value) {
            field = value
            notifyPropertyChanged(115)
        }

    /**
     * The toolbar binding's names: its center icon is this right icon (AldiToolbar wires the right
     * icon's listener to it), its right icon is the secondary icon, and its action button shows
     * when it has a text (highlighted shows the title: the binding's label visibility takes its
     * property id). Each icon has one drawable for its enabled and disabled state.
     */
    val centerIconContentDescription: String get() = rightIconContentDescription
    val isCenterIconVisible: Boolean get() = rightIconVisible
    val isButtonVisible: Boolean get() = buttonText.isNotEmpty()
    val centerIconEnabled: Int get() = rightIcon
    val centerIconDisabled: Int get() = rightIcon
    val rightIconEnabled: Int get() = secondaryIcon
    val rightIconDisabled: Int get() = secondaryIcon

    /**
     * Defaults: every drawable 0, every flag false except leftIconVisible, a white background, the
     * secondary text color and empty strings.
     */
    class Builder {
        @DrawableRes
        private var leftIcon: Int = 0

        @DrawableRes
        private var rightIcon: Int = 0

        @DrawableRes
        private var secondRightIcon: Int = 0

        @DrawableRes
        private var secondaryIcon: Int = 0

        @DrawableRes
        private var buttonIcon: Int = 0

        private var titleVisible: Boolean = false
        private var rightIconVisible: Boolean = false
        private var secondRightIconVisible: Boolean = false
        private var highlighted: Boolean = false
        private var clickable: Boolean = false
        private var buttonText: String = ""

        @ColorRes
        private var backgroundColor: Int =
            R.color.monochrome_white

        @ColorRes
        private var textColor = R.color.color_text_secondary
        private var text = ""
        private var titleContentDescription = ""
        private var leftIconContentDescription = ""
        private var rightIconContentDescription = ""
        private var secondRightIconContentDescription = ""
        /**
         * Starts true so the left icon shows unless a setter turns it off.
         */
        private var leftIconVisible = true

        /**
         * Throws IllegalStateException via error() when highlighted is combined with a visible
         * right or second right icon. Otherwise it hands each collected field to the constructor
         * in declaration order.
         */
        fun build() =
            when {
                highlighted && (rightIconVisible || secondRightIconVisible) -> {
                    error("Button and right icons can't be used at the same time")
                }
                else -> {
                    IconButtonViewModel(
                        backgroundColor,
                        textColor,
                        leftIcon,
                        rightIcon,
                        secondaryIcon,
                        buttonText,
                        text,
                        titleContentDescription,
                        leftIconContentDescription,
                        rightIconContentDescription,
                        secondRightIconContentDescription,
                        titleVisible,
                        rightIconVisible,
                        secondRightIconVisible,
                        leftIconVisible,
                        highlighted,
                        clickable,
                        buttonIcon,
                        secondRightIcon
                    )
                }
            }

        fun setBackgroundColor(backgroundColor: Int): Builder = apply {
            this.backgroundColor = backgroundColor
        }

        /**
         * Shortcut that always makes the left icon visible.
         */
        fun setLeftIcon(leftIcon: Int, contentDescription: String): Builder =
            setLeftIconWithVisibility(leftIcon, contentDescription, true)

        /**
         * Besides the icon fields, this also forces titleVisible on, even when visible is false.
         */
        fun setLeftIconWithVisibility(
            leftIcon: Int,
            contentDescription: String,
            visible: Boolean
        ): Builder = apply {
            this.leftIcon = leftIcon
            this.leftIconContentDescription = contentDescription
            this.leftIconVisible = visible
            this.titleVisible = true
        }

        fun setRightIcon(rightIcon: Int, contentDescription: String): Builder =
            setRightIconWithVisibility(rightIcon, contentDescription, true)

        /**
         * rightIconVisible set here takes part in build()'s conflict check.
         */
        fun setRightIconWithVisibility(
            rightIcon: Int,
            contentDescription: String,
            visible: Boolean
        ): Builder = apply {
            this.rightIcon = rightIcon
            this.rightIconContentDescription = contentDescription
            this.rightIconVisible = visible
        }

        /**
         * Writes the same rightIcon fields as setRightIconWithVisibility, so whichever runs last
         * wins. It also overrides leftIconVisible and sets secondRightIcon, which is kept apart
         * from secondaryIcon.
         */
        fun setSecondRightIcon(
            rightIcon: Int,
            contentDescription: String,
            rightIconVisible: Boolean,
            leftIconVisible: Boolean,
            secondRightIcon: Int
        ): Builder = apply {
            this.rightIcon = rightIcon
            this.rightIconContentDescription = contentDescription
            this.rightIconVisible = rightIconVisible
            this.leftIconVisible = leftIconVisible
            this.secondRightIcon = secondRightIcon
        }

        /**
         * The description and visibility go into the second-right fields, while the drawable goes
         * to secondaryIcon.
         */
        fun setSecondaryIcon(
            @DrawableRes secondaryIcon: Int,
            contentDescription: String,
            visible: Boolean
        ): Builder = apply {
            this.secondaryIcon = secondaryIcon
            this.secondRightIconContentDescription = contentDescription
            this.secondRightIconVisible = visible
        }

        /**
         * Writes text, the title field, rather than buttonText, and turns clickable on.
         */
        fun setButtonText(text: String): Builder = apply {
            this.text = text
            this.clickable = true
        }

        fun setTextColor(textColor: Int): Builder = apply {
            this.textColor = textColor
        }

        // The short names the product and recipe detail screens call.
        fun backgroundColor(backgroundColor: Int): Builder = setBackgroundColor(backgroundColor)
        fun textColor(textColor: Int): Builder = setTextColor(textColor)
        fun leftIcon(leftIcon: Int, contentDescription: String): Builder = setLeftIcon(leftIcon, contentDescription)
        fun rightIcon(rightIcon: Int, contentDescription: String): Builder = setRightIcon(rightIcon, contentDescription)
        /**
         * Unlike setButtonText, this writes text without touching clickable; title() does the
         * same.
         */
        fun text(text: String): Builder = apply { this.text = text }
        fun title(title: String): Builder = text(title)
    }

    companion object {

        @JvmStatic
        fun builder() = Builder()
    }
}
