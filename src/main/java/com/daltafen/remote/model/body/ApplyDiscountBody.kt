/*
 * Request body sending one discount code under the JSON key codeName.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class ApplyDiscountBody(@SerializedName("codeName") private val codeName: String?)
