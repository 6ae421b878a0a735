/*
 * Item-selection listener with empty callbacks; subclasses override just selection or the
 * nothing-selected case.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView

open class ItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
