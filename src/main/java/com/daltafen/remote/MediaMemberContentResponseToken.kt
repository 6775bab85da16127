package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.MediaMemberContentResponse
import com.google.gson.reflect.TypeToken

/**
 * Nullable payload marker is Kotlin-only; Gson parses MediaMemberContentResponse either way.
 */
class MediaMemberContentResponseToken internal constructor() : TypeToken<BaseGSWResponse<MediaMemberContentResponse?>>()
