/*
 * Use case that fetches one numbered packet of a game's details as a Single. buildSingle rejects
 * missing identifiers and then passes game id, packet number, season and area to the repository's
 * getGamePacket.
 */
package usecase2

import app.model.GameDetailsObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GamePacketUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<GameDetailsObject, GamePacketUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<GameDetailsObject> {
        // Only gameID and packetNumber are checked because season and area are non-null by type.
        // Both checked fields are then smart-cast to non-null, so a Params with packetNumber=0
        // passes while packetNumber=null throws.
        if (params == null || params.gameID == null || params.packetNumber == null) {
            throw IllegalArgumentException("Params can't be null!")
        }
        return nbaRepository.getGamePacket(params.gameID, params.packetNumber, params.season, params.area)
    }

    data class Params(val gameID: String?, val packetNumber: Int?, val season: String, val area: String) {
        companion object {
            fun create(gameID: String?, packetNumber: Int?, season: String, area: String): Params {
                return Params(gameID, packetNumber, season, area)
            }
        }
    }

}
