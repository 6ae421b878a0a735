package com.melretro.app.sharing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;

/**
 * Makes the intents that share a {@link ShareObject}. Sharing starts at the terms screen until the
 * user has accepted the sharing terms; the answer is kept in the preferences.
 */
public class ShareIntentHelper {

    private static final String KEY_TERMS_ACCEPTED = "share.terms.accepted";

    private final SharedPreferences preferences;

    @Inject
    public ShareIntentHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setTermsAccepted(boolean accepted) {
        preferences.edit().putBoolean(KEY_TERMS_ACCEPTED, accepted).apply();
    }

    public boolean isTermsAccepted() {
        return preferences.getBoolean(KEY_TERMS_ACCEPTED, false);
    }

    /** The terms screen while the terms are not accepted, else the share chooser. */
    public Intent createEntryIntent(Context context, ShareObject shareObject) {
        if (!isTermsAccepted()) {
            Intent intent = new Intent(context, ShareTermsActivity.class);
            intent.putExtra("intent.share_object", shareObject);
            return intent;
        }
        return createIntent(context, shareObject);
    }

    public Intent createIntent(Context context, ShareObject shareObject) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (shareObject != null) {
            send.putExtra(Intent.EXTRA_TEXT, shareObject.getText());
            if (!TextUtils.isEmpty(shareObject.getSubject())) {
                send.putExtra(Intent.EXTRA_SUBJECT, shareObject.getSubject());
            }
        }
        return Intent.createChooser(send, null);
    }
}
