package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.DonateStepsResponse
import com.google.gson.reflect.TypeToken

/**
 * Without this subclass, Gson could not tell which payload type BaseGSWResponse wraps.
 */
class DonateStepsResponseToken internal constructor(): TypeToken<BaseGSWResponse<DonateStepsResponse>>() {
}
