/*
 * Backs the orders repository with the private ORDERS_PREFS_KEY SharedPreferences file, which
 * every instance opens by the same name.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.SharedPreferences

class SelectOrdersDeps(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("ORDERS_PREFS_KEY", Context.MODE_PRIVATE)
    val repository: SelectOrdersRepository = SelectOrdersRepositoryImpl(preferences)
}
