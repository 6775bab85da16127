package com.torsano.domain.entities.theme.builders

/**
 * Which of a builder's themes a built UiTheme uses: only light, only dark, or both.
 */
enum class ThemeType {
    LIGHT_ONLY,
    DARK_ONLY,
    LIGHT_AND_DARK
}
