/*
 * Forwards a share request: it reads the optional ShareObject from its launch intent, asks
 * ShareIntentHelper for the entry intent, starts that intent and finishes, without setting a
 * layout of its own.
 */
package com.melretro.app.sharing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import com.melretro.app.AppInjector;

public class SharingHelperActivity extends AppCompatActivity {

    @Inject ShareIntentHelper shareRouter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInjector.getComponent().inject(this);

        openShareIntent();
    }

    private void openShareIntent() {
        Intent receivedIntent = getIntent();
        // Stays null when there is no launch intent or no extra, and createEntryIntent receives it
        // either way.
        ShareObject shareObject = null;
        if (receivedIntent != null) {
            shareObject = receivedIntent.getParcelableExtra("intent.share_object");
        }

        Intent intent = shareRouter.createEntryIntent(this, shareObject);
        startActivity(intent);
        finish();
    }

}
