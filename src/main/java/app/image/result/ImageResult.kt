package app.image.result

/**
 * Base type of [DrawableResult] and [ErrorResult].
 */
sealed class ImageResult
