package com.daltafen.remote

import com.daltafen.remote.model.ArenaMenuFieldsResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.reflect.TypeToken

/**
 * Nullable list elements are declared because Kotlin callers must handle null entries.
 */
class ArenaMenuFieldsListToken internal constructor() :
    TypeToken<BaseGSWResponse<List<ArenaMenuFieldsResponse?>>>()
