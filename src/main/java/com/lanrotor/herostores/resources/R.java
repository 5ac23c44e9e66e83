package com.lanrotor.herostores.resources;

/**
 * Resource identifiers.
 */
public final class R {
  private R() {}

  /**
   * Class for XML resources
   */
  public static final class xml {
    public static final int network_security_config = 0x7f0d0000;

    private xml() {
    }
  }

  /**
   * Class for string resources
   */
  public static final class string {
    public static final int app_name = 0x7f0a0000;

    private string() {
    }
  }

  /**
   * Class for drawable image files
   */
  public static final class drawable {

    public static final int app_icon = 0x7f050000;
    public static final int pushicon = 0x7f050023;

    private drawable() {
    }
  }
}
