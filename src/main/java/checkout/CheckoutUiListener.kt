package checkout

/** Told when the purchase screens close, fail or the user goes back. */
interface CheckoutUiListener {

    fun onDismissed()

    fun onError(error: Exception)

    fun onBackPressed() {}
}
