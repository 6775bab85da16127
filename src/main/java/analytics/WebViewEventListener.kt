package analytics

/** Hears the analytics page views and actions that a web page reports. */
interface WebViewEventListener {
    fun onPageView(pageView: Map<String, String>)
    fun onAction(action: Map<String, String>)
}
