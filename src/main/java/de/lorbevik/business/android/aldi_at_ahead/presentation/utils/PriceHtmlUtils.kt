/*
 * Converts HTML and plain strings into styled Android text and binds price labels, struck-through
 * former prices and legal notes onto text views. HTML strings go through normalizeLineBreaks and
 * then HtmlCompat or Html, and the resulting Spanned text is split, highlighted or trimmed before
 * it is shown. bindWasPrice and bindProductPrice choose label and legal texts by price type and
 * flags, then show or hide views according to whether their text ended up empty. There are also
 * URL helpers that test or cut text around '?' and '/', and buildTrackingUrl, which stores its
 * last result in the object-level cachedUrl.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode

import timber.log.Timber

import java.util.Locale
import java.util.regex.Pattern

@Suppress("DEPRECATION")
object PriceHtmlUtils {

    val navigationRoutes = listOf("my_orders", "my_account", "mobile_wallet")

    var lastIndex: Int = -1

    enum class ServiceChangeType {
        ADDED,
        UPDATED,
        DELETED,
        VALUE_UPDATED,
        UNKNOWN
    }

    /**
     * Selects which label, struck value and legal note bindWasPrice shows; UNKNOWN clears all
     * three views.
     */
    enum class WasPriceType {
        WAS_PRICE_LAST_30_DAYS,
        WAS_PRICE_CAMPAIGN,
        UVP_WAS_PRICE,
        OLD_WAS_PRICE,
        UNKNOWN
    }

    @JvmStatic
    fun htmlToParagraphs(htmlText: String): List<Spanned> {
        // Empty input returns an empty list without parsing.
        if (htmlText.isEmpty()) return mutableListOf()

        return buildList {
            val spannable = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT) as Spannable
            // Each position is the last '\n' of a run, so start = end + 1 skips only that one
            // character. For "a\n\nb" the positions are [2, 4], giving "a\n" (the first newline of
            // the run stays in it) and "b".
            val breakPositions = findLineBreakPositions(spannable)

            // add the end-of-text position as a final boundary
            breakPositions.add(spannable.length)

            var start = 0
            for (end in breakPositions) {
                if (end > start) {
                    val paragraph = spannable.subSequence(start, end) as Spanned
                    // Paragraphs that hold only whitespace, such as a lone newline, are left out.
                    if (paragraph.toString().trim().isNotEmpty()) add(paragraph)
                }
                start = end + 1 // skip the newline char itself
            }
        }
    }

    @JvmStatic
    fun setHtmlText(textView: TextView, htmlText: String?) {
        // Literal backslash escapes are turned into <br> before parsing, and a null input becomes
        // empty text.
        val safe = normalizeLineBreaks(htmlText)

        // ensure non-null spanned
        textView.text = toSpannedOrEmpty(safe)

        // required for clickable <a href>
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun bindWasPrice(
        context: Context,
        uvpWasPriceType: WasPriceType,
        wasPriceLabelView: AppCompatTextView,
        wasPriceValueView: AppCompatTextView,
        wasPriceValue: String,
        legalTextView: AppCompatTextView,
        wasPriceEndDate: String?
    ) {
        // For the first three types the struck-through text is the formatted price string, but
        // only its first wasPriceValue.length characters are struck. This covers the price only
        // when the format puts the value first. For a value of "2,99", characters 0 to 3 are
        // struck.
        when (uvpWasPriceType) {
            WasPriceType.WAS_PRICE_LAST_30_DAYS -> {
                wasPriceLabelView.text = context.getString(R.string.product_detail_label_last_price)
                wasPriceValueView.text = strikeThrough(
                    String.format(
                        context.getString(R.string.screen_reader_price_format),
                        wasPriceValue, context.getString(R.string.screen_reader_aldi_at)
                    ), wasPriceValue.length
                )

                wasPriceValueView.contentDescription =
                    String.format(context.getString(R.string.screen_reader_was_price), wasPriceValue)

                legalTextView.isVisible = true
                legalTextView.text = String.format(
                    context.getString(R.string.screen_reader_price_format),
                    context.getString(R.string.screen_reader_aldi_at),
                    context.getString(R.string.product_detail_label_last_was_price)
                )
            }

            WasPriceType.WAS_PRICE_CAMPAIGN -> {
                wasPriceLabelView.text = context.getString(R.string.product_detail_price_campagign)
                wasPriceValueView.text = strikeThrough(
                    String.format(
                        context.getString(R.string.screen_reader_price_format),
                        wasPriceValue, context.getString(R.string.screen_reader_aldi_at)
                    ), wasPriceValue.length
                )

                wasPriceValueView.contentDescription =
                    String.format(context.getString(R.string.screen_reader_was_price), wasPriceValue)

                legalTextView.isVisible = true
                // The campaign end date is formatted into the legal note, so a null
                // wasPriceEndDate is passed as the format argument.
                legalTextView.text =
                    String.format(
                        context.getString(R.string.screen_reader_price_format),
                        context.getString(R.string.screen_reader_aldi_at),
                        String.format(
                            context.getString(R.string.product_detail_label_campaign_price),
                            wasPriceEndDate
                        )
                    )
            }

            WasPriceType.UVP_WAS_PRICE -> {
                wasPriceLabelView.text = context.getString(R.string.uvp_price_label)
                wasPriceValueView.text = strikeThrough(
                    String.format(
                        context.getString(R.string.screen_reader_price_format),
                        wasPriceValue, context.getString(R.string.screen_reader_aldi_at)
                    ), wasPriceValue.length
                )

                wasPriceValueView.contentDescription =
                    String.format(context.getString(R.string.screen_reader_was_price), wasPriceValue)

                legalTextView.isVisible = true
                legalTextView.text =
                    String.format(
                        context.getString(R.string.screen_reader_price_format),
                        context.getString(R.string.screen_reader_aldi_at),
                        context.getString(R.string.uvp_price_legal_text)
                    )
            }

            WasPriceType.OLD_WAS_PRICE -> {
                // An empty label makes the visibility check below hide the label view for this
                // type.
                wasPriceLabelView.text = ""
                val text = String.format(
                    context.getString(R.string.screen_reader_was_price_starts_with),
                    wasPriceValue
                )
                // Here the whole formatted sentence is struck, not only the price.
                wasPriceValueView.text = strikeThrough(text, text.length)
                legalTextView.isVisible = false
                legalTextView.text = ""
            }

            WasPriceType.UNKNOWN -> {
                wasPriceLabelView.text = ""
                wasPriceValueView.text = ""
                legalTextView.isVisible = false
                legalTextView.text = ""
            }
        }

        // This runs after every branch, including UNKNOWN.
        ViewUtils.setContentDescription(
            wasPriceValueView, context.getString(R.string.screen_reader_previous_price)
        )

        // Visibility follows the text left by the branch above. For example, OLD_WAS_PRICE and
        // UNKNOWN leave the label empty, so it is hidden.
        if (wasPriceLabelView.text.isNullOrEmpty()) {
            wasPriceLabelView.isVisible = false
        } else {
            wasPriceLabelView.isVisible = true
        }

        if (wasPriceValueView.text.isNullOrEmpty()) {
            wasPriceValueView.isVisible = false
        } else {
            wasPriceValueView.isVisible = true
        }
    }

    @JvmStatic
    fun bindProductPrice(
        context: Context,
        productPriceLabelView: AppCompatTextView,
        hasCampaignPrice: Boolean,
        hasUvpPrice: Boolean,
        productPrice: String
    ) {
        // The campaign price takes precedence over UVP when both flags are true. With neither
        // flag, only the plain price is set and no content description is applied.
        if (hasCampaignPrice) {
            val text =
                String.format(context.getString(R.string.campaign_label_your_price), productPrice)
            ViewUtils.setText(productPriceLabelView, text)
            ViewUtils.setContentDescription(
                productPriceLabelView, context.getString(R.string.screen_reader_campaign_price)
            )
        } else if (hasUvpPrice) {
            val text = String.format(context.getString(R.string.uvp_label_your_price), productPrice)
            ViewUtils.setText(productPriceLabelView, text)
            ViewUtils.setContentDescription(
                productPriceLabelView, context.getString(R.string.screen_reader_uvp_campaign_price)
            )
        } else {
            ViewUtils.setText(productPriceLabelView, productPrice)
        }
    }

    @JvmStatic
    fun joinAsHtmlList(products: List<String>?): String {
        val productsList = StringBuilder()
        productsList.append("")

        // A null list returns "". An empty list returns "<br>". ["a", "b"] returns
        // "<br>a<br><br>b", with no break after the last item.
        products?.let {
            productsList.append("<br>")
            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    if (i == it.size - 1) {
                        productsList.append(it[i])
                    } else {
                        productsList.append(it[i]).append("<br>").append("<br>")
                    }
                }
            }
        }
        return productsList.toString()
    }

    /**
     * Returns [targetStr] with every occurrence of [lookFor] colored and set in bold.
     */
    @JvmStatic
    fun highlightOccurrences(context: Context, targetStr: String, lookFor: String): Spannable {
        val spannable: Spannable = SpannableString(targetStr)
        var i = 0
        // The empty check prevents an endless loop, because indexOf("") would keep returning i.
        // Matches are case-sensitive and never overlap, so "abab" with "ab" gets spans [0,2) and
        // [2,4).
        while (lookFor.isNotEmpty() && i < targetStr.length) {
            val start = targetStr.indexOf(lookFor, i)
            if (start == -1) break
            i = start + lookFor.length
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary)),
                start,
                i,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    fun toSpannedOrEmpty(htmlText: String?): Spanned {
        // Unlike toSpanned, this uses legacy mode and adds only a single line break after list
        // items.
        return HtmlCompat.fromHtml(
            htmlText ?: "",
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
        )
    }

    fun toSpanned(htmlText: String): Spanned {
        return HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }


    @JvmStatic
    fun matchesBeforeQuery(mainStr: String, findStr: String): Boolean {
        // Trailing empty pieces are dropped, so "a?" gives ["a"] and "?x" gives ["", "x"].
        val parts: Array<String> = mainStr.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        // findStr is compiled as a regular expression, so characters such as '.' or '?' in it act
        // as regex operators.
        val pattern = Pattern.compile(findStr)
        val matcher = pattern.matcher(parts[0])   // matches in the part BEFORE '?'

        // Counting all matches gives the same result as a single successful find().
        var count = 0
        while (matcher.find()) count++
        return count > 0
    }

    @JvmStatic
    fun matchesAfterQuery(mainStr: String, findStr: String): Boolean {
        // Needs text after a '?'. Without it, parts has only one element and parts[1] throws.
        val parts: Array<String> = mainStr.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val pattern = Pattern.compile(findStr)
        val matcher = pattern.matcher(parts[1])   // matches in the part AFTER '?'

        var count = 0
        while (matcher.find()) count++
        return count > 0
    }

    @JvmStatic
    fun normalizeLineBreaks(htmlText: String?): String {
        // keep null-safe
        val safe = htmlText ?: ""

        // replace known control sequences first
        val replacements = arrayOf(
            arrayOf("\\\\n", "<br>"),
            arrayOf("\\\n", "<br>"),
            arrayOf("\\n", "<br>"),
            arrayOf("\\\\r", ""),
            arrayOf("\\\r", ""),
            arrayOf("\\r", ""),
            arrayOf("\r", "")
        )

        var result = safe
        replacements.forEach { (old, new) ->
            result = result.replace(old, new)
        }
        return result
    }

    @JvmStatic
    fun lastPathSegment(url: String): String {
        // Trailing slashes are dropped first, so "shop/item/42/" yields "42". An input made only
        // of slashes leaves an empty array, and the index access then throws.
        val parts = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[parts.size - 1]
    }

    fun getCountryLocale(): Locale {
        // AT is checked before DE, so if both codes return "ch", the result is de-AT.
        return when {
            "ch" == CountryCode.COUNTRY_AT.get() -> Locale.forLanguageTag("de-AT")

            "ch" == CountryCode.COUNTRY_DE.get() -> Locale.forLanguageTag("de-DE")

            else -> Locale.ENGLISH
        }
    }

    fun buildTrackingUrl(apiUrl: String?, pageName: String, productId: String): String {
        // The cid parameter is appended with '&' if apiUrl already has a query, else with '?'.
        // "p?a=1" becomes "p?a=1&cid=…". In the other case apiUrl is returned unchanged, or "" if
        // it is null.
        return if (apiUrl != null && "ch".equals(CountryCode.COUNTRY_DE.get(), ignoreCase = true)) {
            // The result is also stored in cachedUrl, which is shared object state that each
            // matching call overwrites.
            cachedUrl = if (apiUrl?.contains("?") == true) {
                "$apiUrl&cid=HH;App;RG;Produktkachel;;$pageName;AS;;$productId;CG3;POE2;e"
            } else {
                "$apiUrl?cid=HH;App;RG;Produktkachel;;$pageName;AS;;$productId;CG3;POE2;e"
            }
            cachedUrl
        } else {
            apiUrl ?: ""
        }
    }


    private fun findLineBreakPositions(spanned: Spanned): MutableList<Int> {
        val positions = mutableListOf<Int>()
        val text = spanned.toString()
        var i = 0
        while (i < text.length) {
            val idx = text.indexOf('\n', i)
            if (idx == -1) break
            var end = idx
            // treat a run of multiple '\n' as one break
            while (end + 1 < text.length && text[end + 1] == '\n') end++
            positions.add(end)
            i = end + 1
        }
        return positions
    }

    private fun strikeThrough(text: String, end: Int): SpannableStringBuilder {
        val priceText = SpannableStringBuilder.valueOf(text)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from being struck
        // through.
        priceText.setSpan(
            StrikethroughSpan(), 0, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return priceText
    }

    @JvmStatic
    fun applySuperscript(text: String, start: Int, end: Int): SpannableStringBuilder {
        val spannableText = SpannableStringBuilder(text)
        // An invalid range makes setSpan throw. The exception is logged, and the text is returned
        // without styling.
        try {
            spannableText.setSpan(
                SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText.setSpan(
                RelativeSizeSpan(0.6f),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            Timber.e(e.message)
        }
        return spannableText
    }

    @JvmStatic
    fun isNullOrEmpty(text: String?) = text.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !isNullOrEmpty(text)


    fun joinServiceNames(additionalServices: List<SelectableItem>): String {
        val sb = StringBuilder()
        additionalServices.forEachIndexed { i, it ->
            if (i != 0) sb.append("\n")
            // Each service name gets a "+ " prefix, and names are joined by '\n' with no trailing
            // newline. [A, B] gives "+ A\n+ B", and an empty list gives "".
            sb.append("+ ").append(it.name)
        }
        return sb.toString()
    }

    /**
     * Written and read only by buildTrackingUrl. It keeps the URL that was built last.
     */
    private var cachedUrl: String = ""

    fun sha256Hex(deviceUUID: String): String {
        // Hashes the UTF-8 bytes of the input.
        val digest = java.security.MessageDigest.getInstance("SHA-256")
            .digest(deviceUUID.toByteArray(Charsets.UTF_8))
        return buildString {
            // "%02x" formats a negative byte as its unsigned value, so each byte gives exactly two
            // lowercase hex digits. The output is always 64 characters long.
            digest.forEach { byte ->
                append("%02x".format(byte))
            }
        }
    }

    /**
     * Removes all trailing newline characters ('\n')
     * from a CharSequence. Supports both SpannableString and SpannableStringBuilder.
     */
    fun trimTrailingNewlines(htmlText: CharSequence): CharSequence {
        var result = htmlText

        // Only '\n' is removed; trailing '\r' or spaces stop the loop. "a\n\n" becomes "a", and an
        // input made only of newlines becomes empty.
        while (result.isNotEmpty() && result.last() == '\n') {
            result = result.subSequence(0, result.length - 1) // supports both String & Spannable
        }
        return result
    }

}
