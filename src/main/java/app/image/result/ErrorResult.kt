package app.image.result

import coil.decode.DataSource
import coil.decode.e

/**
 * An [ImageResult] holding a [coil.decode.e] and an optional message.
 *
 * @param dataSource The data source the image was loaded from.
 */
data class ErrorResult(
    val error: e,
    val message: String?,
    val dataSource: DataSource,
) : ImageResult()
