/*
 * Coil listener that forwards each failed request's ErrorResult to the callback after the base
 * handling.
 */
package app.inject

import coil.request.ErrorResult
import coil.request.ImageRequest

class ErrorListener(
    private val onError: (ErrorResult) -> Unit
) : AbstractInterceptor() {

    override fun onError(
        request: ImageRequest,
        result: ErrorResult
    ) {
        super.onError(request, result)
        onError.invoke(result)
    }
}
