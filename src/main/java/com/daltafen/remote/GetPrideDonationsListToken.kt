package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.GetPrideDonationsResponse
import com.google.gson.reflect.TypeToken

/**
 * The list element type is kept in the superclass signature for Gson.
 */
class GetPrideDonationsListToken internal constructor(): TypeToken<BaseGSWResponse<List<GetPrideDonationsResponse>>>() {
}
