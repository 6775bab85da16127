package com.daltafen.remote.model.body

/**
 * Data structure class used for uploading TicketMaster access token and team to the server
 */
@Suppress("ConstructorParameterNaming")
class UploadTicketMasterPayloadBody(accessToken: String, team: String) {

    /**
     * TicketMaster access token
     */
    private val tmAccessToken: String?

    /**
     * Team identifier
     */
    private val team: String?

    /**
     * Constructor
     */
    init {
        // An empty token or team is stored as null rather than an empty string, hence the nullable
        // fields.
        tmAccessToken = if (accessToken.isNotEmpty()) accessToken else null
        this.team = if (team.isNotEmpty()) team else null
    }
}
