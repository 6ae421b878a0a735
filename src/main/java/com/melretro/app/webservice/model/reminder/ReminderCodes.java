/*
 * Groups the integer return codes of the reminder service into Error and Success. Implementing
 * result classes can refer to them directly, for example as Success.REMINDER_DELETED.
 */
package com.melretro.app.webservice.model.reminder;

public interface ReminderCodes {

    interface Error {
        int NO_EMAIL = 110;

        int EMAIL_UNSUBSCRIBED = 170;

        int NO_WHITELIST_ENTRY = 203;
    }

    interface Success {
        int WHITELIST_MAIL_SEND = 201;
        int WHITELIST_EXIST = 202;
        int REMINDER_UPDATED = 211;
        int REMINDER_DELETED = 212;

        int ADDDED_TO_WHITELIST = 210;
        int EMAIL_UNSUBSCRIBE = 220;
    }



}
