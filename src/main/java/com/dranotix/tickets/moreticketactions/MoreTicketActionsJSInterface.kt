/*
 * Exposes methods that JavaScript in a web view page can call, and turns each call into an event
 * for MoreTicketActionsFlow. Each method launches a coroutine in the activity's lifecycleScope to
 * dispatch, so events are handled on the main dispatcher and not at all once the activity is
 * destroyed. The two methods that parse JSON log a parse failure or turn it into null instead of
 * throwing it back to the page.
 */
package com.dranotix.tickets.moreticketactions

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.launch
import org.json.JSONObject

class MoreTicketActionsJSInterface(private val activity: AppCompatActivity) {

    /**
     * Parses the SMS data sent by the page and dispatches it to be sent.
     * @param smsText JSON with the phone number and message for the SMS application
     */
    @JavascriptInterface
    fun appviewComposeSMS(smsText: String) {
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(
                MoreTicketActionsEvent.OnSentSMSSelected(
                    SmsData.fromJson(
                        smsText
                    )
                )
            )
        }
    }

    /**
     * Closes the web view, cancelling the transfer.
     */
    @JavascriptInterface
    fun appviewCloseWebview(value: String) {
        // The value argument is never read, so any call closes the web view.
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCancelTransferSelected)
        }
    }

    /**
     * Launches the SMS transfer view.
     * @param orderIds seat specific data in json format
     */
    @JavascriptInterface
    fun appviewLaunchSMSTransfer(orderIds: String) {
        // If the JSON is malformed or has no seat_transfer_ids, the ids read before the failure
        // are still dispatched, possibly as an empty list. For {"seat_transfer_ids":["a","b"]} the
        // event carries ["a","b"].
        activity.lifecycleScope.launch {
            val seatTransferIds = emptyList<String>().toMutableList()
            try {
                val jsonObject = JSONObject(orderIds)
                val jsonArray = jsonObject.getJSONArray("seat_transfer_ids")
                for (i in 0 until jsonArray.length()) {
                    val seatTransferId = jsonArray.getString(i)
                    seatTransferIds.add(seatTransferId)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing seat transfer ids", e)
            }

            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSMSTransferSelected(seatTransferIds))
        }
    }

    @JavascriptInterface
    fun closeWithDeeplink(deeplink: String?) {
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCloseWithDeeplinkSelected(deeplink!!))
        }
    }

    data class SmsData(
        @SerializedName("phoneNumber")
        val phoneNumber: String,
        @SerializedName("message")
        val message: String
    ) {

        companion object {
            /**
             * Returns null instead of throwing when the text does not parse, and Gson also gives
             * null for empty input. That null is passed on unchanged in OnSentSMSSelected.
             */
            fun fromJson(response: String): SmsData? {
                return try {
                    GsonBuilder().create().fromJson(response, SmsData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    companion object {

        const val MORE_TICKET_ACTIONS_JSBRIDGE = "Android"
        /**
         * This is the log tag for the seat transfer id parse error.
         */
        const val TAG = "MoreTicketActionsJSInterface"
    }
}
