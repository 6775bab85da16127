/* Stand-in for Google Play services' Google Pay transaction info (com.google.android.gms:play-services-wallet), which no registry here serves. */
package com.google.android.gms.wallet;

/**
 * Unlike the Play services class, this stub has no getters, so the values set can't be read back.
 */
public final class TransactionInfo {
  private int totalPriceStatus;
  private String totalPrice;
  private String currencyCode;

  private TransactionInfo() {}

  public static Builder newBuilder() {
    return new TransactionInfo().new Builder();
  }

  public final class Builder {
    private Builder() {}

    public Builder setTotalPriceStatus(int totalPriceStatus) {
      TransactionInfo.this.totalPriceStatus = totalPriceStatus;
      return this;
    }

    public Builder setTotalPrice(String totalPrice) {
      TransactionInfo.this.totalPrice = totalPrice;
      return this;
    }

    public Builder setCurrencyCode(String currencyCode) {
      TransactionInfo.this.currencyCode = currencyCode;
      return this;
    }

    public TransactionInfo build() {
      return TransactionInfo.this;
    }
  }
}
