package app.mapper4

import app.store.model.StoreModel
import timber.log.Timber

/**
 * Orders stores by the number before the first space in distance, e.g. "2.5 km" sorts before "10
 * km". If either number can't be parsed, the pair counts as equal.
 */
class PriceComparator : Comparator<StoreModel> {
    override fun compare(lhs: StoreModel, rhs: StoreModel): Int {
        var distOfLhs = 0f
        var distOfRhs = 0f
        return try {
            distOfLhs = lhs.distance.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toFloat()
            distOfRhs = rhs.distance.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toFloat()
            if (distOfLhs < distOfRhs) -1 else if (lhs.distance.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toFloat() > rhs.distance.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toFloat()) 1 else 0
        } catch (nfe: NumberFormatException) {
            Timber.w(nfe)
            0
        }
    }
}
