/*
 * Connects the three view fields of PushSettingsActivity to views found by id in a source view,
 * and clears them again on unbind.
 */
package com.melretro.app.push;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class PushSettingsActivity_ViewBinding implements Unbinder {
    private PushSettingsActivity target;

    public PushSettingsActivity_ViewBinding(PushSettingsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing, and the typed lookups also fail if the view is
        // not of the given class.
        target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.push_settings_root, "field 'rootView'", ViewGroup.class);
        target.topicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topicList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PushSettingsActivity target = this.target;
        // A second unbind fails, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.rootView = null;
        target.topicList = null;
    }
}
