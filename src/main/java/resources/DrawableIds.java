package resources;

public final class DrawableIds {

    private DrawableIds() {
        // Empty constructor to prevent from instantiation
    }

    /**
     * Compile-time constant, so callers inline it and need recompiling when it changes.
     */
    public static final int ID = 2131231027;
}
