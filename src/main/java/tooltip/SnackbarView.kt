package tooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A tooltip shown under an anchor view. Tapping it is its action; the listener hears the action
 * and every dismissal.
 */
class SnackbarView private constructor(context: Context, val type: Int, message: String) {

    interface Listener {
        fun onAction()
        fun onDismissed(byAction: Boolean)
    }

    private val label = TextView(context).apply { text = message }
    private val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var listener: Listener? = null

    init {
        label.setOnClickListener {
            listener?.onAction()
            dismiss(true)
        }
    }

    fun setListener(listener: Listener): SnackbarView = apply { this.listener = listener }

    fun show(anchor: View) = popup.showAsDropDown(anchor)

    fun dismiss(byAction: Boolean) {
        if (popup.isShowing) {
            popup.dismiss()
            listener?.onDismissed(byAction)
        }
    }

    companion object {
        /** owner is the screen that shows the tooltip. */
        @JvmStatic
        fun make(context: Context, type: Int, owner: Any, @StringRes message: Int): SnackbarView =
            SnackbarView(context, type, context.getString(message))

        /** The same, with the message already resolved (MyListFragment). */
        @JvmStatic
        fun make(context: Context, type: Int, owner: Any, message: String): SnackbarView =
            SnackbarView(context, type, message)
    }
}
