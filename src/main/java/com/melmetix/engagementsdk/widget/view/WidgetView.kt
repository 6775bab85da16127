package com.melmetix.engagementsdk.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixContentSession
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.MelmeTixWidgetViewFactory
import com.melmetix.engagementsdk.widget.createView
import com.melmetix.engagementsdk.widget.createWidgetModel
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.melmetix.engagementsdk.widget.widgetModel.BaseWidgetModel

/**
 * Shows one widget at a time through the app's MelmeTixWidgetViewFactory: each widget that the
 * session publishes live, or the one widget given to displayWidget. A widget that the factory
 * gives no view for is not shown. The life-cycle listener and the SDK's analytics are told when a
 * widget is shown, when the user first interacts with it and when it ends.
 */
class WidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var widgetViewFactory: MelmeTixWidgetViewFactory? = null
        @JvmName("assignWidgetViewFactory") set

    private var lifeCycleListener: WidgetLifeCycleEventsListener? = null
    private var defaultTransition = true
    private var session: MelmeTixContentSession? = null
    private var currentModel: BaseWidgetModel? = null

    fun setWidgetViewFactory(factory: MelmeTixWidgetViewFactory?) {
        widgetViewFactory = factory
    }

    fun setWidgetLifeCycleEventsListener(listener: WidgetLifeCycleEventsListener?) {
        lifeCycleListener = listener
    }

    /** With the default transition a widget fades in when shown and out when it ends. */
    fun setEnableDefaultWidgetTransition(enable: Boolean) {
        defaultTransition = enable
    }

    /** Shows each widget the session publishes from now on, in place of the one shown before. */
    fun setSession(session: MelmeTixContentSession) {
        this.session?.liveWidgets?.unsubscribe(this)
        this.session = session
        session.liveWidgets.subscribe(this) { widget ->
            if (widget != null) show(widget, session.sdk, session.resultsFor(widget.id))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        session?.let { setSession(it) }
    }

    override fun onDetachedFromWindow() {
        session?.liveWidgets?.unsubscribe(this)
        super.onDetachedFromWindow()
    }

    /** Shows this one widget, with no live results. */
    fun displayWidget(sdk: EngagementSDK, widget: MelmeTixWidget) {
        show(widget, sdk, SubscriptionManager())
    }

    private fun show(
        widget: MelmeTixWidget,
        sdk: EngagementSDK,
        results: SubscriptionManager<com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult>
    ) {
        if (currentModel?.widget?.id == widget.id && widget.id != null && childCount > 0) return
        removeAllViews()
        currentModel = null
        val model = createWidgetModel(widget, sdk, results) ?: return
        val view = widgetViewFactory?.createView(model) ?: return
        val entity = widget.toEntity()
        model.onUserInteract = {
            lifeCycleListener?.onUserInteract(entity)
            lifeCycleListener?.onWidgetStateChange(WidgetStates.INTERACTING, entity)
        }
        model.onFinish = { interacted ->
            if (interacted) lifeCycleListener?.onWidgetInteractionCompleted(entity)
            lifeCycleListener?.onWidgetStateChange(WidgetStates.FINISHED, entity)
            dismiss(model, view)
        }
        currentModel = model
        addView(view)
        if (defaultTransition) {
            view.alpha = 0f
            view.animate().alpha(1f).start()
        }
        model.trackEvent("Widget Displayed")
        lifeCycleListener?.onWidgetPresented(entity)
        lifeCycleListener?.onWidgetStateChange(WidgetStates.READY, entity)
    }

    private fun dismiss(model: BaseWidgetModel, view: View) {
        if (currentModel !== model) return
        currentModel = null
        val remove = { removeView(view) }
        if (defaultTransition) view.animate().alpha(0f).withEndAction(remove).start() else remove()
        model.trackEvent("Widget Dismissed")
        lifeCycleListener?.onWidgetDismissed(model.widget.toEntity())
    }
}
