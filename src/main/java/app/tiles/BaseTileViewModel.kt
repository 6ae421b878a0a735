/*
 * Shared base that makes tile view models observable for Android data binding.
 */
package app.tiles

import androidx.databinding.BaseObservable

open class BaseTileViewModel: BaseObservable()
