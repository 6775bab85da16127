package analytics

/** The analytics calls that a web page makes on the app's JavaScript bridge, each with a JSON payload. */
interface AppViewBridge {
    fun appviewAddToCartEvent(json: String)
    fun appviewLogAction(json: String)
    fun appviewLogPageView(json: String)
    fun appviewTransactionEvent(json: String)
}
