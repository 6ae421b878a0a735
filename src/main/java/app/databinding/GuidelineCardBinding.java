/*
 * Abstract binding for a card whose content sits between a start and an end Guideline. The card
 * holds title and subtitle text, an image, and content and footer constraint layouts. It has no
 * bindable variables; a subclass locates the eight views and passes them to the protected
 * constructor, which stores them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineCardBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView imageView;

    /**
     * Arguments are assigned in the order given, so the two Guideline arguments must come start
     * first, then end.
     */
    protected GuidelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull CardView fieldCardView, @NonNull Guideline fieldStartGuideline, @NonNull Guideline fieldEndGuideline, @NonNull TextView fieldTitleText, @NonNull TextView fieldSubtitleText, @NonNull ConstraintLayout fieldContentLayout, @NonNull ConstraintLayout fieldFooterLayout, @NonNull ImageView fieldImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        cardView = fieldCardView;
        startGuideline = fieldStartGuideline;
        endGuideline = fieldEndGuideline;
        titleText = fieldTitleText;
        subtitleText = fieldSubtitleText;
        contentLayout = fieldContentLayout;
        footerLayout = fieldFooterLayout;
        imageView = fieldImageView;
    }
}
