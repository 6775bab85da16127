package com.melmetix.engagementsdk.core.services.messaging.proxies

import com.melmetix.engagementsdk.widget.viewModel.WidgetStates

/** Told by a WidgetView of each step of the widgets it shows. */
interface WidgetLifeCycleEventsListener {
    fun onWidgetPresented(widgetData: MelmeTixWidgetEntity)
    fun onWidgetInteractionCompleted(widgetData: MelmeTixWidgetEntity)
    fun onWidgetDismissed(widgetData: MelmeTixWidgetEntity)
    fun onWidgetStateChange(state: WidgetStates, widgetData: MelmeTixWidgetEntity)
    fun onUserInteract(widgetData: MelmeTixWidgetEntity)
}
