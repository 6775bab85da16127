/*
 * Exchanges a Google Pay token for a card nonce through the sqip GooglePay API and reports the
 * outcome to a PaymentViewModel. requestNonce enqueues the request with a NonceCallback that keeps
 * the original PaymentData. It does this because the card details it posts are read from that data
 * rather than from the result. On success the callback posts a PaymentCardDetails, and on error it
 * logs the failure and posts a Throwable built from the error message.
 */
package payment

import app.tickets.PaymentCardDetails
import com.daltafen.ui.viewmodel.PaymentViewModel
import com.google.android.gms.wallet.PaymentData
import sqip.Callback
import sqip.GooglePay
import sqip.GooglePayNonceResult
import timber.log.Timber

object GooglePayNonceRequester {

    /**
     * Holds the view model and the payment data until the asynchronous result arrives.
     */
    class NonceCallback(
        private val creditCardSelectorViewModel: PaymentViewModel,
        private val paymentData: PaymentData
    ) : Callback<GooglePayNonceResult> {
        override fun onResult(result: GooglePayNonceResult) {
            if (result.isSuccess) {

                // The network and description come from the Google Pay payment data, and the nonce
                // pays. A missing shipping address gives an empty postal code; Google Pay gives no
                // last digits or expiry.
                creditCardSelectorViewModel.postCardSelected(
                    PaymentCardDetails(
                        cardBrand = paymentData.cardInfo.cardNetwork,
                        numberLast4 = "",
                        cardNonce = result.successValue.nonce,
                        postalCode = paymentData.shippingAddress?.postalCode ?: "",
                        expirationMonth = 0,
                        expirationYear = 0,
                        cardType = paymentData.cardInfo.cardDescription
                    )
                )
            } else if (result.isError) {
                // Logs both the debug message and the message; only the message reaches the view
                // model.
                Timber.tag("GooglePayToSquare")
                    .d("${result.errorValue.debugMessage} ${result.errorValue.message}")
                creditCardSelectorViewModel.postCardError(Throwable(result.errorValue.message))
            }
        }
    }

    /**
     * Returns as soon as the request is enqueued, and the outcome arrives later through
     * NonceCallback.
     */
    fun requestNonce(
        googlePayToken: String,
        creditCardSelectorViewModel: PaymentViewModel,
        paymentData: PaymentData
    ) {

        GooglePay.requestGooglePayNonce(googlePayToken).enqueue(
            NonceCallback(
                paymentData = paymentData,
                creditCardSelectorViewModel = creditCardSelectorViewModel
            )
        )
    }
}
