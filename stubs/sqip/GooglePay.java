/* Stand-in for Square In-App Payments' GooglePay (com.squareup.sdk.in-app-payments), which no registry here serves.
 * Builds the Google Pay requests for the wallet client and exchanges a Google Pay token for a
 * nonce. The payment service can't be reached from here, so the exchange always answers with an
 * error. */
package sqip;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.TransactionInfo;

public final class GooglePay {
    private GooglePay() {
    }

    public static IsReadyToPayRequest createIsReadyToPayRequest() {
        return new IsReadyToPayRequest();
    }

    public static PaymentDataRequest createPaymentDataRequest(String squareLocationId, TransactionInfo transactionInfo) {
        return new PaymentDataRequest();
    }

    public static Call<GooglePayNonceResult> requestGooglePayNonce(String googlePayToken) {
        return new Call<>(GooglePayNonceResult.error("The payment service is not available", "no payment service on this machine"));
    }

    public static final class Call<T> {
        private final T result;

        Call(T result) {
            this.result = result;
        }

        public void enqueue(Callback<T> callback) {
            callback.onResult(result);
        }
    }
}
