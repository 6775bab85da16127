/*
 * One event category read from JSON: an entry id, an id, a label and a rank.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class EventCategoriesResponse {


    @SerializedName("entryId")
    private var entryId: String? = null
    @SerializedName("id")
    private var id: String? = null
    /**
     * The JSON key label fills the property name.
     */
    @SerializedName("label")
    private var name: String? = null
    /**
     * rank is typed as Number, so it accepts both integer and decimal JSON values.
     */
    @SerializedName("rank")
    private var rank: Number? = null

}
