package app.resources2;

/** Resource id constants, each named after its resource value. */
public final class MiscResourceIds {
  /**
   * Its value matches its name: 0x7F140000 (2132017152) plus 0x170 (368).
   */
  public static final int RES_7F140170 = 2132017520;
  public static final int RES_7F140271 = 2132017777;

  private MiscResourceIds() {
  }
}
