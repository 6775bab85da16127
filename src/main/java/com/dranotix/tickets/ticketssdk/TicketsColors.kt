/*
 * Pairs a light and a dark Compose palette; the client takes the primary color of whichever
 * matches its theme.
 */
package com.dranotix.tickets.ticketssdk

import androidx.compose.material.Colors
import com.dranotix.authenticationsdk.internal.ui.theme.DarkThemeColors
import com.dranotix.authenticationsdk.internal.ui.theme.LightThemeColors

/**
 * Each palette falls back to the authentication SDK's theme colors when omitted.
 */
class TicketsColors(
    val lightColors: Colors = LightThemeColors,
    val darkColors: Colors = DarkThemeColors
)
