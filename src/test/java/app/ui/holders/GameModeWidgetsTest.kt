/*
 * Exercises the game-mode engagement widgets on real views. MelmeTixWidgetAdapter rows are checked
 * for which app view each widget kind gets. A WidgetView fitted with RecordingFactory is driven
 * through displayWidget, and the models the factory captures are then used to vote, lock in or
 * finish as a user would. Meanwhile the lifecycle listener and the SDK's analytics observer record
 * what happened. The last test inflates the leaderboard and chat layouts and checks how they are
 * wired.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.GameModeContentBinding
import app.tickets.MelmeTixWidgetHolder
import app.ui.adapter.MelmeTixWidgetAdapter
import com.daltafen.ui.view.custom.customwidgets.CustomPredictionFollowUpWidget
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.custom.customwidgets.poll.CustomPollWidget
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.OptionsItem
import com.melmetix.engagementsdk.chat.ChatView
import com.melmetix.engagementsdk.core.services.messaging.proxies.MelmeTixWidgetEntity
import com.melmetix.engagementsdk.core.services.messaging.proxies.WidgetLifeCycleEventsListener
import com.melmetix.engagementsdk.widget.MelmeTixWidgetViewFactory
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.CheerMeterWidgetmodel
import com.melmetix.engagementsdk.widget.widgetModel.FollowUpWidgetViewModel
import com.melmetix.engagementsdk.widget.widgetModel.ImageSliderWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.NumberPredictionFollowUpWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.NumberPredictionWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.PollWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.PredictionWidgetViewModel
import com.melmetix.engagementsdk.widget.widgetModel.QuizWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.SocialEmbedWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.TextAskWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.VideoAlertWidgetModel
import listener.TermsAndConditionsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The game-mode widgets: the timeline rows and the WidgetView that shows each widget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameModeWidgetsTest {
    /**
     * JUnit makes a new instance of this class for each test, so context, sdk and options are
     * fresh per test and nothing recorded carries over.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Within a test, one SDK serves the adapter, every displayWidget call and the analytics
     * observer.
     */
    private val sdk = EngagementSDK("client", context, "token", "http://localhost:1/api")
    /**
     * Two options with ids "a" and "b"; the vote and lock-in calls below use those ids.
     */
    private val options = listOf(OptionsItem(id = "a", description = "A"), OptionsItem(id = "b", description = "B"))

    /**
     * Builds a timeline row as the adapter's list would: create a holder under a FrameLayout, then
     * bind the widget wrapped in MelmeTixWidgetHolder. It returns the item view, which must be a
     * WidgetView or the cast throws.
     */
    private fun timelineRow(widget: MelmeTixWidget): WidgetView {
        val adapter = MelmeTixWidgetAdapter(sdk)
        val holder = adapter.createItemViewHolder(FrameLayout(context))
        holder.bind(MelmeTixWidgetHolder(widget))
        return holder.itemView as WidgetView
    }

    @Test
    fun timelineRowShowsTheAppViewOfEachWidgetKindAndNothingForKindsItHasNoViewFor() {
        // The row's first child is the view chosen for the widget kind; a poll kind gets
        // CustomPollWidget.
        assertTrue(timelineRow(MelmeTixWidget(id = "1", kind = "text-poll", options = options)).getChildAt(0) is CustomPollWidget)
        assertTrue(
            timelineRow(MelmeTixWidget(id = "2", kind = "image-prediction-follow-up", options = options))
                .getChildAt(0) is CustomPredictionFollowUpWidget
        )
        // A known kind with no app view and an unknown kind both leave the row with no children at
        // all.
        assertEquals(0, timelineRow(MelmeTixWidget(id = "3", kind = "text-ask")).childCount)
        assertEquals(0, timelineRow(MelmeTixWidget(id = "4", kind = "unknown-kind")).childCount)
    }

    /** A factory that gives each model a plain view and keeps the models it was given. */
    private class RecordingFactory(private val context: android.content.Context) : MelmeTixWidgetViewFactory {
        /**
         * Models are kept in call order. Tests take single() to prove exactly one view was made,
         * or last() for the newest.
         */
        val models = mutableListOf<Any>()
        /**
         * Every create method that returns a view goes through here, so only those kinds are
         * recorded; the ones returning null record nothing.
         */
        private fun view(model: Any): View = View(context).also { models.add(model) }
        override fun createCheerMeterView(cheerMeterWidgetModel: CheerMeterWidgetmodel) = view(cheerMeterWidgetModel)
        override fun createAlertWidgetView(alertWidgetModel: AlertWidgetModel) = view(alertWidgetModel)
        override fun createQuizWidgetView(quizWidgetModel: QuizWidgetModel, isImage: Boolean) = view(quizWidgetModel)
        override fun createPredictionWidgetView(predictionViewModel: PredictionWidgetViewModel, isImage: Boolean) =
            view(predictionViewModel)
        override fun createPredictionFollowupWidgetView(followUpWidgetViewModel: FollowUpWidgetViewModel, isImage: Boolean) =
            view(followUpWidgetViewModel)
        override fun createPollWidgetView(pollWidgetModel: PollWidgetModel, isImage: Boolean) = view(pollWidgetModel)
        override fun createImageSliderWidgetView(imageSliderWidgetModel: ImageSliderWidgetModel) = view(imageSliderWidgetModel)
        override fun createVideoAlertWidgetView(videoAlertWidgetModel: VideoAlertWidgetModel): View? = null
        override fun createTextAskWidgetView(imageSliderWidgetModel: TextAskWidgetModel): View? = null
        override fun createSocialEmbedWidgetView(socialEmbedWidgetModel: SocialEmbedWidgetModel): View? = null
        override fun createNumberPredictionWidgetView(numberPredictionWidgetModel: NumberPredictionWidgetModel, isImage: Boolean): View? = null
        override fun createNumberPredictionFollowupWidgetView(
            followUpWidgetViewModel: NumberPredictionFollowUpWidgetModel,
            isImage: Boolean
        ): View? = null
    }

    /**
     * The default transition is switched off before the factory is set; the first test reads
     * childCount right after finish().
     */
    private fun widgetView(factory: MelmeTixWidgetViewFactory) = WidgetView(context).apply {
        setEnableDefaultWidgetTransition(false)
        setWidgetViewFactory(factory)
    }

    @Test
    fun finishingAWidgetRemovesItAndTellsTheListenerAndAnalyticsOfEachStepOnce() {
        val factory = RecordingFactory(context)
        val view = widgetView(factory)
        val steps = mutableListOf<String>()
        // Each callback appends one step, and state changes appear under their WidgetStates name,
        // such as READY or FINISHED.
        view.setWidgetLifeCycleEventsListener(object : WidgetLifeCycleEventsListener {
            override fun onWidgetPresented(widgetData: MelmeTixWidgetEntity) { steps.add("presented ${widgetData.id}") }
            override fun onWidgetInteractionCompleted(widgetData: MelmeTixWidgetEntity) { steps.add("completed") }
            override fun onWidgetDismissed(widgetData: MelmeTixWidgetEntity) { steps.add("dismissed") }
            override fun onWidgetStateChange(state: WidgetStates, widgetData: MelmeTixWidgetEntity) { steps.add(state.name) }
            override fun onUserInteract(widgetData: MelmeTixWidgetEntity) { steps.add("interact") }
        })
        val events = mutableListOf<String>()
        // Records each analytics event as its name followed by the Widget ID and Widget Type
        // properties, e.g. "Widget Displayed p1 text-poll".
        sdk.analyticService.setEventObserver { event, properties ->
            events.add("$event ${properties.getString("Widget ID")} ${properties.getString("Widget Type")}")
        }

        view.displayWidget(sdk, MelmeTixWidget(id = "p1", kind = "text-poll", options = options))
        // single() also fails if displayWidget asked the factory for more than one view.
        val poll = factory.models.single() as PollWidgetModel
        poll.submitVote("a")
        // This is a second vote on the same poll. The expected lists still hold one interact, one
        // INTERACTING and one Widget Engaged/Interacted pair, so repeated votes raise each of
        // these only once.
        poll.submitVote("b")
        poll.finish()

        // Finishing takes the widget out of the view entirely.
        assertEquals(0, view.childCount)
        assertEquals(
            listOf("presented p1", "READY", "interact", "INTERACTING", "completed", "FINISHED", "dismissed"),
            steps
        )
        assertEquals(
            listOf(
                "Widget Displayed p1 text-poll", "Widget Engaged p1 text-poll",
                "Widget Interacted p1 text-poll", "Widget Dismissed p1 text-poll"
            ),
            events
        )
    }

    @Test
    fun followUpGivesTheOptionTheUserVotedForInItsPrediction() {
        val factory = RecordingFactory(context)
        val view = widgetView(factory)
        // The prediction "pred" is shown first, and its model locks in option "b" on the next
        // line; the follow-up looks that vote up by prediction id.
        view.displayWidget(sdk, MelmeTixWidget(id = "pred", kind = "text-prediction", options = options))
        (factory.models.last() as PredictionWidgetViewModel).lockInVote("b")

        // textPredictionId "pred" names the prediction voted on above, so the follow-up model
        // reports its vote "b".
        view.displayWidget(sdk, MelmeTixWidget(id = "f1", kind = "text-prediction-follow-up", textPredictionId = "pred"))
        assertEquals("b", (factory.models.last() as FollowUpWidgetViewModel).getPredictionVoteId())
        // An image follow-up pointing at "other", a prediction never shown or voted on in this
        // test, gets null.
        view.displayWidget(sdk, MelmeTixWidget(id = "f2", kind = "image-prediction-follow-up", imagePredictionId = "other"))
        assertNull((factory.models.last() as FollowUpWidgetViewModel).getPredictionVoteId())
    }

    @Test
    fun leaderboardTermsOpenThroughTheListenerAndChatLayoutHoldsTheChatViewItsFragmentFinds() {
        val inflater = LayoutInflater.from(context)
        // The leaderboard layout generates GameModeContentBinding, whose listener variable carries
        // the terms-and-conditions action.
        val leaderboard = DataBindingUtil.inflate<GameModeContentBinding>(inflater, R.layout.fragment_leader_board, null, false)
        var opened = 0
        leaderboard.listener = object : TermsAndConditionsListener {
            override fun showTermsAndConditions() {
                opened++
            }
        }
        // Applies the listener to the layout's bindings now, so the click below goes through the
        // listener just set.
        leaderboard.executePendingBindings()
        leaderboard.contentLayout.performClick()
        assertEquals(1, opened)

        val chat = DataBindingUtil.inflate<app.databinding.ChatBinding>(inflater, R.layout.fragment_live_like_chat, null, false)
        // The chat layout must keep a ChatView under R.id.chat_view.
        assertTrue(chat.root.findViewById<View>(R.id.chat_view) is ChatView)
    }
}
