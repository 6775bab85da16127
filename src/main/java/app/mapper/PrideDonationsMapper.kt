/*
 * Maps donation responses into PrideDonations, one Cause per element and in order. intOrZero and
 * stringOrEmpty are imported from app.data3, while listOrEmpty comes from the remote utils
 * package.
 */
package app.mapper

import app.data3.intOrZero
import app.data3.stringOrEmpty
import com.daltafen.remote.model.GetPrideDonationsResponse
import com.daltafen.remote.utils.listOrEmpty
import app.model2.PrideDonations
import javax.inject.Inject

class PrideDonationsMapper @Inject constructor() {

    fun toEntity(model: List<GetPrideDonationsResponse>) =
        PrideDonations(
            causes = model.listOrEmpty().map { donation(it) }
        )

    /**
     * steps is read as an Int, while distance, zipCode and date are kept as strings.
     */
    private fun donation(model: GetPrideDonationsResponse?) =
        PrideDonations.Cause(
            prideLocationId = model?.prideLocationId.stringOrEmpty(),
            name = model?.name.stringOrEmpty(),
            steps = model?.steps.intOrZero(),
            causeId = model?.causeId.stringOrEmpty(),
            distance = model?.distance.stringOrEmpty(),
            zipCode = model?.zipCode.stringOrEmpty(),
            date = model?.date.stringOrEmpty()
        )
}
