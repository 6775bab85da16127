/*
 * Generic content module decoded by Gson. dataType names the kind of module, and data keeps the
 * payload as an unparsed JsonElement for callers to decode by that type. Only these two fields
 * have getters.
 */
package com.daltafen.remote.model.body

import com.daltafen.remote.model.BaseClass
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

open class BaseResponseModule : BaseClass {

    @SerializedName("dataType")
    private var dataType: String? = null

    @SerializedName("data")
    private var data: JsonElement? = null

    /**
     * This default survives only when the key is absent; an explicit JSON null overwrites it.
     */
    @SerializedName("tags")
    private val tags: List<String?>? = ArrayList()

    @SerializedName("homeFeedFilter")
    private var homeFeedFilter: String? = null

    @SerializedName("weight")
    private val weight: Number? = 0

    @SerializedName("events")
    private var events: JsonArray? = null

    fun getDataType(): String? {
        return dataType
    }

    fun getData(): JsonElement? {
        return data
    }
}
