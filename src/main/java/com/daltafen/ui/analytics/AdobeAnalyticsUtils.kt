/*
 * Builds, on each scroll, a list pairing candidate item views of a RecyclerView with the ListItem
 * that getModule returns for their position, and hands that list to cb. Each of the two builders
 * returns a function that removes exactly the listener it added. The file also provides a fresh
 * default parameter map and a URL-to-file-name helper.
 */
package com.daltafen.ui.analytics

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking2.ViewTrackingData
import model.ListItem

/**
 * A getter rather than a stored map, so each access builds a new map and one caller's edits never
 * reach another caller.
 */
val defaultAnalyticsParams: MutableMap<String, String>
    get() = mutableMapOf(
        "c.appContentType" to "",
        "c.appContentTitle" to "",
        "c.appContentSponsor" to "",
        "c.appPageName" to ""
    )


fun <AdapterT> createScrollListener(
    rv: RecyclerView,
    getModule: (AdapterT, Int) -> ListItem?,
    cb: (List<ViewTrackingData<ListItem>?>) -> Unit,
): () -> Unit {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Throws if the RecyclerView uses a layout manager that is not a LinearLayoutManager.
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            val adapter = recyclerView.adapter as AdapterT?

            val tracking = (first..last).toList().map {
                val view = lm.findViewByPosition(it)
                if (adapter != null && view != null) {
                    getModule(adapter, it)?.let { data -> ViewTrackingData(view, data) }
                } else {
                    null
                }
            }

            cb(tracking)
        }
    }
    rv.addOnScrollListener(listener)

    return {
        rv.removeOnScrollListener(listener)
    }
}


fun <AdapterT> customScrollListener(
    rv: RecyclerView,
    nestedScrollView: NestedScrollView,
    getModule: (AdapterT, Int) -> ListItem?,
    cb: (List<ViewTrackingData<ListItem>?>) -> Unit,
): () -> Unit {

    fun invokeCallback() {
        val visibilityRect = Rect()
        nestedScrollView.getGlobalVisibleRect(visibilityRect)

        val adapter = rv.adapter as AdapterT?
        val tracking = (0 until rv.childCount).toList().map { index ->
            rv.findViewHolderForAdapterPosition(index)?.itemView?.let { view ->
                val viewRect = Rect()
                view.getGlobalVisibleRect(viewRect)
                // A view counts only when its whole visible rectangle lies inside the
                // NestedScrollView's visible rectangle, so partly clipped rows yield null.
                if (visibilityRect.contains(viewRect) && adapter != null) {
                    getModule(adapter, index)?.let { data -> ViewTrackingData(view, data) }
                } else {
                    null
                }
            }
        }

        cb(tracking)
    }

    // The same listener instance has to be passed when removing it.
    val listener = ViewTreeObserver.OnScrollChangedListener { invokeCallback() }
    // The tree observer reports scrolls anywhere in the window, so the list is rebuilt on any
    // scroll, not just scrolls of rv.
    rv.viewTreeObserver.addOnScrollChangedListener(listener)

    return {
        rv.viewTreeObserver.removeOnScrollChangedListener(listener)
    }
}


fun fileNameFromUrl(url: String?): String {
    if (url == null) return ""
    val folderSlashIndex = url.lastIndexOf('/')
    val dotIndex = url.lastIndexOf('.')
    // Requires a slash that is not the last character, and cuts the extension only if the last dot
    // follows that slash: "img/logo.png" gives "logo", "a.b/file" gives "file", and "img/" or
    // "logo.png" give an empty string.
    if (folderSlashIndex >= 0 && url.length - 1 > folderSlashIndex) {
        return url.subSequence(folderSlashIndex + 1, if (dotIndex > folderSlashIndex) dotIndex else url.length).toString()
    }
    return ""
}
