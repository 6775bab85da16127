/*
 * Completable use case that checks a FavoritePlayers value is present and passes it to the
 * repository's saveFavoritePlayers.
 */
package app.usecase2

import app.model.FavoritePlayers
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class FetchPlayers @Inject constructor(private val repository: DaltaFenApi,
                                       postExecutionThread: ValueSource) : CompletableUseCase<FetchPlayers.Params>(postExecutionThread) {
    override fun buildCompletable(params: Params?): Completable {
        // The safe call folds null params and a null players field into one check, after which the
        // local val is smart-cast to non-null.
        val players = params?.players
        if (players == null) {
            throw IllegalArgumentException("Params can't be null!")
        }
        return repository.saveFavoritePlayers(players)
    }

    data class Params(val players: FavoritePlayers?) {
        companion object
    }
}
