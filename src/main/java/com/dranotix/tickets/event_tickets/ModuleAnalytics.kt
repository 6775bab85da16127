/*
 * Reports module-view analytics for a scrolling list of module views. Each scroll change starts a
 * coroutine that collects visibility states from the handler, giving it the scroll view, the
 * container and a set of already-seen views. The collector fills the scroll view's hit rect,
 * records seen views or sends view events.
 */
package com.dranotix.tickets.event_tickets

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.LifecycleCoroutineScope
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import kotlinx.coroutines.launch

class ModuleAnalytics(
    private val analytics: UserAnalyticsDelegate.Handler,
    private val moduleVisibilityActionHandler: ModuleVisibilityActionHandler,
    private val coroutineScope: LifecycleCoroutineScope,
    private val scrollView: ScrollView,
    private val modulesContainer: LinearLayout
) {
    /**
     * Passed to the handler and filled by RegisterViewAsAlreadyViewed states. It is never cleared,
     * so a registered view stays registered for this object's life.
     */
    private val alreadyViewed = HashSet<View>()

    // Collects module visibility states and reports the matching analytics events
    private fun launchVisibilityCollection() {
        // Each launch runs in the lifecycle scope, so collection stops when that lifecycle is
        // destroyed.
        coroutineScope.launch {
            moduleVisibilityActionHandler.invoke(alreadyViewed, scrollView, modulesContainer)
                    .collect {
                        when (it) {
                            ModuleVisibilityState.Idle -> { /* NO-OP */
                            }
                            is ModuleVisibilityState.InitScrollBounds -> {
                                // Writes the scroll view's bounds, in its parent's coordinates,
                                // into the rect the state carries.
                                scrollView.getHitRect(it.rect)
                            }
                            is ModuleVisibilityState.RegisterViewAsAlreadyViewed -> {
                                alreadyViewed.add(it.view)
                            }
                            ModuleVisibilityState.ReportModulesShown -> {
                                analytics.sendAnalyticsEvent(
                                        UserAnalyticsDelegate.AnalyticsData(
                                                type = "FIRST MODULE VIEWED"
                                        )
                                )
                            }
                            is ModuleVisibilityState.ReportSpecificModuleViewed -> {
                                analytics.sendAnalyticsEvent(
                                        UserAnalyticsDelegate.AnalyticsData(
                                                type = "MODULE VIEWED:  ${it.index}"
                                        )
                                )
                            }
                        }
                    }
        }
    }

    operator fun invoke() {
        // Every scroll change launches a new collection, so several can run at once. Each call to
        // invoke adds another listener.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            launchVisibilityCollection()
        }
    }

    companion object {}
}
