/*
 * Coil listener that, once the base handling of a success or an error is done, hands its stored
 * Disposable to the callback.
 */
package app.inject

import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class DisposableListener(
    private val onDisposableComplete: (Disposable) -> Unit
) : AbstractInterceptor() {

    /**
     * Set by the caller; while it is null, completions do nothing.
     */
    var disposable: Disposable? = null

    override fun onError(request: ImageRequest, result: ErrorResult) {
        super.onError(request, result)

        disposable?.let { onDisposableComplete(it) }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        super.onSuccess(request, result)

        disposable?.let { onDisposableComplete(it) }
    }
}
