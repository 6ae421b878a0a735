// Stand-in for com.adobe.marketing.mobile.util.DataReaderException (Adobe Mobile Core, not served).
package com.adobe.marketing.mobile.util;

public class DataReaderException extends Exception {
    public DataReaderException(final String message) {
        super(message);
    }
}
