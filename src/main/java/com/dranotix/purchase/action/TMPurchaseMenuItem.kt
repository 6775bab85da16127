package com.dranotix.purchase.action

/** The ticket-selection toolbar buttons reported to the analytics listener when tapped. */
enum class TMPurchaseMenuItem {
    CalendarButton,
    InfoButton,
    ShareButton,
    FavoriteButton
}
