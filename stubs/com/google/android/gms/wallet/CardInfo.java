/* Stand-in for Google Play services' Google Pay card info (com.google.android.gms:play-services-wallet), which no registry here serves. */
package com.google.android.gms.wallet;

public final class CardInfo {
  private String cardNetwork;
  private String cardDescription;

  public String getCardNetwork() {
    return cardNetwork;
  }

  public String getCardDescription() {
    return cardDescription;
  }
}
