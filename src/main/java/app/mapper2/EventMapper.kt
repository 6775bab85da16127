/*
 * Copies a parking pass from the app.model2 type to the app.model type of the same name, field by
 * field.
 */
package app.mapper2

import javax.inject.Inject

class EventMapper @Inject constructor() {

    fun map(entity: app.model2.ParkingPass): app.model.ParkingPass {

        return app.model.ParkingPass(
            authorizationCode = entity.authorizationCode,
            cancellable = entity.cancellable,
            endTime = entity.endTime,
            parkingPassWebUrl = entity.parkingPassWebUrl,
            price = entity.price.let {
                // The price is rebuilt as a nested app.model Price that holds only paid and total.
                app.model.ParkingPass.Price(
                    paid = it.paid,
                    total = it.total
                )
            },
            purchaseTime = entity.purchaseTime,
            startTime = entity.startTime,
            garageName = entity.garageName,
            garageAddress = entity.garageAddress,
            parkwhizBookingId = entity.parkwhizBookingId,
            status = entity.status
        )
    }

}
