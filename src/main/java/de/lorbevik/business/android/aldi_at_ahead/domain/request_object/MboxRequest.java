/*
 * Bundles mbox content with the app screen it belongs to, a flag for default data and an mbox id.
 * All fields are final and set once, so an instance never changes after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;

public class MboxRequest {

    @NonNull
    final String mBoxContent;

    final boolean isDefaultData;

    /**
     * Not annotated, unlike its neighbours, so it may be null.
     */
    final String mboxId;

    @NonNull
    final AppScreen screen;

    public MboxRequest(@NonNull String mBoxContent, @NonNull AppScreen screen, boolean isDefaultData, String mboxId) {
        this.mBoxContent = mBoxContent;
        this.screen = screen;
        this.isDefaultData = isDefaultData;
        this.mboxId = mboxId;
    }

    @NonNull
    public String getMBoxContent() {
        return mBoxContent;
    }

    public String getMboxId() {
        return mboxId;
    }

    @NonNull
    public AppScreen getScreen() {
        return screen;
    }

    public boolean isDefaultData() {
        return isDefaultData;
    }
}
