/*
 * Plain enum of PIN error kinds; the constants carry no data.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum PinErrorType {
    TECHNICAL_ERROR,
    PIN_ALREADY_BURNT,
    TRY_AGAIN_MINS,
    TRY_AGAIN_HRS,
    PIN_REDEEM_PERIOD_EXPIRED
}
