/*
 * Required callbacks signalling loading, success and failure of a load.
 */
package app.ui.inject

interface LoadResultListener {
    fun onLoading()
    fun onSuccess()
    fun onFailure()
}
