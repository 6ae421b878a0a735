package app.mapper4

import app.store.model.StoreModel
import timber.log.Timber

/**
 * Orders stores by the number before the first space in distance, e.g. "2.5 km" sorts before "10
 * km". Stores whose number can't be parsed sort after all others.
 */
class PriceComparator : Comparator<StoreModel> {
    override fun compare(lhs: StoreModel, rhs: StoreModel): Int {
        var distOfLhs = 0f
        var distOfRhs = 0f
        return try {
            distOfLhs = lhs.distance.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                .firstOrNull()?.toFloatOrNull() ?: Float.POSITIVE_INFINITY
            distOfRhs = rhs.distance.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                .firstOrNull()?.toFloatOrNull() ?: Float.POSITIVE_INFINITY
            if (distOfLhs < distOfRhs) -1 else if (distOfLhs > distOfRhs) 1 else 0
        } catch (nfe: NumberFormatException) {
            Timber.w(nfe)
            0
        }
    }
}
