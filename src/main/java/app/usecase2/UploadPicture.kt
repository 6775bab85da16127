/*
 * Completable use case that checks a picture path is present and passes it to the repository's
 * uploadPhoto.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class UploadPicture @Inject constructor(private val repository: DaltaFenApi,
                                        postExecutionThread: ValueSource) : CompletableUseCase<UploadPicture.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // Only null is rejected; the path string itself is forwarded without any further check.
        val picPath = params?.picPath
        if (picPath == null) {
            throw IllegalArgumentException("Params can 't be null!")
        }
        return repository.uploadPhoto(picPath)
    }

    data class Params(val picPath: String?) {
        companion object
    }
}
