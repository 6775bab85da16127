/*
 * Builds a real ClipsRepositoryImpl over a ClipFeedRepository whose API always throws, with the
 * other collaborators as reflection proxies. It then runs LoadFeedLambda and records the outcome
 * of each FetchStoriesComplete the notifier emits, expecting exactly one false.
 */
package com.torsano.clipfeed

import app.clips.ClipsRepositoryImpl
import app.clips.data.ClipsInMemoryDataSource
import app.clips3.ClipFeedRepository
import app.inject.ContentNotFoundNotifier
import app.inject.FetchStoriesComplete
import com.torsano.api2.SearchApi
import com.torsano.clipfeed2.ClipFeedApi
import com.torsano.domain.usecases.attributes.UserAttributes
import com.torsano.logging.LoggingService
import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.ClipFeedDto
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import storyteller.delegate.StorytellerDelegateProvider

/** Loading the clips feed tells the feed's listeners how the load went. */
class LoadFeedLambdaTest {

    /**
     * Builds a dynamic proxy for interface T whose every method returns answer(method name), or
     * null by default. java.lang.reflect.Proxy only accepts interfaces, and a null answer for a
     * primitive return type throws.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    // A fetch that fails offline is reported as content not found, and no success follows it.
    @Test
    fun aFailedFetchIsReportedOnlyAsAFailure() = runBlocking {
        val notifier = ContentNotFoundNotifier()
        val outcomes = mutableListOf<Boolean>()
        // Unconfined runs the collector at once up to its first suspension, so it is subscribed
        // before the load emits.
        val listening = launch(Dispatchers.Unconfined) {
            notifier.events.collect { if (it is FetchStoriesComplete) outcomes += it.success }
        }
        val offline = object : ClipFeedApi {
            override suspend fun fetchClips(collectionId: String, userAttributes: Map<String, String>):
                ApiResponse<ClipFeedDto> = throw IOException("offline")
        }
        val remote = ClipFeedRepository(offline, stub<SearchApi>(),
            stub<UserAttributes> { emptyMap<String, String>() })
        // Answers by method name: collectionFlow yields a flow holding "clips", positionFlow one
        // holding null, and anything else null.
        val memory = stub<ClipsInMemoryDataSource> { name ->
            when (name) {
                "collectionFlow" -> MutableStateFlow("clips")
                "positionFlow" -> MutableStateFlow(null)
                else -> null
            }
        }
        val feed = ClipsRepositoryImpl(remote, memory, stub(), StorytellerDelegateProvider(),
            object : LoggingService() {}, notifier, Dispatchers.Unconfined, Dispatchers.Unconfined)

        LoadFeedLambda(feed)(this)
        // runBlocking waits for its child coroutines, so the listener is cancelled before
        // asserting.
        listening.cancel()

        assertEquals(listOf(false), outcomes)
    }
}
