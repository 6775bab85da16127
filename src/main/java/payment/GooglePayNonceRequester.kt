package payment

import app.tickets.PaymentCardDetails
import com.daltafen.ui.viewmodel.PaymentViewModel
import com.google.android.gms.wallet.PaymentData
import ju.a_2
import sqip.Callback
import sqip.GooglePay
import sqip.GooglePayNonceResult

/**
 * Exchanges a Google Pay token for a Square nonce and reports the outcome to the payment view
 * model.
 */
object GooglePayNonceRequester {

    class NonceCallback(
        private val creditCardSelectorViewModel: PaymentViewModel,
        private val paymentData: PaymentData
    ) : Callback<GooglePayNonceResult> {
        override fun onResult(result: GooglePayNonceResult) {
            if (result.isSuccess) {

                // The network and description come from the Google Pay payment data, and the nonce
                // becomes the token. A missing shipping address gives an empty postal code, and
                // the cardholder name is always empty.
                creditCardSelectorViewModel.postCardSelected(
                    PaymentCardDetails(
                        network = paymentData.cardInfo.cardNetwork,
                        brand = paymentData.cardInfo.cardDescription,
                        token = result.successValue.nonce,
                        postalCode = paymentData.shippingAddress?.postalCode ?: "",
                        cardholderName = ""
                    )
                )
            } else if (result.isError) {
                // The log gets both the debug and the user message, but only the user message
                // reaches the view model.
                a_2.a.r("GooglePayToSquare")
                    .a("${result.errorValue.debugMessage} ${result.errorValue.message}")
                creditCardSelectorViewModel.postCardError(Throwable(result.errorValue.message))
            }
        }
    }

    fun requestNonce(
        googlePayToken: String,
        creditCardSelectorViewModel: PaymentViewModel,
        paymentData: PaymentData
    ) {

        // The callback runs once the request completes. A result that is neither success nor error
        // posts nothing.
        GooglePay.requestGooglePayNonce(googlePayToken).enqueue(
            NonceCallback(
                paymentData = paymentData,
                creditCardSelectorViewModel = creditCardSelectorViewModel
            )
        )
    }
}
