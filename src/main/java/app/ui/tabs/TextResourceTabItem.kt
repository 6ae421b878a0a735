/*
 * A TabItem carrying an optional string resource id; when it is added, TextTabLayout reads the id
 * to set the new tab's text.
 */
package app.ui.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.tabs.TabItem

@SuppressLint("ViewConstructor")
class TextResourceTabItem(context: Context, attrs: AttributeSet?, @StringRes @IdRes val textResourceId: Int?) : TabItem(context, attrs)
