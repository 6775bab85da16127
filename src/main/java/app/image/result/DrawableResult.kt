package app.image.result

import android.graphics.drawable.Drawable
import coil.decode.DataSource

/**
 * An [ImageResult] holding a drawable.
 *
 * @param drawable The loaded drawable.
 * @param dataSource The data source the image was loaded from.
 */
data class DrawableResult(
    val drawable: Drawable,
    val sampled: Boolean,
    val dataSource: DataSource,
) : ImageResult()
