/*
 * Builds a SeatSectionObject from a section number and status and hands it to the repository's
 * saveSeatSection, as a completable use case.
 */
package app.usecase2

import app.venue.DaltaFenApi
import com.daltafen.domain.model.SeatSectionObject
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class SelectSeatSection @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : CompletableUseCase<SelectSeatSection.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // A null Params throws a plain Exception, not IllegalArgumentException, so a handler that
        // catches only IllegalArgumentException will not catch it.
        return params?.run {
            repository.saveSeatSection(SeatSectionObject(number, status))
        } ?: throw Exception("params Cannot Be null")
    }

    data class Params(val number: Int, val status: SeatSectionObject.Status)
}
