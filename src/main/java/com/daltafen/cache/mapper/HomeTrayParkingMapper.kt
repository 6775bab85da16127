/*
 * Stores a ParkingPass in the home tray cache as Gson JSON with the fixed moduleType 1. toEntity
 * does not check moduleType, so it should only get rows written here.
 */
package com.daltafen.cache.mapper

import app.cache.entity.HomeTrayEntity
import app.model2.ParkingPass
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.UUID
import javax.inject.Inject

//maps a parking pass to a home tray cache entity and back
class HomeTrayParkingMapper @Inject constructor() {
    fun toEntity(cacheEntity: HomeTrayEntity): ParkingPass {
        val upcomingEvent: Type? = object : TypeToken<ParkingPass>() {}.type
        return Gson().fromJson(cacheEntity.moduleEntity, upcomingEvent)
    }

    /**
     * A new random UUID becomes the eventId on every call, so storing the same pass twice gives
     * two distinct rows.
     */
    fun toCacheEntity(entity: ParkingPass): HomeTrayEntity {
        return HomeTrayEntity(
            eventId = UUID.randomUUID().toString(),
            moduleEntity = Gson().toJson(entity),
            moduleType = 1
        )
    }
}
