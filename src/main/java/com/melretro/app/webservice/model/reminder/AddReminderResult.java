/*
 * Gson model of the reply to an add-reminder request, holding a return code, the new reminder id
 * and the user's whitelist status. The "Native" getters turn missing values into fixed int
 * defaults, so callers can compare them with the constants.
 */
package com.melretro.app.webservice.model.reminder;

import com.google.gson.annotations.Expose;

public class AddReminderResult implements ReminderCodes {

    @Expose
    private Integer returnCode;

    @Expose
    private String reminderId;

    // Possible informations about the Whitelist status of the user:
    public static final int WHITELIST_STATE_NO_ENTRY = 0;
    public static final int WHITELIST_STATE_PENDING = 1;
    public static final int WHITELIST_STATE_CONFIRMED = 2;

    /**
     * Compare the value with the WHITELIST_STATE constants above, for example through
     * getWhiteListStateNative.
     */
    @Expose
    private Integer whitelistStatus;

    public AddReminderResult() { }

    public String getReminderId() {
        return reminderId;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    /**
     * A missing code becomes 0, which matches none of the codes in ReminderCodes.
     */
    public int getReturnCodeNative() {
        if (returnCode == null) return 0;
        return returnCode;
    }

    //  Returns -1 if no whitelist status was received.
    public int getWhiteListStateNative() {
        // -1 is kept apart from the three whitelist states 0, 1 and 2.
        if (whitelistStatus == null) return -1;
        return whitelistStatus;
    }

    public Integer getWhitelistStatus() {
        return whitelistStatus;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public void setWhitelistStatus(Integer whitelistStatus) {
        this.whitelistStatus = whitelistStatus;
    }


}
