package aemscreen

import com.google.gson.annotations.SerializedName

/**
 * A page-service screen: its content entries sit under data.contents.
 */
data class AemScreenResponseEntity(@SerializedName("data") val data: Data) {

    data class Data(@SerializedName("contents") val contents: List<AemContentEntity>)
}
