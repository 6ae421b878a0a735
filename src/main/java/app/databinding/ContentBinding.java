/*
 * Abstract holder for a screen layout with two lists, an image, several text views, a button, a
 * flipper and two nested bindings from included layouts. The constructor stores each of them once
 * as a final field. Two bindable slots are declared, viewData of type DialogBuilder and a title
 * string. Their setters are abstract, so storing those values and applying them to the views is
 * left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import app.ui.DialogBuilder;

public abstract class ContentBinding extends ViewDataBinding {

    /**
     * This is a binding for an included layout, not a view, so its views are reached through it.
     */
    @NonNull
    public final EmptyStateBinding includedBinding;
    @NonNull
    public final AppCompatImageView poweredGoogle;
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so this one
     * shows or hides those views together.
     */
    @NonNull
    public final Group favouriteStoreGroup;
    @NonNull
    public final AppCompatTextView favouriteStoreText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SecondaryButton nearMeButton;
    @NonNull
    public final ImageView iconView;
    /**
     * Filled from the parameter group2. Like favouriteStoreGroup, any visibility set on it reaches
     * all the views it references.
     */
    @NonNull
    public final Group recentSearchGroup;
    @NonNull
    public final RecyclerView recentSearchList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * A second nested binding, of type ActionCardBinding, filled from the parameter headerBody.
     */
    @NonNull
    public final ActionCardBinding headerBinding;
    @NonNull
    public final RecyclerView suggestionsList;
    @NonNull
    public final View separator;
    /**
     * Holds several child views of which one is shown at a time; nothing in this class switches
     * between them.
     */
    @NonNull
    public final ViewFlipper flipper;
    /**
     * It is protected and has no getter here, and setViewData is abstract, so a subclass decides
     * how a value lands in this field.
     */
    @Bindable
    protected DialogBuilder viewData;
    /**
     * As with viewData, only the subclass's setTitle writes this field.
     */
    @Bindable
    protected String title;

    /**
     * Parameter names differ from fields: emptyBinding feeds includedBinding, headerLabel feeds
     * favouriteStoreText, group2 feeds recentSearchGroup, and headerBody feeds headerBinding. Several
     * arguments share a type, such as two Groups, two RecyclerViews, two ConstraintLayouts and
     * four AppCompatTextViews. A swapped position compiles silently.
     */
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,

                             EmptyStateBinding emptyBinding, AppCompatImageView poweredGoogle, View divider, Group favouriteStoreGroup, AppCompatTextView headerLabel, AppCompatTextView subtitleText, ConstraintLayout container, SecondaryButton nearMeButton, ImageView iconView, Group group2, RecyclerView recentSearchList, ConstraintLayout rootLayout, AppCompatTextView labelText, AppCompatTextView valueText, ActionCardBinding headerBody, RecyclerView suggestionsList, View separator, ViewFlipper flipper) {
        // The super call records the root view and the observed field count before any field here
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = emptyBinding;
        this.poweredGoogle = poweredGoogle;
        this.divider = divider;
        this.favouriteStoreGroup = favouriteStoreGroup;
        this.favouriteStoreText = headerLabel;
        this.subtitleText = subtitleText;
        this.container = container;
        this.nearMeButton = nearMeButton;
        this.iconView = iconView;
        this.recentSearchGroup = group2;
        this.recentSearchList = recentSearchList;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.headerBinding = headerBody;
        this.suggestionsList = suggestionsList;
        this.separator = separator;
        this.flipper = flipper;
    }

    /**
     * Both setters accept null per their annotations; what a null value shows on screen is up to
     * the implementing subclass.
     */
    public abstract void setViewData(@Nullable DialogBuilder viewData);

    public abstract void setTitle(@Nullable String title);

}
