/*
 * Shows messages as Material snackbars attached to the given view. Plain messages, given by
 * resource id or by text, stay for the long duration. Messages with an action stay indefinitely,
 * so the user has time to act on them.
 */
package com.melretro.app.utils.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

/** Shows short messages of the com.melretro screens as snackbars, with or without an action. */
public class SnackbarHelper {

    @Inject
    public SnackbarHelper() {
    }

    /**
     * Snackbar.make walks up from the given view to find a parent to show in, so any view on the
     * screen will do.
     */
    public void show(View view, int textId) {
        Snackbar.make(view, textId, Snackbar.LENGTH_LONG).show();
    }

    public void show(View view, CharSequence text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    public void showWithAction(View view, int textId, int actionId, View.OnClickListener action) {
        Snackbar.make(view, textId, Snackbar.LENGTH_INDEFINITE).setAction(actionId, action).show();
    }

    public void showWithAction(View view, CharSequence text, int actionId, View.OnClickListener action) {
        Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE).setAction(actionId, action).show();
    }
}
