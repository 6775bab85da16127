package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

/*
 * Data class for updating campaigns for an event
 */
data class UpdateCampaignForEventBody(
    @SerializedName("campaignId")
    private var campaignId: String,
    @SerializedName("eventId")
    private var eventId: String
)
