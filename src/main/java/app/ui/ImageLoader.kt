package app.ui

import android.widget.ImageView
import com.bumptech.glide.a_2
import com.bumptech.glide.load.engine.h
import com.bumptech.glide.load.model.g
import i3.e
import app.loader.b

fun loadImage(imageView: ImageView, authToken: String?, url: String) {
    val mainUrl = b(url)
    // With no token the plain URL is used. Otherwise the request carries an Authorization header
    // with the Bearer token.
    val optionalHeader: b = if (authToken.isNullOrEmpty()) {
        mainUrl
    } else {
        b(url, g.a_2()
            .a("Authorization", "Bearer $authToken").c())
    }
    a_2.t(imageView.context)
        .l(optionalHeader)
        .a(
            e().f(h.b)
                .b0(true)
                .c()
        )
        .t0(imageView)
}
