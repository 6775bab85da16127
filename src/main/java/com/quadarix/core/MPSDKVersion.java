package com.quadarix.core;

import androidx.annotation.NonNull;

/**
 * Helper class for retrieving SDK version information.
 * Provides both semantic version string and integer version code for programmatic use.
 */
public class MPSDKVersion {

  @NonNull
  public static String getSDKVersion() {
    return "4.2.5";
  }

  /**
   * Numeric code for version comparisons, kept next to the version string.
   */
  public static int getSDKVersionCode() {
    return 555;
  }
}
