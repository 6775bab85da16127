/*
 * Routes Coil image results to separate success and error callbacks, each called after the base
 * class handling runs.
 */
package app.inject

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class SuccessErrorListener(
    val onSuccess: (imageResult: Any) -> Unit,
    val onError: (imageResult: Any) -> Unit
) : AbstractInterceptor() {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        // Here the name refers to the constructor property, so this calls the callback instead of
        // recursing into the override.
        onSuccess.invoke(result)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        onError.invoke(result)
    }
}
