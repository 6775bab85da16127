/*
 * Pairs an invite id with whether accepting it is still loading or done.
 */
package com.dranotix.tickets.transfer.inapp.common

data class AcceptTicketHelperModel(val inviteId: String, val loadingType: LoadingType) {
    enum class LoadingType {
        LOADING,
        DONE
    }
}
