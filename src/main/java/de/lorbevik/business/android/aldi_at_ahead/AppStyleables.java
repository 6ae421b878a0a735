/*
 * Gathers the app's styleable attribute arrays under constant names. Each constant holds the same
 * array reference as its R.styleable entry, so that styleable's index constants apply to it
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead;

/**
 * The attribute arrays the app's custom views read in obtainStyledAttributes; the indexes the views
 * use are positions in these arrays.
 */
public final class AppStyleables {
    public static final int[] ACCESSIBLE_VIEW_GROUP_ATTRS = R.styleable.AccessibleViewGroup;
    public static final int[] AldiLink = R.styleable.AldiLink;
    public static final int[] AldiLoader = R.styleable.AldiLoader;
    public static final int[] BIG_BASKET_BUTTON_ATTRS = R.styleable.BigBasketButton;
    public static final int[] BasketButton = R.styleable.BasketButton;
    public static final int[] ButtonSmall = R.styleable.ButtonSmall;
    /**
     * Names the same array as ButtonSmall, so ButtonSmall's indexes work through either name.
     */
    public static final int[] buttonAttrs = R.styleable.ButtonSmall;
    public static final int[] EditTextLayout = R.styleable.EditTextLayout;
    /**
     * Names the same array as EditTextLayout, with the same indexes.
     */
    public static final int[] editTextNormalLayout = R.styleable.EditTextLayout;
    public static final int[] ErrorMessageView = R.styleable.ErrorMessageView;
    public static final int[] SORT_FILTER_BAR = R.styleable.SortFilterBar;
    public static final int[] STRENGTH_FINDER = R.styleable.StrengthFinder;
    public static final int[] TOOLTIP_VIEW_ATTRS = R.styleable.TooltipView;

    /**
     * The private constructor keeps this a holder of constants only.
     */
    private AppStyleables() {
    }
}
