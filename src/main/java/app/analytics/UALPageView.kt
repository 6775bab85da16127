/*
 * Names a page view and carries its string key-value payload.
 */
package app.analytics

data class UALPageView(val name: String, val payload: Map<String, String>)
