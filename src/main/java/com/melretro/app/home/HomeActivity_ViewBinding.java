/*
 * Finds HomeActivity's list and refresh views by id under the given root view and assigns them to
 * its fields. unbind clears those fields and its own target, so a second unbind throws
 * IllegalStateException.
 */
package com.melretro.app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.p.a.m_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", m_2.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
