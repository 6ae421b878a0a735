package de.lorbevik.business.android.aldi_at_ahead.utils

import android.animation.AnimatorListenerAdapter

/**
 * Animator listener for callers that only act when an animation ends (they override onAnimationEnd).
 */
abstract class AnimationEndListener : AnimatorListenerAdapter()
