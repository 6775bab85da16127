package com.melmetix.engagementsdk.widget.widgetModel

import com.google.gson.JsonObject
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.core.utils.logError
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * What every widget model does: it holds its widget, posts the user's votes and answers with the
 * user's token, hands on the results its channel publishes, reports the user's interaction to the
 * SDK's analytics and to the view that shows it, and ends the widget with finish().
 */
abstract class BaseWidgetModel internal constructor(
    internal val widget: MelmeTixWidget,
    internal val sdk: EngagementSDK,
    internal val results: SubscriptionManager<MelmeTixWidgetResult>
) {
    /** Set by the view showing the widget: told of the first interaction and of the end. */
    internal var onUserInteract: (() -> Unit)? = null
    internal var onFinish: ((interacted: Boolean) -> Unit)? = null
    private var interacted = false

    /** Ends the widget; its view takes it away. */
    fun finish() {
        if (interacted) trackEvent("Widget Interacted")
        onFinish?.invoke(interacted)
    }

    internal fun trackEvent(event: String, properties: JSONObject = JSONObject()) {
        sdk.analyticService.trackEvent(
            event,
            properties.put("Widget ID", widget.id.orEmpty()).put("Widget Type", widget.kind.orEmpty())
        )
    }

    /** Posts a vote or answer to url with the user's token; the first one engages the widget. */
    internal fun postInteraction(url: String?, body: JsonObject = JsonObject()) {
        if (!interacted) {
            interacted = true
            trackEvent("Widget Engaged")
            onUserInteract?.invoke()
        }
        if (url == null) return
        sdk.sdkScope.launch {
            val result = sdk.dataClient.remoteCall<JsonObject>(
                url,
                RequestType.POST,
                body.toString().toRequestBody("application/json".toMediaType()),
                sdk.accessToken
            )
            if (result is Result.Error) logError { "Widget vote: ${result.exception.message}" }
        }
    }

    /** The option or choice with this id. */
    internal fun option(optionId: String) = widget.getMergedOptions()?.firstOrNull { it?.id == optionId }
}
