/*
 * Maps a list of distance message responses into one PrideDistanceEntity, with one DistanceMessage
 * per item in the same order, using the app.data3 helpers for null handling.
 */
package app.mapper

import app.model2.PrideDistanceEntity
import app.data3.intOrZero
import app.data3.stringOrEmpty
import com.daltafen.remote.model.PrideDistanceListResponse
import com.daltafen.remote.utils.listOrEmpty
import javax.inject.Inject

class PrideDistanceListMapper @Inject constructor() {
    private fun mapItem(model: PrideDistanceListResponse?) = PrideDistanceEntity.DistanceMessage(
        model?.successMessage.stringOrEmpty(),
        model?.steps.intOrZero()
    )

    fun map(model: List<PrideDistanceListResponse>) =
        PrideDistanceEntity(model.listOrEmpty().map { mapItem(it) })
}
