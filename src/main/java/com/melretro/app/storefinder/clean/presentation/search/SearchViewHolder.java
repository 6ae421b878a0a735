package com.melretro.app.storefinder.clean.presentation.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of every row of the store search lists; its root view takes the row's click. */
public class SearchViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public SearchViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
