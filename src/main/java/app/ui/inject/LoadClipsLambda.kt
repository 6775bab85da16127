/*
 * Three required callbacks marking clip loading start, success and failure.
 */
package app.ui.inject

interface LoadClipsLambda {
    fun onLoadFailure()
    fun onLoadStart()
    fun onLoadSuccess()
}
