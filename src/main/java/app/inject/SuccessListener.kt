/*
 * An image request listener that runs the parent's success handling first, then hands the result
 * to the supplied callback.
 */
package app.inject

import coil.request.ImageRequest
import coil.request.SuccessResult

class SuccessListener(
    val onSuccess: (SuccessResult) -> Unit
) : AbstractInterceptor() {
    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult
    ) {
        super.onSuccess(request, result)
        onSuccess.invoke(result)
    }
}
