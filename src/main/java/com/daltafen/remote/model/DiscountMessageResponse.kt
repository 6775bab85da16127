/*
 * Discount copy for food and beverage and for parking, read from JSON.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Both properties are private and the class declares no accessors.
 */
class DiscountMessageResponse (

        @SerializedName("discountCopyFoodBev")
        private var discountCopyFoodBev: String? = null,
        @SerializedName("discountCopyParking")
        private var discountCopyParking: String? = null)
