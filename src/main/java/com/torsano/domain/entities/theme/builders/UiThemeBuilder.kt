/*
 * Holds an optional name and two theme builders, one light and one dark, and combines their output
 * into a UiTheme whose two slots are filled according to ThemeType.
 */
package com.torsano.domain.entities.theme.builders

import kotlinx.serialization.Serializable
import com.torsano.theme.buildTheme
import com.torsano.theme.UiTheme

/**
 * Serializable pair of light and dark theme builders, turned into a [UiTheme] on demand.
 */
@Serializable
class UiThemeBuilder(
    var name: String? = null,
    private val light: ThemeBuilder = ThemeBuilder(),
    private val dark: ThemeBuilder = ThemeBuilder()
) {
    val lightBuilder get() = light
    fun buildTheme(themeType: ThemeType = ThemeType.LIGHT_AND_DARK): UiTheme {
        val lightTheme = light.buildTheme(false, "light")
        val darkTheme = dark.buildTheme(true, "dark")

        // Both builders run before this choice even when one result goes unused; LIGHT_ONLY puts
        // the light theme in both slots, DARK_ONLY the dark one.
        return when (themeType) {
            ThemeType.LIGHT_ONLY -> {
                UiTheme(lightTheme, lightTheme, name)
            }
            ThemeType.DARK_ONLY -> {
                UiTheme(darkTheme, darkTheme, name)
            }
            ThemeType.LIGHT_AND_DARK -> {
                UiTheme(lightTheme, darkTheme, name)
            }
        }
    }
}
