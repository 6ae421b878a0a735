/*
 * Touch listener that feeds every event to a GestureDetectorCompat, whose inner GestureListener
 * turns horizontal motion into calls on this class. During a scroll, each time x moves more than
 * 18 px from lastX, it calls onSwipeLeft or onSwipeRight and updates lastX. A fling covering more
 * than 18 px at a speed above 200 px/s calls onSwipeFling. All three callbacks throw
 * NullPointerException here, so a subclass must override each one its gestures can reach.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

public class SwipeGestureListener implements View.OnTouchListener
{
    private final GestureDetectorCompat gestureDetector;
    private static final float MIN_HORIZONTAL_DISTANCE = 18f;
    /**
     * Shared by every scroll and never reset on touch down. The first step is measured from the
     * last value stored by a previous scroll, or from 0.
     */
    private float lastX  = 0f;




    public class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        private boolean isHorizontal(SwipeDirection direction)
        {
            return SwipeDirection.LEFT == direction || SwipeDirection.RIGHT == direction;
        }
        private SwipeDirection directionOf(final float distanceX)
        {
            return distanceX > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT;
        }

        @Override
        public boolean onScroll(final MotionEvent downEvent, final MotionEvent moveEvent, final float distanceX, final float distanceY)
        {
            final float currentX = moveEvent.getX();
            // The detector's own distanceX is not used, and a positive step means RIGHT. With
            // lastX at 100, a move to 125 gives 25, which exceeds 18, so onSwipeRight is called
            // and lastX becomes 125.
            final float distanceXNew = currentX - lastX;
            final SwipeDirection direction = directionOf(distanceXNew);
            if(Math.abs(distanceXNew) > MIN_HORIZONTAL_DISTANCE)
            {
                lastX = currentX;
                if(SwipeDirection.LEFT == direction)
                {
                    onSwipeLeft();
                }
                else
                {
                    onSwipeRight();
                }
            }
            // directionOf yields only LEFT or RIGHT, so this always returns true.
            return isHorizontal(direction);
        }

        @Override
        public boolean onFling(final MotionEvent downEvent, final MotionEvent upEvent, final float velocityX, final float velocityY)
        {
            final float startX = downEvent.getX();
            final float endX = upEvent.getX();
            // The fling uses the down-to-up distance and ignores lastX. For example, 50 px at -800
            // px/s calls onSwipeFling with the start x and -800.
            final float distanceX = endX - startX;
            final SwipeDirection direction = directionOf(distanceX);
            if(Math.abs(distanceX) > MIN_HORIZONTAL_DISTANCE && Math.abs(velocityX) > 200)
            {
                onSwipeFling(startX, velocityX);
            }
            return isHorizontal(direction);
        }

        @Override
        public boolean onDown(final MotionEvent event)
        {
            // Returning true for the down event lets onTouch consume it. The view then keeps
            // receiving the move and up events the detector needs.
            return true;
        }
    }


    public SwipeGestureListener(final Context context)
    {
        gestureDetector = new GestureDetectorCompat(context, new GestureListener());
    }

    public void onSwipeLeft()
    {
        throw new NullPointerException();
    }

    public void onSwipeRight()
    {
        throw new NullPointerException();
    }

    public void onSwipeFling(final float startX, final float velocity)
    {
        throw new NullPointerException();
    }

    @Override
    public boolean onTouch(@NonNull final View v, @NonNull final MotionEvent event)
    {
        return gestureDetector.onTouchEvent(event);
    }

    public enum SwipeDirection
    {
        UP,
        DOWN,
        LEFT,
        RIGHT;

        /**
         * Maps an angle in degrees to a direction using half-open ranges: 45 and 90 give UP, 180
         * gives LEFT, 300 gives DOWN and 350 gives RIGHT. Anything outside 0 to 360, such as -10
         * or 360 itself, falls through to LEFT.
         */
        public static SwipeDirection get(final double angle)
        {
            if(inRange(angle, 45, 135))
            {
                return UP;
            }
            else if(inRange(angle, 0, 45) || inRange(angle, 315, 360))
            {
                return RIGHT;
            }
            else if(inRange(angle, 225, 315))
            {
                return DOWN;
            }
            else
            {
                return LEFT;
            }
        }

        private static boolean inRange(final double angle, final float init, final float end)
        {
            return (angle >= init) && (angle < end);
        }
    }
}
