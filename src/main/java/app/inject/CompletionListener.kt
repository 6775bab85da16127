/*
 * Sends both successful and failed Coil image results to a single callback, after the base class
 * has handled them. The callback gets a SuccessResult or an ErrorResult typed as Any, so it has to
 * check which one it received.
 */
package app.inject

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class CompletionListener(
    val onComplete: (imageResult: Any) -> Unit
) : AbstractInterceptor() {

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)
        onComplete.invoke(result)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)
        onComplete.invoke(result)
    }
}
