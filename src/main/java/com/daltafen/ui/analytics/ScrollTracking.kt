package com.daltafen.ui.analytics

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.tracking2.ViewTrackingData

/**
 * Impression tracking of a list: after each scroll of the list, the items of the rows it shows go
 * to onVisibleItems with their views (ImpressionTracking then keeps those mostly on screen).
 * Returns the cleanup that stops following the list.
 */
fun <T, A : RecyclerView.Adapter<*>> RecyclerView.bindRecyclerScrollTracking(
    itemAt: (adapter: A, index: Int) -> T?,
    onVisibleItems: (List<ViewTrackingData<T>?>) -> Unit
): () -> Unit {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onVisibleItems(visibleRows(recyclerView, itemAt))
        }
    }
    addOnScrollListener(listener)
    return { removeOnScrollListener(listener) }
}

/**
 * The same for a list that does not scroll itself but sits in a NestedScrollView: the rows are
 * reported after each scroll of scrollView.
 */
fun <T, A : RecyclerView.Adapter<*>> RecyclerView.bindNestedScrollTracking(
    scrollView: NestedScrollView,
    itemForPosition: (adapter: A, position: Int) -> T?,
    mapToEvents: (List<ViewTrackingData<T>?>) -> Unit
): () -> Unit {
    val list = this
    scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        mapToEvents(visibleRows(list, itemForPosition))
    })
    return { scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?) }
}

@Suppress("UNCHECKED_CAST")
private fun <T, A : RecyclerView.Adapter<*>> visibleRows(
    list: RecyclerView,
    itemAt: (adapter: A, index: Int) -> T?
): List<ViewTrackingData<T>?> {
    val adapter = list.adapter as? A ?: return emptyList()
    return (0 until list.childCount).map { i ->
        val row: View = list.getChildAt(i)
        val position = list.getChildAdapterPosition(row)
        if (position == RecyclerView.NO_POSITION) null else ViewTrackingData(row, itemAt(adapter, position))
    }
}
