/*
 * Turns a promotion JSON string into an optional PromotionImageModuleEntity. parsePromotion
 * deserializes the string with Gson, and mapPromotion keeps the result only when both contentId
 * and src are present. Otherwise it returns EmptyItem without any crash report.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.PromotionImageModule
import app.util.stringOrEmpty
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.model2.PromotionImageModuleEntity
import javax.inject.Inject
import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import arrow.core.some

class PromotionImageMapper @Inject constructor() {
    private class PromotionImageTypeToken : TypeToken<PromotionImageModule>()

    /**
     * Applies the stringOrEmpty property to each tag, keeping the list's length and order.
     */
    private fun cleanStrings(response: List<String>): List<String> {
        return response.map {
            it.stringOrEmpty
        }
    }

    private fun mapPromotion(promotionImageResponse: PromotionImageModule?): MapperItem<PromotionImageModuleEntity> {
        // The takeIf check is what keeps the two !! reads below from failing; a null response also
        // ends in EmptyItem.
        return promotionImageResponse?.takeIf { response ->
            response.contentId != null && response.src != null
        }?.let { response ->
            PromotionImageModuleEntity(
                contentId = response.contentId!!,
                filter = response.homeFeedFilter.stringOrEmpty,
                src = response.src!!,
                weight = response.weight.stringOrEmpty,
                tags = cleanStrings(response.tags.orEmpty())
            ).some()
        } ?: EmptyItem
    }

    fun parsePromotion(model: String): MapperItem<PromotionImageModuleEntity> {
        val typeToken: java.lang.reflect.Type = PromotionImageTypeToken().type
        val response = Gson().fromJson<PromotionImageModule>(model, typeToken)
        return mapPromotion(response)
    }
}
