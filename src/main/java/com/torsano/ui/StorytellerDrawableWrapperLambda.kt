/*
 * Holds the image arguments and makes the composable Image call when invoked. Unlike
 * StorytellerDrawableLambda, it keeps these properties private.
 */
package com.torsano.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.inject.Image
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable

internal class StorytellerDrawableWrapperLambda(
    private val drawable: StorytellerDrawable,
    private val modifier: Modifier,
    private val contentDescription: String?,
    private val colorFilter: ColorFilter?,
) {

    @Composable
    operator fun invoke() {
        // Each invoke uses the values stored at construction, so every call draws the same image.
        Image(
            drawable = drawable,
            modifier = modifier,
            contentDescription = contentDescription,
            colorFilter = colorFilter
        )
    }
}
