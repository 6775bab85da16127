/* Stand-in for Google Play services' Google Pay client (com.google.android.gms:play-services-wallet), which no registry here serves. No Google Pay account exists on this machine: the client reports that it can't pay, and a payment request fails. */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
  private final int environment;

  PaymentsClient(int environment) {
    this.environment = environment;
  }

  public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
    return Tasks.forResult(false);
  }

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
        "Google Pay is not available (environment " + environment + ")")));
  }
}
