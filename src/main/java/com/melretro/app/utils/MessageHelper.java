package com.melretro.app.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

/** Texts of the com.melretro screens: string resources looked up by key, and short messages. */
public class MessageHelper {

    @Inject
    public MessageHelper() {
    }

    /** The string resource named by the key, or an empty string if there is none. */
    public static String formatText(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public void showMessage(View view, int textId) {
        Snackbar.make(view, textId, Snackbar.LENGTH_LONG).show();
    }
}
