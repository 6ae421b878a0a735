/*
 * A Lottie animation view that picks its animation from a loader type attribute and sets it to
 * repeat without end; it does not start playback itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;

public class AldiLoader extends LottieAnimationView {

    public AldiLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AldiLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // An absent attribute reads as 0, and the array is recycled in finally even if reading
        // fails.
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, AppStyleables.AldiLoader, 0, 0);

        int loaderType = 0;
        try {
            loaderType = typedArray.getInt(0, 0);
        } finally {
            typedArray.recycle();
        }

        applyAnimation(loaderType);
    }

    private void applyAnimation(int loaderType) {
        // Type 0 uses loader_anim; 1 and every other value use loader_anim_white_bg.
        switch (loaderType) {
            case 0:
                setAnimation(R.raw.loader_anim);
                break;
            case 1:
                setAnimation(R.raw.loader_anim_white_bg);
                break;
            default:
                setAnimation(R.raw.loader_anim_white_bg);
        }

        // INFINITE makes each playback loop until it is cancelled.
        setRepeatCount(ValueAnimator.INFINITE);
    }
}
