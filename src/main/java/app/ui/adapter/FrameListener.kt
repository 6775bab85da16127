/*
 * Single-method callback interface whose onFrame receives a Long time value.
 */
package app.ui.adapter

interface FrameListener {
    fun onFrame(timeNs: Long)
}
