/*
 * Holds a height and width in that order. The no-argument constructor leaves both at 0, and new
 * ViewportSize(800, 480) gives height 800 and width 480.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

public class ViewportSize {
    private int height;
    private int width;

    public ViewportSize() {
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public ViewportSize(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
