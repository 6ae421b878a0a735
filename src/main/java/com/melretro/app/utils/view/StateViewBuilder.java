package com.melretro.app.utils.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

/** Shows a state of a page (such as "no results") as a text in the page's root view. */
public class StateViewBuilder {

    /** The text of the state to show. */
    public static class StateViewConfig {

        final int textRes;

        public StateViewConfig(int textRes) {
            this.textRes = textRes;
        }
    }

    @Inject
    public StateViewBuilder() {
    }

    /** Shows the state in the view shown before, or in a new one added to the root; returns the view. */
    public View showStateView(StateViewConfig config, View stateView, ViewGroup root) {
        TextView view = (TextView) stateView;
        if (view == null) {
            view = new TextView(root.getContext());
            view.setGravity(Gravity.CENTER);
            root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        view.setText(config.textRes);
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
