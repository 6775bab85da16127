/*
 * Home-list item view model for a Storyteller block that also receives Storyteller list and
 * delegate callbacks. Most callbacks only log under the StorytellerSDK tag. The one with an effect
 * is onDataLoadComplete, which calls the assignable deleteItem when zero items load, and getAd
 * supplies nothing.
 */
package com.daltafen.ui.viewmodel

import android.graphics.Bitmap
import android.webkit.WebView
import app.model.StorytellerObject
import app.ui.adapter.ItemTypeMapper
import app.util.hashStrings
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.ui.list.StorytellerDelegate
import com.torsano.ui.list.StorytellerListViewDelegate
import javax.inject.Inject
import logging.Logger2
import model.ListItem

class StorytellerItemViewModel @Inject constructor(
        val data: StorytellerObject,
        val refresh: Boolean
) : BaseHomeModuleViewModel(),
        StorytellerDelegate,
        StorytellerListViewDelegate {

    /**
     * The id is hashed from a fixed string, so every instance gets the same id, and isSameItem
     * matches any other StorytellerItemViewModel.
     */
    override val itemId: Long
        get() = hashStrings("StorytellerItemViewModel")

    override fun isSameItem(viewModel: ListItem): Boolean = (viewModel is StorytellerItemViewModel)

    /**
     * The view type is looked up from the wrapped data, not from this class.
     */
    override fun getViewType(typesFactory: ItemTypeMapper): Int = typesFactory.typeForData(data)

    /**
     * Defaults to a no-op, so an empty load removes nothing until the owner assigns this.
     */
    var deleteItem: () -> Unit = { }

    override fun onDataLoadComplete(success: Boolean, error: Error?, dataCount: Int) {
        // Only dataCount is checked, so a load of zero items triggers removal whether success is
        // true or false.
        if(dataCount == 0) {
            deleteItem.invoke()
        }
        Logger2.tag("StorytellerSDK").i("onDataLoadComplete callback: success $success, error $error, dataCount $dataCount")
    }

    override fun onDataLoadStarted() {
        Logger2.tag("StorytellerSDK").i("onDataLoadStarted callback")
    }

    override fun onUserActivityOccurred(type: UserActivity.EventType, data: UserActivity) {
        Logger2.tag("StorytellerSDK").i("onUserActivityOccurred: type $type data $data")
    }

    override fun onPlayerDismissed() {
        Logger2.tag("StorytellerSDK").i("onPlayerDismissed callback")
    }

    override fun userNavigatedToApp(url: String) {
        Logger2.tag("StorytellerSDK").i("userNavigatedToApp: swipeUpUrl $url")
    }

    /**
     * Neither onComplete nor onError is ever called.
     */
    override fun getAd(adRequestInfo: StorytellerAdRequestInfo, onComplete: (StorytellerAd) -> Unit, onError: () -> Unit) {
        // No ads are supplied.
    }

    override fun configureWebView(view: WebView, url: String?, favicon: Bitmap?) {
        Logger2.tag("StorytellerSDK").i("configureWebView $url")
    }
}
