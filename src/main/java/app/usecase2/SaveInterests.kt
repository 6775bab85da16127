/*
 * Completable use case that checks an InterestsObject is present and passes it to the repository's
 * saveInterests.
 */
package app.usecase2

import app.model.InterestsObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class SaveInterests @Inject constructor(private val repository: DaltaFenApi,
                                        postExecutionThread: ValueSource) : CompletableUseCase<SaveInterests.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // The safe call folds null params and null interests into one check, after which the local
        // val smart-casts to non-null.
        val interests = params?.interests
        if (interests == null) {
            throw IllegalArgumentException("Params can't be null!")
        }
        return repository.saveInterests(interests)
    }

    data class Params(val interests: InterestsObject?) {
        companion object
    }
}
