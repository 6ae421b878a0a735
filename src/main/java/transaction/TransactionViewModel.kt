/*
 * Exposes, as LiveData, the result looked up for one transaction ID.
 */
package transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.chuckerteam.chucker.internal.data.entity.c_2
import com.chuckerteam.chucker.internal.data.repository.e

internal class TransactionViewModel(transactionId: Long) : ViewModel() {
    /**
     * Fetched once at construction; the ID is not stored.
     */
    val transaction: LiveData<c_2> = e.a.b().b(transactionId)
}
