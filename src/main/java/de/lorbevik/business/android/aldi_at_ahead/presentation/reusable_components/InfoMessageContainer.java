/*
 * Stacks short-lived notice boxes in a frame, each keyed by a message id chosen by the caller.
 * showMessage inflates and styles a box the first time an id is seen, adds it with a layout
 * transition, announces it for accessibility and fades it in. A positive duration schedules a
 * fade-out on the main-thread handler. Fading out removes the id from the map at once and posts
 * the view removal, while hideMessage without animation removes both immediately. All methods
 * touch views directly, so they belong on the main thread.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import app.databinding.TwoLabelBinding;

import app.listeners.AnimationListenerAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * A custom frame layout that holds the info messages
 */
public class InfoMessageContainer extends FrameLayout {
    /**
     * Duration in milliseconds of the layout transition used when a box is added.
     */
    private static int animationDuration = 250;
    /**
     * Ids of boxes that are shown or still fading out, mapped to their bindings. An id leaves the
     * map when its fade-out ends or on an immediate hide.
     */
    private Map<String, TwoLabelBinding> messageViews;
    /**
     * Main-looper handler that runs delayed fade-outs and posted view removals;
     * cancelPendingUpdates empties it.
     */
    private Handler handler;

    public InfoMessageContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoMessageContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());
        messageViews = new HashMap<>();
    }

    public void clearMessages() {
        // Acts only when the map has entries. It leaves handler callbacks in place, so a scheduled
        // fade-out can still run unless cancelPendingUpdates is also called.
        if (!messageViews.isEmpty()) {
            removeAllViews();
            messageViews = new HashMap<>();
        }
    }

    public void cancelPendingUpdates() {
        // A null token removes every callback and message posted to this handler, including
        // scheduled fade-outs and posted view removals.
        handler.removeCallbacksAndMessages(null);
    }

    public void showMessage(@NonNull String messageId, @NonNull MessageType messageType, @NonNull String messageText, @Nullable String subTitle, int durationMillis) {

        // A known id reuses its box: text and style are not bound again, but the announcement and
        // fade-in run again, and another fade-out is scheduled if the duration is positive.
        TwoLabelBinding messageView = messageViews.get(messageId);

        if (messageView == null) {
            messageView = inflateMessageView(getContext());
            messageViews.put(messageId, messageView);
            bindMessage(messageView, messageType, messageText, subTitle);

            addView(messageView.getRoot());
            TransitionManager.beginDelayedTransition(this, new AutoTransition().setDuration(animationDuration));
        }

        // Text and subtitle are joined with a space, so a null subtitle gives "Saved " with a
        // trailing space for the text "Saved".
        messageView.getRoot().announceForAccessibility(String.format("%s %s", messageText, ValueUtils.firstNonNull(subTitle, "")));

        // A durationMillis of 0 or less leaves the box up until hideMessage or clearMessages
        // removes it.
        animateIn(messageId, messageView, durationMillis);
    }

    /*
     * Changes the style of a message that is currently being displayed.
     */
    public void setMessageStyle(@NonNull String messageId, @NonNull MessageType messageType) {
        TwoLabelBinding messageView = messageViews.get(messageId);
        // Only boxes in the map can be restyled. An unknown id, including one whose fade-out has
        // already ended, is logged and ignored.
        if (messageView == null) {
            Timber.d("Trying to change style to  message %s but is not displayed", messageId);
            return;
        }
        applyStyle(messageView, messageType);
    }

    public void hideMessage(@NonNull String messageId, boolean animated) {
        TwoLabelBinding messageView = messageViews.get(messageId);
        // Unknown ids are only logged, so a second hide for the same id does nothing but log.
        if (messageView == null) {
            Timber.d("Trying to hide message %s but is not displayed", messageId);
            return;
        }
        if (animated) {
            // On the animated path the id stays in the map until the fade ends.
            animateOut(messageId, messageView);
        } else {
            removeView(messageView.getRoot());
            messageViews.remove(messageId);
        }
    }

    /**
     * Inflate a new message box view
     *
     * @param context the message view context
     * @return new inflated message view
     */
    private TwoLabelBinding inflateMessageView(Context context) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AldiDefaultStyle);
        LayoutInflater localInflater = LayoutInflater.from(context).cloneInContext(ctw);

        // attachToRoot is false so the caller adds the root itself with addView after binding.
        return DataBindingUtil.inflate(localInflater, R.layout.two_label, this, false);
    }

    private void bindMessage(@NonNull TwoLabelBinding messageView, @NonNull MessageType messageType, @NonNull String messageText, @Nullable String subTitle) {
        // The main text goes to secondLabel and the subtitle to firstLabel.
        messageView.secondLabel.setText(messageText);
        messageView.firstLabel.setText(subTitle);

        // firstLabel is only ever made visible here; with no subtitle its visibility stays as the
        // layout defines it.
        if (PriceHtmlUtils.isNotNullOrEmpty(subTitle)) {
            messageView.firstLabel.setVisibility(VISIBLE);
        }
        applyStyle(messageView, messageType);
    }

    private void applyStyle(@NonNull TwoLabelBinding messageView, @NonNull MessageType messageType) {
        // These defaults are kept by INFO and FAVINFO; the other types override the background,
        // the text color or both.
        int backgroundColorResource = R.color.info_message_background;
        int textColorResource = R.color.colorText;

        switch (messageType) {
            case SUCCESS:
                backgroundColorResource = R.color.green;
                textColorResource = R.color.colorWhite;
                break;
            case ERROR:
                backgroundColorResource = R.color.orangePriceAction;
                textColorResource = R.color.colorWhite;
                break;
            case FAVINFO:
            case INFO:
                break;
            // WARNING and RECIPEINFO change only the background and keep the default text color.
            case WARNING:
                backgroundColorResource = R.color.yellow;
                break;
            case RECIPEINFO:
                backgroundColorResource = R.color.colorRecipeNotificationBackground;
                break;
            default:
                textColorResource = R.color.colorWhite;
                break;
        }

        // Colors are resolved against this container's context and applied to both labels and to
        // the box root.
        messageView.secondLabel.setTextColor(ContextCompat.getColor(getContext(), textColorResource));
        messageView.firstLabel.setTextColor(ContextCompat.getColor(getContext(), textColorResource));
        messageView.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorResource));
    }

    private void animateIn(@NonNull final String messageId, @NonNull final TwoLabelBinding messageView, final int durationMillis) {
        // Prepare the View for the animation
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fadeInAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (durationMillis > 0) {
                    // The fade-out is scheduled only after the fade-in ends, so the box stays
                    // fully shown for durationMillis; with 3000 it starts fading out about 3
                    // seconds after the fade-in finishes.
                    handler.postDelayed(() -> animateOut(messageId, messageView), durationMillis);
                }
            }
        });
        // Start the animation
        messageView.getRoot().startAnimation(fadeInAnimation);
    }

    private void animateOut(@NonNull final String messageId, @NonNull final TwoLabelBinding messageView) {
        // Prepare the View for the animation
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        fadeOutAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // View removal is posted instead of done inside the animation callback, which runs
                // during drawing. The id leaves the map at once, so a showMessage for the same id
                // during that gap inflates a new box.
                handler.post(() -> removeMessageView(messageView));
                messageViews.remove(messageId);
                setMessageViewListener(null);
            }
        });
        // Start the animation
        messageView.getRoot().startAnimation(fadeOutAnimation);
    }

    private void removeMessageView(TwoLabelBinding messageView) {
        removeView(messageView.getRoot());
    }

    public void setMessageViewListener(MessageViewListener messageViewListener) {

    }


    /**
     * Selects the colors in applyStyle; INFO and FAVINFO are styled the same.
     */
    public enum MessageType {
        INFO,
        WARNING,
        ERROR,
        SUCCESS,
        FAVINFO,
        RECIPEINFO
    }

    public interface MessageViewListener {
    }

}
