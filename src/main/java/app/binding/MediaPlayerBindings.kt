/*
 * Binding adapters that copy layout attributes onto GSWMediaPlayer properties. The image, URL,
 * subtitle and text-track setters ignore empty strings, so an empty value leaves the previous one
 * in place; the other adapters assign whatever they get. Orientation strings become a landscape
 * flag.
 */
@file:JvmName("MediaPlayerBindings")

package app.binding

import androidx.databinding.BindingAdapter
import app.databinding2.loadBackgroundImage
import com.daltafen.ui.view.custom.GSWMediaPlayer

@BindingAdapter("image")
fun setImage(view: GSWMediaPlayer, value: String) {
    if (value.isNotEmpty()) {
        view.mediaImageUrl = value
    }
}


@BindingAdapter("mediaUrl")
fun setMediaUrl(view: GSWMediaPlayer, value: String) {
    if (value.isNotEmpty()) {
        view.mediaUrl = value
    }
}

@BindingAdapter("subtitle")
fun setSubtitle(view: GSWMediaPlayer, value: String) {
    if (value.isNotEmpty()) {
        view.mediaSubtitle = value
    }
}

@BindingAdapter("textTrackUrl")
fun setTextTrackUrl(view: GSWMediaPlayer, value: String) {
    if (value.isNotEmpty()) {
        view.textTrackUrl = value
    }
}

fun String.isLandscape(): Boolean {
    // Case-insensitive, so "Landscape" and "LANDSCAPE" both give true; any other string, including
    // an empty one, gives false.
    return "landscape".equals(this, true)
}

@BindingAdapter("artwork")
fun GSWMediaPlayer.setArtwork(url: String) {
    // Unlike the other URL adapters, this one passes an empty url on unfiltered.
    loadBackgroundImage(mainContainer, url)
}

@BindingAdapter("autoPlay")
fun GSWMediaPlayer.setAutoPlay(autoPlay: Boolean) {
    this.autoPlay = autoPlay
}

@BindingAdapter("orientation")
fun GSWMediaPlayer.setOrientation(orientation: String) {
    this.landscape = orientation.isLandscape()
}

@BindingAdapter("mediaTitle")
fun GSWMediaPlayer.setMediaTitle(title: String) {
    this.mediaTitle = title
}

@BindingAdapter("mute")
fun GSWMediaPlayer.setMute(mute: Boolean) {
    this.mute = mute
}

/**
 * With requireAll = true, binding uses this adapter only when the layout sets both attributes.
 */
@BindingAdapter(value = ["isMediaShareable", "mediaShareUrl"], requireAll = true)
fun setShareInfo(view: GSWMediaPlayer, isMediaShareable: Boolean, shareUrl: String) {
    view.shareUrl = shareUrl
    view.shareable = isMediaShareable
}
