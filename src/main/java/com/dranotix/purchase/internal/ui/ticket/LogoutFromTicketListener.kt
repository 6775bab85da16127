/*
 * Logs out through the view model's authentication object and suspends until that call returns.
 */
package com.dranotix.purchase.internal.ui.ticket

internal suspend fun logoutFromTicketListener(viewModel: PurchaseViewModel) {
    viewModel.tmAuthentication.logout()
}
