package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

/**
 * Data model for updating user points for widgets
 */
data class WidgetPoints(
    @SerializedName("widgetType") private val widgetType: String = "cheer-meter",
)
