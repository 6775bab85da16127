package com.torsano.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.inject.Image
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable

/**
 * Captures the image arguments so the composable call can be made later through invoke (the
 * Compose compiler takes no class as a composable function type); the properties stay public.
 */
internal class StorytellerDrawableLambda(
    val drawable: StorytellerDrawable,
    val modifier: Modifier,
    val contentDescription: String?,
    val colorFilter: ColorFilter?,
) {

    @Composable
    operator fun invoke() {
        Image(
            drawable = drawable,
            modifier = modifier,
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )
    }
}
