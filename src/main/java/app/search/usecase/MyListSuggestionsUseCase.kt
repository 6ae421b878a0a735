package app.search.usecase

import app.mylist.model.MyListSuggestion
import app.mylist.model.ValuePair
import io.reactivex.Single
import javax.inject.Inject
import app.usecase3.ParameterizedSingleUseCase
import network.api.ProductRepository

class MyListSuggestionsUseCase @Inject constructor(
    private val repository: ProductRepository
) : ParameterizedSingleUseCase<ValuePair, List<MyListSuggestion>> {
    override fun execute(parameter: ValuePair): Single<List<MyListSuggestion>> {
        // The number is narrowed with toInt to serve as the result limit, and the text is passed
        // through unchanged.
        return repository.getProducts(
            productName = parameter.text,
            pageSize = parameter.number.toInt()
        )
    }

}
