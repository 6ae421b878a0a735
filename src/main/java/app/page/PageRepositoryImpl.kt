package app.page

import aemscreen.AemScreenResponseEntity
import app.source.PageRepository
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageTextsStorage
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.AemScreenResponseMapper
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject

/**
 * The class [PageRepositoryImpl] is an implementation of [PageRepository].
 * It has 3 dependencies,
 * [pageConfigurationDataMapper] : It maps the [AemScreenResponseEntity] into [Map]
 * [pageServiceRemoteDataSource] : This interface provides a way to retrieve page from the remote server.
 * [pageServiceLocalDataSource] : This interface provides a way to save page texts locally and read them back
 * when the remote request fails.
 */
class PageRepositoryImpl @Inject constructor(
    private val pageConfigurationDataMapper: AemScreenResponseMapper,
    private val pageServiceRemoteDataSource: PageServiceDataSource,
    private val pageServiceLocalDataSource: PageTextsStorage
) : PageRepository {
    override fun loadPage(pageKey: String): Single<Map<String, String>> {
        // The remote request uses pageKey with ".infinity" appended, while local texts are saved
        // and read under the bare pageKey. For example, "home" requests "home.infinity" but stores
        // under "home".
        return pageServiceRemoteDataSource.retrievePageService("$pageKey.infinity")
            .map(pageConfigurationDataMapper::map)
            .flatMap { resources: Map<String, String> ->
                pageServiceLocalDataSource.saveTexts(pageKey, resources.toMutableMap())
                    .andThen(Single.just(resources))
            }
            .onErrorResumeNext { _: Throwable ->
                // Uses the same bare pageKey that saveTexts writes under, so both paths refer to
                // one stored entry.
                pageServiceLocalDataSource.getTexts(pageKey)
            }
    }
}
