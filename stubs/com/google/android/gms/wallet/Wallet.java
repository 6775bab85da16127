/* Stand-in for Google Play services' wallet entry point (com.google.android.gms:play-services-wallet), which no registry here serves. */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
  private Wallet() {}

  public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
    return new PaymentsClient(options.environment);
  }

  /** The options a PaymentsClient is created with: only the environment is kept. */
  public static final class WalletOptions {
    final int environment;

    private WalletOptions(int environment) {
      this.environment = environment;
    }

    public static final class Builder {
      private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

      public Builder setEnvironment(int environment) {
        this.environment = environment;
        return this;
      }

      public WalletOptions build() {
        return new WalletOptions(environment);
      }
    }
  }
}
