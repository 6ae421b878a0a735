/*
 * Gzip-compresses a string's UTF-8 text into an in-memory byte array.
 */
package app.net

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

fun String.gzip(): ByteArray {
    val target = ByteArrayOutputStream()
    val zipper = GZIPOutputStream(target)
    // Closing through use finishes the gzip trailer, so toByteArray must come after.
    zipper.bufferedWriter(Charsets.UTF_8).use { it.write(this) }
    return target.toByteArray()
}
