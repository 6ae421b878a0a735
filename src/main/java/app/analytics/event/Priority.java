package app.analytics.event;

/**
 * Priority level of an event.
 */
public enum Priority {

    /** Default level of priority. */
    DEFAULT,

    /**
     * Declaration order gives the ordinals DEFAULT 0, VERY_LOW 1 and HIGHEST 2.
     */
    VERY_LOW,

    /** The highest level of priority. */
    HIGHEST
}
