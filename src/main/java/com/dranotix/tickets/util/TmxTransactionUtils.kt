package com.dranotix.tickets.util

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager

/**
 * Posting for resale in the app is offered for Archtics events in the North American market; the
 * other markets (UK, IE, MX, AU, NZ) sell through their web pages.
 */
fun isNativePostingEnabledInCurrentMarketPlace(
    configManager: ConfigManager,
    eventInfo: TmxEventListModel.EventInfo
): Boolean = !eventInfo.mIsHostEvent && !configManager.isNotNA

/** Sending tickets in the app follows the same markets as posting. */
fun isNativeTransferEnabledInCurrentMarketPlace(
    configManager: ConfigManager,
    eventInfo: TmxEventListModel.EventInfo
): Boolean = !eventInfo.mIsHostEvent && !configManager.isNotNA
