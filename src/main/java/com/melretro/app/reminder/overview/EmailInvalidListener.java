package com.melretro.app.reminder.overview;

/** Told when the email address typed to unsubscribe is not valid. */
interface EmailInvalidListener {

    void onEmailInvalid();
}
