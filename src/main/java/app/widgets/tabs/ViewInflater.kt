/*
 * Pairs a view name with a factory that creates that view from attributes.
 */
package app.widgets.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewInflater<T : View> {

    fun getViewName(): String
    fun createView(context: Context, attrs: AttributeSet?): T
}
