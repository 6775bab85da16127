package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.GetFavoritePlayersResponse
import com.google.gson.reflect.TypeToken

/**
 * Each list entry is parsed as GetFavoritePlayersResponse via this captured type.
 */
class GetFavoritePlayersListToken internal constructor(): TypeToken<BaseGSWResponse<List<GetFavoritePlayersResponse>>>() {
}
