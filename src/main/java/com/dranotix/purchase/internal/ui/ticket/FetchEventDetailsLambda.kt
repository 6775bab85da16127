/*
 * Callback that stops the ticket interface's animation only when the animating flag is true.
 */
package com.dranotix.purchase.internal.ui.ticket

internal class FetchEventDetailsLambda(private val viewModel: PurchaseViewModel) : () -> Unit {
    override fun invoke() {
        // A null value counts as not animating.
        if (viewModel.animatingLiveData.value == true) {
            viewModel.ticketJavaScriptInterface.stopAnimating()
        }
    }
}
