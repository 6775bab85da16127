/* Stand-in for Google Play services' address type (com.google.android.gms.identity UserAddress, here in the wallet stand-in's package), which no registry here serves. */
package com.google.android.gms.wallet;

public final class UserAddress {
  private String postalCode;

  public String getPostalCode() {
    return postalCode;
  }
}
