package com.dranotix.tickets.transfer.inapp.invites.remote.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The member's invites endpoint answers with a JSON array of invites. */
internal fun String.invitesResponsefromJson(): List<InvitesResponse> =
    Gson().fromJson(this, object : TypeToken<List<InvitesResponse>>() {}.type)
