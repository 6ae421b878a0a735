/*
 * Abstract binding for a scrolling screen: a nested scroll view holding a constraint layout with
 * title, subtitle and action text, a header view and a RecyclerView. It has no bindable variables.
 * A subclass locates the seven views and passes them in order to the protected constructor, which
 * keeps them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers.MoreHeader;

public abstract class MoreListBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MoreHeader moreHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AldiNestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Each argument is stored unchanged in the field at the same position; the base constructor
     * receives the component, the root and the observed field count.
     */
    protected MoreListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fieldTitleText, MoreHeader fieldMoreHeader, @NonNull RecyclerView fieldRecyclerView, @NonNull ConstraintLayout fieldContentLayout, @NonNull AldiNestedScrollView fieldScrollView, @NonNull AppCompatTextView fieldActionText, AppCompatTextView fieldSubtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        titleText = fieldTitleText;
        moreHeader = fieldMoreHeader;
        recyclerView = fieldRecyclerView;
        contentLayout = fieldContentLayout;
        scrollView = fieldScrollView;
        actionText = fieldActionText;
        subtitleText = fieldSubtitleText;
    }
}
