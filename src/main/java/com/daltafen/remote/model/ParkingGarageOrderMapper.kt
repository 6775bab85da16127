/*
 * Turns a ParkingGarageOrderResponse into a ParkingPass in one pass. The mapper keeps no state,
 * and each call builds a new object from the response it is given.
 */
package com.daltafen.remote.model

import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.ParkingPass
import javax.inject.Inject

class ParkingGarageOrderMapper @Inject constructor() {

    fun map(model: ParkingGarageOrderResponse): ParkingPass {
        // Arguments are positional, so their order must match the ParkingPass constructor. Only
        // the nullable parkwhizBookingId and status go through intOrZero and stringOrEmpty. The
        // price is rebuilt as ParkingPass.Price from paid and total.
        return ParkingPass(
            model.authorizationCode,
            model.cancellable,
            model.endTime,
            model.parkingPassWebUrl,
            ParkingPass.Price(
                model.price.paid,
                model.price.total
            ),
            model.purchaseTime,
            model.startTime,
            model.garageName,
            model.garageAddress,
            model.parkwhizBookingId.intOrZero(),
            model.status.stringOrEmpty()
        )
    }
}
