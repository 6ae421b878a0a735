package com.melretro.app.utils;

import android.text.TextUtils;
import android.util.Patterns;

/** Whether a text is an email address. */
public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
