/*
 * Gson model of a reminder reply that carries only a return code. The boolean checks compare that
 * code with the Success constants.
 */
package com.melretro.app.webservice.model.reminder;

import com.google.gson.annotations.Expose;

public class ReminderResult implements ReminderCodes {

    @Expose
    private Integer returnCode;

    public ReminderResult() { }

    public Integer getReturnCode() {
        return returnCode;
    }

    /**
     * A missing code becomes 0, so both checks below return false for it.
     */
    public int getReturnCodeNative() {
        if (returnCode == null) return 0;
        return returnCode;
    }

    public boolean isDeletionSuccessful() {
        return getReturnCodeNative() == Success.REMINDER_DELETED;
    }

    /**
     * True for 201 or 202, meaning a whitelist mail was sent or an entry already exists; any other
     * code, such as 210, gives false.
     */
    public boolean isWhitelistingSuccessful() {
        int code = getReturnCodeNative();
        return code == Success.WHITELIST_MAIL_SEND || code == Success.WHITELIST_EXIST;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }


}
