/*
 * Lifecycle-style callbacks: cancel, start, stop and done, all required.
 */
package app.ui.inject

interface CancelableHandler {
    fun cancel()
    fun onStop()
    fun onDone()
    fun onStart()
}
