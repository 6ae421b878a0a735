package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;

/**
 * Base for a block of eleven text labels and one linear container. Its variables are a price info
 * object and three Boolean flags.
 */
public abstract class OptionsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final AppCompatTextView label5;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView label6;
    @NonNull
    public final AppCompatTextView label7;
    @NonNull
    public final AppCompatTextView label8;
    @NonNull
    public final AppCompatTextView label9;
    @NonNull
    public final AppCompatTextView label10;
    @NonNull
    public final AppCompatTextView label11;
    // variables
    @Bindable
    protected PriceInfo options;
    /**
     * The flags are boxed Booleans, so null is a third possible value besides true and false.
     * Implementations must decide how to treat it.
     */
    @Bindable
    protected Boolean checkedFirst;
    @Bindable
    protected Boolean checkedSecond;
    @Bindable
    protected Boolean checkedThird;

    /**
     * The parameter order is not the label numbering: container sits between label5 and label6.
     * Eleven arguments share one type, so a misordered call still compiles.
     */
    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView label1
        , AppCompatTextView label2
        , AppCompatTextView label3
        , AppCompatTextView label4
        , AppCompatTextView label5
        , LinearLayout container
        , AppCompatTextView label6
        , AppCompatTextView label7
        , AppCompatTextView label8
        , AppCompatTextView label9
        , AppCompatTextView label10
        , AppCompatTextView label11
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.container = container;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
    }
    /**
     * All four setters accept null, including for the Boolean flags.
     */
    public abstract void setOptions(@Nullable PriceInfo options);
    public abstract void setCheckedFirst(@Nullable Boolean checkedFirst);
    public abstract void setCheckedSecond(@Nullable Boolean checkedSecond);
    public abstract void setCheckedThird(@Nullable Boolean checkedThird);
}
