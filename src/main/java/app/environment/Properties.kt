package app.environment

import java.util.Properties

/**
 * Extension function which gets property value based on [value] in properties file and returns it.
 */
fun Properties.getPropertyValue(value: String): String {
    // A missing key yields "". Every double quote is stripped, so "abc" becomes abc.
    return this.getProperty(value)?.replace("\"", "") ?: ""
}
