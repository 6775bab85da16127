/*
 * Provides two-way data binding for a GSWSeekBar's float progress under the progressTextSize
 * attribute. The setter pushes an ObservableFloat into the bar, the getter reads the bar's
 * progressFloat back, and the listener adapter tells binding to read again once progress settles.
 */
@file:JvmName("SeekBarBindings")

package app.ui2

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableFloat

import com.daltafen.ui.view.custom.seekbar.GSWSeekBar

@BindingAdapter("progressTextSize")
fun setProgressTextSize(gswSeekBar: GSWSeekBar, progressFloat: ObservableFloat) {
    // The write is skipped when the values already match, so a value that binding has just read
    // back is not set on the bar again.
    if (progressFloat.get() != gswSeekBar.progressFloat) {
        gswSeekBar.progress = progressFloat.get()
    }
}

@InverseBindingAdapter(attribute = "progressTextSize")
fun getProgressTextSize(gswSeekBar: GSWSeekBar): Float {
    return gswSeekBar.progressFloat
}

@BindingAdapter("progressTextSizeAttrChanged")
fun setProgressTextSizeListener(gswSeekBar: GSWSeekBar, inverseListener: InverseBindingListener?) {
    gswSeekBar.setOnProgressChangedListener(object: GSWSeekBar.OnProgressChangedListener {
        override fun onProgressChanged(seekBar: GSWSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {}

        override fun onProgressSettled(seekBar: GSWSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
            // Only settled progress notifies binding. Changes during a drag and the release do
            // nothing, so the bound value updates once per settle.
            inverseListener?.onChange()
        }

        override fun onProgressReleased(seekBar: GSWSeekBar, progress: Int, progressFloat: Float) {}
    })
}
