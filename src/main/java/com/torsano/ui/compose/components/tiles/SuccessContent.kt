/*
 * Captures eight arguments for Success when it is constructed, and hands them over unchanged each
 * time the instance is invoked from composition.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.theme.UiTheme

/**
 * Composes [Success] again with the captured arguments.
 */
internal class SuccessContent(
    private val theme: UiTheme.Theme,
    private val title: String,
    private val spacing: Float,
    private val modifier: Modifier,
    private val showIcon: Boolean,
    private val showSubtitle: Boolean,
    private val enabled: Boolean,
    private val selected: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Each field maps one-to-one onto the parameter of the same name, so adding a parameter to
        // Success also means adding a field here and forwarding it.
        Success(
            theme = theme,
            title = title,
            spacing = spacing,
            modifier = modifier,
            showIcon = showIcon,
            showSubtitle = showSubtitle,
            enabled = enabled,
            selected = selected,
        )
    }
}
