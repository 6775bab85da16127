/*
 * Reports each list item's ad or livestream impression once per resumed period. Scroll helpers,
 * submitItems and addSponsorView push view-and-data pairs into three subjects, whose latest values
 * are merged and debounced. While the lifecycle owner is resumed, each pair with a new item id
 * whose view passes isMostlyVisible is mapped to analytics parameters by item type and sent.
 * Pausing disposes the subscription and forgets reported ids, and destroying runs the registered
 * cleanup callbacks.
 */
package com.daltafen.ui.analytics

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.data3.randomLong
import app.menu.EventButtonViewModel
import app.tracking2.AnalyticsMapper
import app.tracking2.ScreenInput
import app.tracking2.StaticSponsor
import app.tracking2.ViewTrackingData
import app.viewmodel.EventCardViewModel
import com.belravel.nba.warriors.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import model.ListItem
import model.TypedListItem

class ImpressionTracking @Inject constructor(
    private val analytics: Analytics
) : LifecycleObserver {
    private val debounceMillis: Long = 2000L
    /**
     * Item ids already reported during the current resumed period; cleared on pause so items
     * report again after resume.
     */
    private val trackedIds = mutableSetOf<Long>()
    private val impressionMapper = AnalyticsMapper()
    private val cleanupCallbacks = mutableListOf<() -> Unit>()
    private var subscription: Disposable? = null
    private var paused: Boolean = true
    private var pendingItems: MutableList<ViewTrackingData<ListItem>> = mutableListOf()

    /**
     * Each subject starts with an empty input because combineLatest emits nothing until every
     * source has emitted once; seeding lets the first submission from any single source flow
     * through.
     */
    private val itemsSubject: BehaviorSubject<ScreenInput<ListItem>> = BehaviorSubject.createDefault(ScreenInput(emptyList()))
    private val visibleSubject: BehaviorSubject<ScreenInput<ListItem>> = BehaviorSubject.createDefault(ScreenInput(emptyList()))
    private val sponsorSubject: BehaviorSubject<ScreenInput<ListItem>> = BehaviorSubject.createDefault(ScreenInput(emptyList()))

    /**
     * Inputs from all three sources are concatenated, and a batch goes out only after 2000 ms with
     * no new input from any of them, so bursts of scroll events collapse into one check; batches
     * arrive on the main thread, where the views are measured.
     */
    private val debouncedItems: Observable<ScreenInput<ListItem>> = Observable
        .combineLatest(itemsSubject, visibleSubject, sponsorSubject, { a ,b, c -> ScreenInput(a.items + b.items + c.items)})
        .debounce(debounceMillis, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

    fun addCleanupCallback(cb: () -> Unit) {
        cleanupCallbacks.add(cb)
    }

    fun register(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun submitItems(items: List<ViewTrackingData<ListItem>?>) {
        itemsSubject.onNext(ScreenInput(items.filterNotNull()))
    }

    fun addSponsorView(sponsor: String?, view: View?) {
        if (sponsor != null && view != null) {
            // Sponsor views accumulate for the object's lifetime, each under a fresh random id,
            // and the whole list is re-emitted each time.
            pendingItems.add(ViewTrackingData(view, StaticSponsor(sponsor, randomLong())))
            sponsorSubject.onNext(ScreenInput(pendingItems))
        }
    }

    fun trackScrollableViews(
        views: List<View>,
        viewport: View,
        getData: (i: Int) -> String?,
        scrollableView: View = viewport,
    ): () -> Unit {
        // Ids are generated once, so each view keeps the same id across scroll events.
        val staticIds = LongArray(views.size) { randomLong() }
        val viewPortRect = Rect()

        // This replaces any scroll listener already set on scrollableView, and all callers share
        // visibleSubject, so a later call's emissions overwrite an earlier one's.
        scrollableView.setOnScrollChangeListener { _, _, _, _, _ ->
            emitVisibleItems(views.mapIndexed { i, it ->
                viewport.getGlobalVisibleRect(viewPortRect)
                val cardRect = Rect()
                it.getGlobalVisibleRect(cardRect)
                if (viewPortRect.contains(cardRect)) {
                    val data = getData(i)
                    if (data != null) {
                        ViewTrackingData(it, StaticSponsor(data, staticIds[i]))
                    } else {
                        null
                    }
                } else {
                    null
                }
            })
        }

        // Clearing visibleSubject drops these views from the next combined batch.
        return {
            scrollableView.setOnScrollChangeListener(null)
            visibleSubject.onNext(ScreenInput(emptyList()))
        }
    }

    /**
     * Lifecycle callbacks fire only after register has attached this observer to an owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeCallbacks() {
        cleanupCallbacks.forEach { it() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun start() {
        paused = false
        // Disposing first keeps a repeated resume from leaving two subscriptions that report the
        // same batch.
        subscription?.dispose()
        subscription = debouncedItems.subscribe { screenInput ->
            if (!paused) {
                for (item in screenInput.items) {
                    val data = item.data ?: continue
                    val view = item.view
                    if (isNotImpressed(data) && isMostlyVisible(view)) {
                        // The id is marked before mapping, so an item whose type yields no
                        // parameters is still skipped in later batches.
                        markImpressed(data)
                        val mapped: Map<String, String>? = when (data) {
                            is TypedListItem -> impressionMapper.buildModuleParams(data)
                            is EventButtonViewModel -> impressionMapper.buildEventParams(data.data, analytics.lastPageName)
                            is EventCardViewModel -> impressionMapper.buildEventParams(data.data, analytics.lastPageName)
                            is StaticSponsor -> impressionMapper.buildStaticSponsorParams(data, analytics.lastPageName)
                            else -> null
                        }
                        // Only a TypedListItem with no module params falls back to livestream
                        // params; other unmapped types report nothing.
                        if (mapped != null) {
                            analytics.trackAdImpression(mapped)
                        } else {
                            data
                                .let { if (it is TypedListItem) impressionMapper.buildLivestreamParams(it) else null }
                                ?.let {
                                    analytics.trackLiveVideoImpression(it)
                                }
                        }
                    }
                }
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stop() {
        paused = true
        subscription?.dispose()
        trackedIds.clear()
    }

    private fun isNotImpressed(item: ListItem): Boolean {
        return !trackedIds.contains(item.itemId)
    }

    private fun isMostlyVisible(v: View): Boolean {
        val vimeoPlayer = v.findViewById<View?>(R.id.touchAreaVimeoVideoModule)
        if (vimeoPlayer != null) {
            val rect = Rect()
            v.getGlobalVisibleRect(rect)
            // Example: a 400 px tall view with 240 px visible gives 0.6, which passes the
            // half-height test.
            val percentHeightVisible: Float = rect.height().toFloat() / v.height

            return percentHeightVisible >= 0.5 &&
                    rect.top >= 0 &&
                    rect.bottom >= 0 &&
                    rect.left >= 0 &&
                    rect.right >= 0
        }
        // The first sponsor id found wins; a view with neither a video touch area nor a shown
        // sponsor never counts as visible.
        val adSponsorView = v.findViewById<View>(R.id.include_sponsor)
            ?: v.findViewById<View?>(R.id.include_sponsor_1)
        return if (adSponsorView != null && adSponsorView.visibility == View.VISIBLE && adSponsorView.isShown) {
            val rect = Rect()
            v.getGlobalVisibleRect(rect)
            // Example: height 300, sponsor height 50, top 100 and bottom 400 give 150 < 300 and
            // 350 > 300, so the view passes.
            rect.top + adSponsorView.height < v.height && rect.bottom - adSponsorView.height > v.height
        } else false
    }

    private fun markImpressed(item: ListItem) {
        trackedIds.add(item.itemId)
    }

    private fun emitVisibleItems(items: List<ViewTrackingData<ListItem>?>) {
        visibleSubject.onNext(ScreenInput(items.filterNotNull()))
    }
}
