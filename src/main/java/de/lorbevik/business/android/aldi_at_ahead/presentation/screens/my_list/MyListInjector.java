/*
 * Component contract used to inject a MyListFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

public interface MyListInjector {
    void inject(MyListFragment myListFragment);
}
