package com.dranotix.tickets.event_tickets

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ModuleVisibilityActionHandler {

    /**
     * The flow is cold and does one check per collection. The size of map serves as the progress
     * index; for example, with 2 entries and 5 children, child 3 is tested.
     */
    operator fun invoke(map: HashSet<View>, scrollView: ScrollView, modulesContainer: LinearLayout): Flow<ModuleVisibilityState> {
        return flow {
            if (map.size < modulesContainer.childCount) {
                val scrollBounds = Rect()
                // The same Rect instance is filled by getLocalVisibleRect after the collector
                // receives it.
                emit(ModuleVisibilityState.InitScrollBounds(scrollBounds))
                // getChildAt returns null for an out-of-range index, so nothing is emitted here
                // once map.size + 1 reaches childCount.
                modulesContainer.getChildAt(map.size + 1)?.let { // Look at the next unviewed view
                    val visibleView = it.getLocalVisibleRect(scrollBounds)
                    if (visibleView) {
                        if (map.size == 0) {
                            // fire the analytics ReportModulesShown call on View 0 is visible
                            emit(ModuleVisibilityState.ReportModulesShown)
                        }
                        // the next child view is on the screen("visible to user")
                        emit(ModuleVisibilityState.ReportSpecificModuleViewed(map.size + 1))
                        emit(ModuleVisibilityState.RegisterViewAsAlreadyViewed(modulesContainer.getChildAt(map.size)))
                    } // else the next child is not on screen yet so wait until next scroll event
                }
                // At the bottom, this fires on every collection until map holds as many entries as
                // there are children.
                if (!scrollView.canScrollVertically(1)) {
                    // indicate the last view as fully viewed if we can't scroll anymore
                    emit(ModuleVisibilityState.ReportSpecificModuleViewed(modulesContainer.childCount))
                    modulesContainer.getChildAt(modulesContainer.childCount - 1)?.let {
                        emit(ModuleVisibilityState.RegisterViewAsAlreadyViewed(it))
                    }
                }
            } else {
                // we have this view as viewed, so do nothing
                emit(ModuleVisibilityState.Idle)
            }
        }
    }
}
