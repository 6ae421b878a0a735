package app.ui.binding

import android.view.View

/**
 * Applies view ids, keyed by attribute name, to a view of type [T].
 */
interface ViewAttributeBinder<T : View> {
    /**
     * Class<in T> lets a binder for T report a supertype class, such as View.
     */
    val viewType: Class<in T>

    val attributeNames: Set<String>

    fun applyViewIds(
        view: T,
        viewIds: Map<String, Int>,
    )
}
