/*
 * Stores a FoodBevEntity in the home tray cache as Gson JSON with the fixed moduleType 2. toEntity
 * does not check moduleType, so it should only get rows written here.
 */
package com.daltafen.cache.mapper

import app.cache.entity.HomeTrayEntity
import app.model2.FoodBevEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.UUID
import javax.inject.Inject

//maps foodBevEntity to a home tray cache entity and back
class HomeTrayFoodMapper @Inject constructor() {
    fun toEntity(cacheEntity: HomeTrayEntity): FoodBevEntity {
        val upcomingEvent: Type? = object : TypeToken<FoodBevEntity>() {}.type
        return Gson().fromJson(cacheEntity.moduleEntity, upcomingEvent)
    }

    /**
     * A new random UUID becomes the eventId on every call, so storing the same item twice gives
     * two distinct rows.
     */
    fun toCacheEntity(entity: FoodBevEntity): HomeTrayEntity {
        return HomeTrayEntity(
            eventId = UUID.randomUUID().toString(),
            moduleEntity = Gson().toJson(entity),
            moduleType = 2
        )
    }
}
