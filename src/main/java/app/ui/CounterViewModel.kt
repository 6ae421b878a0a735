package app.ui

import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable

/**
 * View state of the offline/online banner: its text and background colour resource.
 */
class CounterViewModel(
    val text: String,
    @ColorRes val backgroundColor: Int
) : BaseObservable() {

    class Builder(private val text: String) {
        /**
         * Zero means no colour resource has been set.
         */
        @ColorRes
        private var backgroundColor: Int = 0

        fun backgroundColor(@ColorRes color: Int) = apply { backgroundColor = color }

        fun build() = CounterViewModel(text, backgroundColor)
    }

    companion object {
        @JvmStatic
        fun builder(text: String) = Builder(text)
    }
}
