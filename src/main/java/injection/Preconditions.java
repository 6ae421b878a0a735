package injection;

/** Static null and state checks. */
public final class Preconditions {
  /**
   * Static checks only; no instances.
   */
  private Preconditions() {}

  /**
   * Throws IllegalStateException with the class's canonical name when object is null. Nothing is
   * returned.
   */
  public static <T> void requireSet(T object, Class<T> clazz) {
    if (object == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Same as checkNotNull, except that name becomes the exception message.
   */
  public static <T> T requireNonNull(T object, String name) {
    if (object == null) {
      throw new NullPointerException(name);
    }
    return object;
  }

  /**
   * Ensures that an @Provides-annotated method does not return null unless it is annotated with
   * {@code @Nullable}
   */
  public static <T> T checkProvidesReturn(T provided) {
    // Differs from checkNotNull only in its message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
