/*
 * Stores the order list in SharedPreferences as one Gson JSON string and reads it back, giving an
 * empty list when nothing is stored. Reads and writes both use ORDERS_PREFS_TAG as the key.
 */
package com.dranotix.tickets.event_tickets

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectOrdersRepositoryImpl
    (val sharedPreferences: SharedPreferences) : SelectOrdersRepository {

    companion object {
        const val ORDERS_PREFS_KEY = "ORDERS_PREFS_KEY"
        private const val ORDERS_PREFS_TAG = "ORDERS_PREFS_TAG"
    }

    // One editor is created on first save and reused for every later save.
    private val editor: SharedPreferences.Editor by lazy {
        sharedPreferences.edit()
    }
    private val gson: Gson by lazy { Gson() }

    override fun getOrders(): List<OrderData> {
        // Nothing saved yet parses to null
        return gson.fromJson<List<OrderData>>(
            sharedPreferences.getString(ORDERS_PREFS_TAG, ""),
            object : TypeToken<List<OrderData?>?>() {}.type
        ) ?: emptyList()
    }

    override fun saveOrders(orders: List<OrderData>) {
        with(editor) {
            putString(ORDERS_PREFS_TAG, gson.toJson(orders))
            // commit writes to storage before returning, so the list is persisted by the time
            // saveOrders ends.
            commit()
        }
    }
}
