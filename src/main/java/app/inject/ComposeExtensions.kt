/*
 * Draws a themed drawable in Compose, choosing how by its variant. A resource id is painted
 * directly. A file variant is loaded asynchronously by Coil, with the placeholder shown meanwhile.
 * Any other variant shows the placeholder image. Every branch widens the given modifier to full
 * width.
 */
package app.inject

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.torsano.R
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable

@Composable
internal fun Image(
    drawable: ThemeBuilder.StorytellerResource.StorytellerDrawable,
    modifier: Modifier = Modifier,
    contentDescription: String?,
    colorFilter: ColorFilter? = null
) {
    // The else branch covers every StorytellerDrawable variant other than the two matched here.
    when (drawable) {
        is StorytellerDrawable.DrawableResource -> {
            Image(
                painter = painterResource(id = drawable.drawable),
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter,
                modifier = modifier.fillMaxWidth()
            )
        }

        is StorytellerDrawable.DrawableFile -> {

            //an empty url draws nothing, any other url goes to the image loader

            if (drawable.url?.isEmpty() == true) return
            // A null url passes the empty check above, because null?.isEmpty() is not true, and so
            // reaches AsyncImage as is. This branch leaves contentScale at AsyncImage's default,
            // while the other two use Fit.
            AsyncImage(
                model = drawable.url, colorFilter = colorFilter,
                contentDescription = contentDescription,
                placeholder = painterResource(id = R.drawable.image_placeholder),
                modifier =  modifier.fillMaxWidth()
            )
        }

        else -> {
            Image(
                painter = painterResource(id = R.drawable.image_placeholder),
                contentDescription = contentDescription,
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter,
                modifier = modifier.fillMaxWidth()
            )
        }
    }
}
