package com.dranotix.purchase

/**
 * A host that signs the user in itself; it answers by sending
 * PurchaseActivity.createLoginSuccessBroadcastIntent or createLoginCancelledBroadcastIntent.
 */
interface OAuthListener {
    fun getOAuthToken()
}
