/*
 * Top-level helpers for ticket seat text: joining labels with slashes, choosing a seat string for
 * range, general admission and ordinary seats, hiding URL-like labels, and checking
 * host-in-US-or-Canada.
 */
@file:JvmName("SeatSupressionManagerKt")

package com.dranotix.tickets.event_tickets

import android.text.TextUtils
import android.webkit.URLUtil
import com.dranotix.tickets.login.ConfigManager
import java.util.Locale

/**
 * Blank entries are dropped before joining, so ("A", " ", "5") gives "A / 5" and no arguments give
 * an empty string.
 */
fun getFormattedSeatInfoLabel(vararg items: String): String {
    val filteredItems = items.filter { it.isNotBlank() }
    val sb = StringBuilder()

    filteredItems.forEachIndexed { index, item ->
        sb.append(item)
        if (index != filteredItems.lastIndex) {
            sb.append(" / ")
        }
    }
    return sb.toString()
}

fun TmxEventTicketsResponseBody.EventTicket.getSeatInfo(): String {
    return when {
        // For RANGE seats, a quantity of 1 shows the start seat, above 1 shows from-thru such as
        // 3-6, and zero or less shows a dash.
        mSeatType != null && mSeatType.equals("RANGE", ignoreCase = true) -> {
            when {
                mThirdPartySeatQty == 1 -> {
                    if (TextUtils.isEmpty(mThirdPartySeatFrom)) {
                        "-"
                    } else mThirdPartySeatFrom.orEmpty()
                }
                mThirdPartySeatQty > 1 -> String.format(
                    Locale.getDefault(),
                    "%s-%s",
                    mThirdPartySeatFrom,
                    mThirdPartySeatThru
                )
                else -> "-"
            }
        }
        isSeatTypeGA -> "-"
        else -> if (mSeatLabel.isNullOrEmpty()) "-" else mSeatLabel.orEmpty()
    }
}

fun String?.getDisplayTextForLabel(): String {
    val isUrlValid = if (this.isNullOrEmpty()) {
        false
    } else URLUtil.isValidUrl(this)

    // Null, empty or valid-URL text shows as a dash; any other text is returned unchanged.
    return if (this.isNullOrEmpty() || isUrlValid) "-" else return this
}

fun isTicketHostUSCA(ticket: TmxEventTicketsResponseBody.EventTicket, configManager: ConfigManager) =
    ticket.mIsHostTicket && (configManager.isUS || configManager.isCanada)
