/*
 * Defines two fixed Material palettes built on ColorPalette.colorAccent, and a theme wrapper that
 * instead takes its colors from a TMAuthentication.ThemeColors. The wrapper picks getDarkColors or
 * getLightColors by the darkTheme flag, which defaults to the system setting, and pairs them with
 * shared typography and shapes.
 */
package com.dranotix.authenticationsdk.internal.ui.theme

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dranotix.authenticationsdk.TMAuthentication
import theme.AuthThemeProvider
import theme.ColorPalette
import theme.ThemeShapes
import theme.ThemeTypography

/**
 * primary and onPrimary are both white here, which the ConflictingOnColor lint check would flag,
 * hence the suppression.
 */
@SuppressLint("ConflictingOnColor")
val DarkThemeColors: Colors = darkColors(
  primary = Color.White,
  primaryVariant = ColorPalette.colorAccent,
  secondary = ColorPalette.colorAccent,
  onPrimary = Color.White
)

/**
 * Accent is used for primary, its variant and secondary, with white drawn on primary.
 */
@SuppressLint("ConflictingOnColor")
val LightThemeColors: Colors = lightColors(
  primary = ColorPalette.colorAccent,
  primaryVariant = ColorPalette.colorAccent,
  secondary = ColorPalette.colorAccent,
  onPrimary = Color.White
)

/**
 * Both defaults can be overridden; passing darkTheme = true selects getDarkColors even when the
 * system is in light mode.
 */
@Composable
internal fun AuthenticationTheme(
  authenticationColors: TMAuthentication.ThemeColors = AuthThemeProvider.authTheme,
  darkTheme: Boolean = isSystemInDarkTheme(),
  content: @Composable() () -> Unit
) {
  // The palette comes from authenticationColors, not from the top-level DarkThemeColors or LightThemeColors
  // above.
  MaterialTheme(
    colors = if (darkTheme) authenticationColors.getDarkColors() else authenticationColors.getLightColors(),
    typography = ThemeTypography.typography,
    shapes = ThemeShapes.shapes,
    content = content
  )
}
