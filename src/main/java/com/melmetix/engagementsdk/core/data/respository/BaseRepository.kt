package com.melmetix.engagementsdk.core.data.respository

import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl

/** A repository that reaches the server through its own data client. */
open class BaseRepository {
    val dataClient: EngagementDataClientImpl = EngagementDataClientImpl()
}
