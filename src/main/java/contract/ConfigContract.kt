package contract

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Reads one configuration entry by key and hands it on through the given mapper (ConfigInteractor).
 */
interface ConfigContract {

    fun <T> fetchConfigValue(key: String, mapper: Function<Map<String, String>, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>)
}
