/*
 * Adds paged loading to a RecyclerView through a PaginationScrollListener registered in each
 * constructor, which reads its paging state from the attached PagedAdapter. When that listener
 * calls loadMore, the adapter's state is updated and the owner's apiCallBack is asked for the next
 * page.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagedAdapter
import app.ticketing.PaginationScrollListener
import app.util.booleanOrFalse
import app.data3.intOrZero

class PaginatedRecyclerView : RecyclerView {

    var apiCallBack: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initScrollListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initScrollListener()
    }

    private fun initScrollListener() {
        val manager = layoutManager
        addOnScrollListener(object : PaginationScrollListener(manager as LinearLayoutManager) {
            override fun isLastPage(): Boolean =
                (adapter as PagedAdapter<*>?)?.endReached.booleanOrFalse

            override fun isLoading(): Boolean =
                (adapter as PagedAdapter<*>?)?.loading.booleanOrFalse

            // The adapter's page size is used as the threshold; with no adapter this is 0.
            override fun getVisibleThreshold(): Int =
                (adapter as PagedAdapter<*>?)?.pageSize.intOrZero()

            // The adapter is marked as loading and its page advanced before the callback runs, so
            // isLoading already reports true and the callback sees the new page number. With no
            // adapter, nothing happens.
            override fun loadMore() {
                (adapter as PagedAdapter<*>?)?.apply {
                    loading = true
                    page++
                    addLoader()

                    apiCallBack?.invoke()
                }
            }
        })
    }
}
