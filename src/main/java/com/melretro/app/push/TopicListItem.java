package com.melretro.app.push;

/** An item of the push settings topic list. */
public interface TopicListItem {

    /** The list view type of this item. */
    int getViewType();

    /** A copy of the given item of the same kind. */
    TopicListItem copy(TopicListItem topic);
}
