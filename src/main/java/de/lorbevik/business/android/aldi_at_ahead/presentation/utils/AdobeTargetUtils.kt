/*
 * Requests Adobe Target content for a screen's mbox tiles and hands each result back to that
 * tile's AnalyticsTracker. buildMboxParameters turns each MBoxTileViewModel into a RecordInfo
 * holding the mbox name, tracker, list index and default content. loadOffers gives every
 * RecordInfo the same shared parameters (login flag, category, product and an optional order),
 * sets the third-party id, and sends all tiles in one retrieval. Its Single emits a placeholder at
 * once, and the content arrives later through onMboxContentReceived or onMboxFallback.
 * preloadMboxes adds a language prefix to each category, waits for the TnT id, and then sends an
 * order-confirmation request through sendTargetCall.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.target.TargetOrder
import com.adobe.marketing.mobile.target.TargetParameters
import com.adobe.marketing.mobile.target.TargetProduct
import com.adobe.marketing.mobile.target.TargetRequest
import com.google.gson.Gson
import app.contract.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ScreenContext
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import io.reactivex.Single
import app.landing.LandingItemEntity
import app.domain.model.BaseModel
import app.domain.model.MboxTileModel
import app.domain.model.RecordInfo
import app.tiles.BaseTileViewModel
import app.tiles.MBoxTileViewModel
import timber.log.Timber
import java.util.Locale

object AdobeTargetUtils {
    /**
     * The returned Single never reports whether an offer arrived, because every result goes only
     * to the callbacks.
     */
    fun loadOffers(
        adobeTargetRequestParameter: ScreenContext,
        isLogin: Boolean,
        orderTargetParameters: TargetOrder?
    ): Single<BaseModel> {
        val mboxParamsList: List<RecordInfo> = adobeTargetRequestParameter.tilesList
        val crmPk: String = adobeTargetRequestParameter.crmPK

        // Placeholder model emitted right away; offers arrive through the tile callbacks
        val emptyMboxModel = MboxTileModel(LandingItemEntity())
        val adobeMboxList = ArrayList<TargetRequest>()
        val targetRequestBuilder = TargetParameters.Builder()
        val mboxParameters = HashMap<String, String>()
        mboxParameters["user.isLogin"] = isLogin.toString()

        val category = ValueUtils.firstNonNull(adobeTargetRequestParameter.categoryId, "")
        // An empty category adds no user.categoryId parameter, but it is still passed to
        // TargetProduct below.
        if (!category!!.isEmpty()) {
            mboxParameters["user.categoryId"] = category
        }
        targetRequestBuilder.parameters(mboxParameters)

        // sendTargetCall passes an order here. A null order is simply left out of the parameters.
        orderTargetParameters?.let { targetRequestBuilder.order(it) }
        targetRequestBuilder.product(
            TargetProduct(
                adobeTargetRequestParameter.productId,
                category
            )
        )
        val targetRequestParameters = targetRequestBuilder.build()

        // The id is set before the retrieval below so that the requests carry the customer's CRM
        // key.
        Target.setThirdPartyId(crmPk)

        mboxParamsList.forEach {

            val targetRequest =
                TargetRequest(it.title, targetRequestParameters,
                    it.label, object : AdobeCallbackWithError<String?> {
                        // A failure is handled the same way as receiving default content: as a
                        // fallback.
                        override fun fail(adobeError: AdobeError) {
                            // Only the error name is logged. The tile gets its fallback with its
                            // label, position and title.
                            Timber.e(adobeError.getErrorName())
                            it.destination?.onMboxFallback(it.label, it.position, it.title)
                        }

                        override fun call(responseString: String?) {
                            // Anything other than the default content is tracked as a delivered offer
                            if (it.destination != null && !responseString.equals(
                                    "defaultContent1",
                                    ignoreCase = true
                                )
                            ) {
                                // A null response also ends up here (passed on as ""), because null
                                // never equals the default string. The flag is true when the
                                // response equals the tile's own label.
                                it.destination?.onMboxContentReceived(
                                    responseString.orEmpty(),
                                    it.position,
                                    responseString.equals(
                                        it.label,
                                        ignoreCase = true
                                    ),
                                    it.title
                                )
                            }else {
                                // This branch is reached for the default marker and also when the
                                // destination is null, in which case nothing is called. An M06
                                // tile's label is itself defaultContent1, so its match flag above
                                // can never be true.
                                it.destination?.onMboxFallback(it.label,it.position,it.title)
                            }
                        }
                    }
                )
            adobeMboxList.add(targetRequest)
        }

        // All tile requests go out in one call, and each callback fires on its own.
        Target.retrieveLocationContent(adobeMboxList, null)

        return Single.just(emptyMboxModel)
    }


    /**
     * The position is the index in the full tiles list, not among mbox tiles only. For [banner,
     * mbox] the mbox gets position 1.
     */
    fun buildMboxParameters(
        tiles: List<BaseTileViewModel>,
        destination: AnalyticsTracker?
    ): MutableList<RecordInfo> {
        val listTileEntity = arrayListOf<RecordInfo>()
        tiles.forEachIndexed { index, baseTileViewModel ->
            if (baseTileViewModel is MBoxTileViewModel) {
                // M06 tiles use the default marker as their default content. Other mbox tiles send
                // their landingItemEntity serialized to JSON.
                val json = if (baseTileViewModel.tileType.equals("M06-target-mbox", true)) {
                    "defaultContent1"
                } else
                    Gson().toJson(baseTileViewModel.landingItemEntity)
                        ?: "defaultContent1"
                val tile = RecordInfo(
                    baseTileViewModel.mboxName,
                    destination,
                    index,
                    json
                )
                listTileEntity.add(tile)
            }
        }
        return listTileEntity
    }

    fun loadMbox(mboxName: String) {
        Target.locationClicked(mboxName, TargetParameters.Builder().build())
    }

    fun preloadMboxes(
        categories: List<String>?,
        isLogin: Boolean,
        customerPk: String?,
        multipleStoreSupported: Boolean,
        selectedLanguage: String
    ) {
        val languageTag = buildLanguageKey(multipleStoreSupported, selectedLanguage)
        val allCategories: MutableList<String> = ArrayList()
        // categories must not be null. Each entry gets the prefix, so "CH_DE_" and "123" give
        // "CH_DE_123".
        categories!!.forEach {
            allCategories.add(String.format("%s%s", languageTag, it))
        }
        // The request is sent only once the TnT id callback runs, after this method has already
        // returned.
        Target.getTntId { tntId -> sendTargetCall(allCategories, customerPk, isLogin, tntId) }
    }

    private fun sendTargetCall(
        categoryIds: List<String>,
        customerPk: String?,
        isLogin: Boolean,
        tntId: String
    ) {
        // The TnT id serves as the order id, with a total of 0.0, and the prefixed categories are
        // the purchased product ids.
        val orderTargetParameters = TargetOrder(tntId, 0.0, categoryIds)
        // This tile has no tracker, so its callbacks notify nothing, and a failure is only logged.
        val tile = RecordInfo("orderConfirmPage", null, 0, "defaultContent1")
        val request = ScreenContext(listOf(tile), AppScreen.NONE)
        // A null customer key is sent as an empty string.
        request.crmPK = customerPk.orEmpty()
        loadOffers(request, isLogin, orderTargetParameters)
    }

    private fun buildLanguageKey(
        multipleStoreSupported: Boolean,
        selectedLanguage: String
    ) =
        if (multipleStoreSupported) {
            // With multiple stores and "de" the key is "CH_DE_". Otherwise it is "CH_".
            String.format(
                "%s%s%s%s",
                "ch".uppercase(Locale.ROOT),
                "_",
                ValueUtils.firstNonNull(selectedLanguage.uppercase(Locale.ROOT), ""),
                "_"
            )
        } else
            String.format("%s%s", "ch".uppercase(Locale.ROOT), "_")

}
