package com.dranotix.purchase.action

/** The parts of ticket selection and checkout that the purchase screens report as viewed. */
enum class TMPurchaseSubPage {
    EdpListView,
    EdpSeatMap,
    EdpOfferCard,
    EdpSmartQueue,
    CartUpsells,
    CartShipping,
    CartBilling
}
