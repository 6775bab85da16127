/* Stand-in for Google Play services' wallet constants (com.google.android.gms:play-services-wallet), which no registry here serves. */
package com.google.android.gms.wallet;

public final class WalletConstants {
  private WalletConstants() {}

  public static final int ENVIRONMENT_PRODUCTION = 1;
  public static final int ENVIRONMENT_TEST = 3;
  public static final int TOTAL_PRICE_STATUS_FINAL = 3;
}
