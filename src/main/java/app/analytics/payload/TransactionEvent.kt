/*
 * Gson root wrapper exposing the nullable WebTransaction found under the transaction key.
 */
package app.analytics.payload

import com.google.gson.annotations.SerializedName

data class TransactionEvent(
    @SerializedName("transaction")
    val transaction: WebTransaction?
)
