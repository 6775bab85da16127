/*
 * Loads a URL into an ImageView through Glide and adds a bearer header only when a token is given.
 */
package app.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

fun loadImage(imageView: ImageView, authToken: String?, url: String) {
    val mainUrl = GlideUrl(url)
    // A null or empty token keeps the plain URL; token "abc" sends "Authorization: Bearer abc".
    val optionalHeader: GlideUrl = if (authToken.isNullOrEmpty()) {
        mainUrl
    } else {
        GlideUrl(url, LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer $authToken").build())
    }
    // Disk and memory caches are both skipped, so every call fetches the image again.
    Glide.with(imageView.context)
        .load(optionalHeader)
        .apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
        )
        .into(imageView)
}
