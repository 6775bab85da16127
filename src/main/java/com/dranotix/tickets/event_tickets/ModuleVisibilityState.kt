/*
 * Lists the states of module visibility tracking: idle, setting scroll bounds from a rectangle,
 * reporting the shown modules, marking one view as already viewed, and reporting one index.
 */
package com.dranotix.tickets.event_tickets

import android.graphics.Rect
import android.view.View

sealed interface ModuleVisibilityState {

    object Idle : ModuleVisibilityState

    data class InitScrollBounds(val rect: Rect) : ModuleVisibilityState

    object ReportModulesShown : ModuleVisibilityState

    data class RegisterViewAsAlreadyViewed(val view: View) : ModuleVisibilityState

    data class ReportSpecificModuleViewed(val index: Int) : ModuleVisibilityState

}
