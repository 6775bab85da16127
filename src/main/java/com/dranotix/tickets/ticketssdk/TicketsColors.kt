package com.dranotix.tickets.ticketssdk

import androidx.compose.material.Colors
import theme.AdAnalytics

/**
 * Holds the light and dark palettes; the client takes the primary color from whichever matches its
 * theme.
 */
class TicketsColors(
    val lightColors: Colors = AdAnalytics.defaultLightColors(),
    val darkColors: Colors = AdAnalytics.defaultDarkColors()
)
