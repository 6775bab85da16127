package com.melmetix.engagementsdk

import com.melmetix.engagementsdk.chat.ChatSession
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.core.data.models.Program
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.core.utils.gson
import com.melmetix.engagementsdk.core.utils.logError
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult
import com.melmetix.engagementsdk.widget.services.messaging.pubnub.PubnubEventClient
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A session on one program. It reads the program, listens on its widget channel (a
 * "...-created" event is a new widget, a "...-results" event the new results of one), pages
 * through the program's widget timeline, and holds the chat session of the program's chat room.
 * pause() stops listening until resume().
 */
class MelmeTixContentSession internal constructor(
    internal val sdk: EngagementSDK,
    val programId: String
) {
    val chatSession = ChatSession(sdk)

    /** Each widget the program publishes live while the session listens; a new view gets the next one. */
    internal val liveWidgets = SubscriptionManager<MelmeTixWidget>(replayLatest = false)
    private val results = mutableMapOf<String, SubscriptionManager<MelmeTixWidgetResult>>()
    private var program: Program? = null
    private val programLoad = CompletableDeferred<Program>()
    private var client: PubnubEventClient? = null
    private var timelinePage: LLPaginatedResult<MelmeTixWidget>? = null
    private var paused = false

    init {
        sdk.sdkScope.launch {
            try {
                val (user, config) = sdk.configurationUserPairFlow.first()
                val template = config.programDetailUrlTemplate ?: error("no program url")
                val loaded = sdk.fetch<Program>(template.replace("{program_id}", programId))
                program = loaded
                programLoad.complete(loaded)
                client = PubnubEventClient(
                    config.pubNubKey, config.pubnubHeartbeatInterval, user.id, config.pubnubPresenceTimeout
                ).apply { onEvent = { event, payload, _, _ -> onWidgetEvent(event, payload) } }
                withContext(Dispatchers.Main) { if (!paused) subscribe() }
                loaded.defaultChatRoom?.id?.let { chatSession.enterChatRoom(it) }
            } catch (e: Exception) {
                programLoad.completeExceptionally(e)
                logError { "Program $programId: ${e.message}" }
            }
        }
    }

    private fun subscribe() {
        program?.subscribeChannel?.let { client?.subscribe(listOf(it)) }
    }

    private fun onWidgetEvent(event: String, payload: com.google.gson.JsonObject) {
        when {
            event.endsWith("-created") -> liveWidgets.onNext(gson.fromJson(payload, MelmeTixWidget::class.java))
            event.endsWith("-results") -> gson.fromJson(payload, MelmeTixWidgetResult::class.java).let {
                resultsFor(it.id).onNext(it.merged())
            }
        }
    }

    /** The results stream of the widget with this id. */
    internal fun resultsFor(widgetId: String?): SubscriptionManager<MelmeTixWidgetResult> =
        synchronized(results) { results.getOrPut(widgetId.orEmpty()) { SubscriptionManager() } }

    fun pause() {
        paused = true
        client?.unsubscribeAll()
        chatSession.pause()
    }

    fun resume() {
        paused = false
        subscribe()
        chatSession.resume()
    }

    /**
     * The program's published widgets, newest first: the first page, or the page after (or
     * before) the last one fetched. With no such page the callback gets an empty list.
     */
    fun getWidgetTimeline(pagination: MelmeTixPagination, callback: MelmeTixCallback<List<MelmeTixWidget>>) {
        sdk.sdkScope.launch {
            val answer: Pair<List<MelmeTixWidget>?, String?> = try {
                val url = if (pagination == MelmeTixPagination.FIRST) {
                    programLoad.await().timelineUrl
                } else {
                    timelinePage?.getPaginationUrl(pagination)
                }
                if (url == null) {
                    emptyList<MelmeTixWidget>() to null
                } else {
                    val page = sdk.fetch<LLPaginatedResult<MelmeTixWidget>>(url)
                    timelinePage = page
                    page.results.orEmpty() to null
                }
            } catch (e: Exception) {
                null to e.message
            }
            withContext(Dispatchers.Main) { callback.onResponse(answer.first, answer.second) }
        }
    }
}
