package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

/** Gives the [UserInfoUpdater] the SDK client uses. */
internal interface UserInfoUpdaterProvider {
    fun getUserInfoUpdater(): UserInfoUpdater
}
