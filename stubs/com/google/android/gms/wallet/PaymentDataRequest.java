/* Stand-in for Google Play services' Google Pay request type (com.google.android.gms:play-services-wallet), which no registry here serves. */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
}
