/*
 * Creates TransactionViewModel instances bound to one transaction ID and rejects any other
 * requested class.
 */
package transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Without an argument, the ID is 0L.
 */
internal class TransactionViewModelFactory(private val transactionId: Long = 0L) : ViewModelProvider.NewInstanceFactory() {
    @SuppressWarnings("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches only this exact class, so subclasses and other classes throw.
            modelClass == TransactionViewModel::class.java ->  TransactionViewModel(transactionId) as T
            else -> throw IllegalArgumentException("Cannot create $modelClass")
        }
    }
}
