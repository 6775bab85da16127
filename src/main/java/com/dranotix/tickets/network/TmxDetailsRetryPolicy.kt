/*
 * Volley retry policy with a 30-second timeout, one retry and a zero backoff multiplier, so the
 * timeout never grows; it also re-queues the same request when the server answers 500.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

class TmxDetailsRetryPolicy(private val context: Context, private val request: StringRequest) :
    DefaultRetryPolicy(30000, 1, 0.0f) {
    override fun retry(error: VolleyError?) {
        // Runs first so Volley counts the attempt; once retries are used up it throws, and the
        // re-queue below never runs.
        super.retry(error)
        if (error?.networkResponse?.statusCode == INTERNAL_SERVER_ERROR)
            TmxNetworkRequestQueue.getInstance(context).addNewRequest(request)
    }

    companion object {
        private const val INTERNAL_SERVER_ERROR = 500
    }
}
