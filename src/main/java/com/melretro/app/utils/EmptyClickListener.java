package com.melretro.app.utils;

import android.view.View;

/** Takes a click and does nothing, so that the views below get none. */
public class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
