package com.torsano.ui.list

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.annotation.Keep
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.ads.StorytellerAd

/**
 * Delegate containing callbacks for various Storyteller events that provide greater customization in the SDK usage.
 */
@Keep
interface StorytellerDelegate {

    /**
     * Event triggered when a web view opened by a swipe up starts loading a page.
     */
    fun configureWebView(
        view: WebView,
        url: String?,
        favicon: Bitmap?
    )

    /**
     * Event triggered when a user navigates to the app from a swipe-up link.
     */
    fun userNavigatedToApp(url: String)

    /**
     * Provides ad information.
     */
    fun getAd(
        adRequestInfo: StorytellerAdRequestInfo,
        onComplete: (StorytellerAd) -> Unit = {},
        onError: () -> Unit
    )

    /**
     * Event that occurs as an 'interaction' with a story
     */
    fun onUserActivityOccurred(
        type: UserActivity.EventType,
        data: UserActivity
    )
}
