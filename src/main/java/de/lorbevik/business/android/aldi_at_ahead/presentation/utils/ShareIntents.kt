package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Intent
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object ShareIntents {

    /**
     * Creates a share intent which can be broadcasted by the system
     *
     * @param subject The subject of the intent
     * @param text The part of the intent one wants the user to see.
     *
     * @return The pre-configured intent
     */
    @JvmStatic
    fun createShareIntent(subject: String, text: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, stripTrailingBlankLines(text))
            type = "text/plain"
        }
    }

    // Splits on the literal two-character sequence "\n" and joins the parts with real line breaks
    private fun stripTrailingBlankLines(text: String): String {
        val sb = StringBuilder()

        // Trailing empty parts are dropped, so "a\nb\n\n" with literal backslashes gives "a", "b"
        // and then "a" line break "b" line break. Every kept line, including the last, ends with a
        // line break. Empty input returns "".
        val lines = text.split(Pattern.quote("\\n").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (lines.isNotEmpty()) {
            for (line in lines) {
                sb.append(line).append("\n")
            }
        }

        return sb.toString()
    }
}
