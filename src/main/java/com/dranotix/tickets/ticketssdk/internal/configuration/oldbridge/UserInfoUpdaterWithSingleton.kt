/*
 * Supplies the UserInfoManager instance for the held Context as the UserInfoUpdater each time one
 * is requested.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.tickets.login.UserInfoManager

internal class UserInfoUpdaterWithSingleton(private val context: Context) : UserInfoUpdaterProvider {
    override fun getUserInfoUpdater(): UserInfoUpdater {
        return UserInfoManager.getInstance(context)
    }
}
