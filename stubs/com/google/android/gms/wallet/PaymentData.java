/* Stand-in for Google Play services' Google Pay result (com.google.android.gms:play-services-wallet), which no registry here serves. */
package com.google.android.gms.wallet;

public final class PaymentData {
  private CardInfo cardInfo;
  private UserAddress shippingAddress;

  public CardInfo getCardInfo() {
    return cardInfo;
  }

  public UserAddress getShippingAddress() {
    return shippingAddress;
  }
}
