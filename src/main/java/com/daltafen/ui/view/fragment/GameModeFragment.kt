/*
 * Runs the live game screen: it builds custom views for engagement-SDK widgets, feeds box-score
 * and live-state results from GameModeViewModel into BoxScoreViewModel, and handles card entry and
 * login prompts. onCreate wires a chain of observers: a successful gameWithList starts the SDK and
 * loads game details, a successful userUpdated creates the content session, and each new session
 * is bound to the live widget view, loads the first page and forwards analytics events.
 * onCreateView binds both pagers, the widget factory and back handling, and may show notification
 * and info dialogs based on shared-preference values. The widget factories share
 * onInteractionFinished, which onCreate assigns and which must be set before any widget view is
 * built.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.BoxScorePagerAdapter
import app.ui.adapter.TimelinePagerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.hideKeyboard
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.custom.customwidgets.CustomAlert
import com.daltafen.ui.view.custom.customwidgets.CustomCheerMeter
import com.daltafen.ui.view.custom.customwidgets.CustomEmojiSlider
import com.daltafen.ui.view.custom.customwidgets.CustomPredictionFollowUpWidget
import com.daltafen.ui.view.custom.customwidgets.CustomPredictionWidget
import com.daltafen.ui.view.custom.customwidgets.CustomQuizView
import com.daltafen.ui.view.custom.customwidgets.poll.CustomPollWidget
import com.daltafen.ui.view.dialog.GameModeInfoDialogFragment
import com.daltafen.ui.view.dialog.GameModeLoginDialogFragment
import com.daltafen.ui.view.dialog.GameModeNotificationDialogFragment
import com.daltafen.ui.viewmodel.GameModeViewModel
import com.melmetix.engagementsdk.MelmeTixContentSession
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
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
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.FragmentGameModeBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import app.ui.inject.CardInputListener
import app.model.SquareCardObject
import org.json.JSONObject
import sqip.CardDetails
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel.BoxScoreViewModel
import app.viewmodel.PaymentMethodsViewModel

/**
 * onCreateView registers it as the binding's cardInputListener and as the live widget's view
 * factory, so the SDK calls the create methods below for each widget it shows.
 */
class GameModeFragment:
  BasePaymentsFragment(),
  CardInputListener,
  MelmeTixWidgetViewFactory {

  private lateinit var gameModeAdapter: TimelinePagerAdapter
  private lateinit var boxScoreAdapter: BoxScorePagerAdapter

  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  /**
   * Scoped to this fragment and created lazily, so it needs viewModelFactory, which is injected in
   * onAttach.
   */
  private val gameModeViewModel: GameModeViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[GameModeViewModel::class.java]
  }

  private val boxScoreViewModel: BoxScoreViewModel by lazy {
    ViewModelProvider(this, viewModelFactory)[BoxScoreViewModel::class.java]
  }

  /**
   * Scoped to the activity, so stored cards and clearEvent are shared with other screens of the
   * same activity and outlive this fragment.
   */
  private val creditCardViewModel: PaymentMethodsViewModel by lazy {
    ViewModelProvider(requireActivity(), viewModelFactory)[PaymentMethodsViewModel::class.java]
  }

  @Inject
  lateinit var analytics: Analytics

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection must finish before onCreate touches any lazy view model, because they all read
    // viewModelFactory.
    AndroidSupportInjection.inject(this)
  }


  /**
   * Widget views copy this reference when they are created. The argument forces the login dialog
   * when login is needed, even if the login popup preference is false.
   */
  private lateinit var onInteractionFinished: (Boolean) -> Unit

  @SuppressLint("ApplySharedPref")
  override fun createAlertWidgetView(alertWidgetModel: AlertWidgetModel): View {
    return CustomAlert(requireContext()).apply {
      this.alertModel = alertWidgetModel
      this.sponsor = true
      refreshCallBack = gameModeViewModel::refreshLeaderBoardTimeLine
      // Each widget's keyboard hook hides the keyboard and clears refreshSignal, the same as
      // onWidgetPresented below.
      hideKeyboardhCallBack =  {
        hideKeyboard(requireContext(), this@GameModeFragment.view)
        gameModeViewModel.refreshSignal.clearValue()
      }
      browserCallback = {
        gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean(popUpKey, false)?.commit()
        gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean(enableNotificationKey, false)?.commit()
        val loginCallback = gswActivity?.sharedPreferences?.getPrefs()?.getBoolean(loginPopupKey, true)
        if (this@apply.linkLabelText == "Add your card here" && !creditCardViewModel.hasStoredCards()) {
          // With no stored cards, resetting events fires clearEvent, whose observer in onCreate
          // calls startCardEntry.
          creditCardViewModel.resetEvents()
        } else if (this@apply.linkLabelText == "Add your card here" && creditCardViewModel.hasStoredCards()) {
          // With stored cards and the login popup flag true or absent, the shared callback shows
          // the login dialog only if needsLogin; otherwise the login screen opens directly.
          if (loginCallback == true) {
            onInteractionFinished(false)
          } else {
            gswActivity?.gswNavigator?.openLoginFromGameMode()
          }
        } else {
          // Any other label opens the web view, with the callback argument used as both parts of
          // the pair.
          gswActivity?.gswNavigator?.openWebView("", it to it)
        }
      }
    }
  }

  override fun onLoginClicked() {
    gswActivity?.gswNavigator?.openLoginFromGameMode()
  }

  override fun createCheerMeterView(cheerMeterWidgetModel: CheerMeterWidgetmodel): View {
    return CustomCheerMeter(requireContext()).apply {
      this.cheerMeterWidgetmodel = cheerMeterWidgetModel
      this.onInteractionFinished = this@GameModeFragment.onInteractionFinished
      // Read once at creation; a null or later change of hasCards does not update this view.
      this.preVerified = gameModeViewModel.hasCards.value == true
      // Points are awarded on each user interaction; a true widgetPointsAdded result then
      // refreshes the timeline.
      this.onUserInteraction = { gameModeViewModel.awardWidgetPoints() }
      this.onWidgetClose = { gameModeViewModel.refreshLeaderBoardTimeLine() }
    }
  }

  override fun createPredictionFollowupWidgetView(
    followUpWidgetViewModel: FollowUpWidgetViewModel,
    isImage: Boolean
  ): View? {
    return CustomPredictionFollowUpWidget(requireContext()).apply {
      this.followUpWidgetViewModel = followUpWidgetViewModel
      image = isImage
      refreshCallBack = gameModeViewModel::refreshLeaderBoardTimeLine
      hideKeyboardhCallBack =  {
        hideKeyboard(requireContext(), this@GameModeFragment.view)
        gameModeViewModel.refreshSignal.clearValue()
      }
    }
  }

  override fun createNumberPredictionFollowupWidgetView(
    followUpWidgetViewModel: NumberPredictionFollowUpWidgetModel,
    isImage: Boolean
  ): View? {
    // Returning null supplies no custom view for this widget type; the same holds for the other
    // null-returning factories.
    return null
  }
  
  override fun createNumberPredictionWidgetView(
    numberPredictionWidgetModel: NumberPredictionWidgetModel,
    isImage: Boolean
  ): View? {
    return null
  }
  
  override fun createImageSliderWidgetView(imageSliderWidgetModel: ImageSliderWidgetModel): View {
    return CustomEmojiSlider(requireContext()).apply {
      this.imageSliderWidgetModel = imageSliderWidgetModel
      this.onInteractionFinished = this@GameModeFragment.onInteractionFinished
      refreshCallBack = gameModeViewModel::refreshLeaderBoardTimeLine
      hideKeyboardhCallBack =  {
        hideKeyboard(requireContext(), this@GameModeFragment.view)
        gameModeViewModel.refreshSignal.clearValue()
      }
    }
  }

  override fun createPollWidgetView(pollWidgetModel: PollWidgetModel, isImage: Boolean): View {
    return CustomPollWidget(requireContext()).apply {
      this.pollWidgetModel = pollWidgetModel
      this.onInteractionFinished = this@GameModeFragment.onInteractionFinished
      this.image = isImage
      refreshCallBack = gameModeViewModel::refreshLeaderBoardTimeLine
      hideKeyboardhCallBack =  {
        hideKeyboard(requireContext(), this@GameModeFragment.view)
        gameModeViewModel.refreshSignal.clearValue()
      }
    }
  }

  override fun createPredictionWidgetView(predictionViewModel: PredictionWidgetViewModel, isImage: Boolean): View {
    return CustomPredictionWidget(requireContext()).apply {
      this.predictionWidgetViewModel = predictionViewModel
      this.onInteractionFinished = this@GameModeFragment.onInteractionFinished
      this.image = isImage
      refreshCallBack = gameModeViewModel::refreshLeaderBoardTimeLine
      hideKeyboardhCallBack =  {
        hideKeyboard(requireContext(), this@GameModeFragment.view)
        gameModeViewModel.refreshSignal.clearValue()
      }
    }
  }

  override fun createQuizWidgetView(quizWidgetModel: QuizWidgetModel, isImage: Boolean): View {
    return CustomQuizView(requireContext()).apply {
      this.quizWidgetModel = quizWidgetModel
      this.onInteractionFinished = this@GameModeFragment.onInteractionFinished
      this.image = isImage
      refreshCallBack = gameModeViewModel::refreshLeaderBoardTimeLine
      hideKeyboardhCallBack =  {
        hideKeyboard(requireContext(), this@GameModeFragment.view)
        gameModeViewModel.refreshSignal.clearValue()
      }
    }
  }

  override fun createSocialEmbedWidgetView(socialEmbedWidgetModel: SocialEmbedWidgetModel): View? {
    return null
  }

  override fun createTextAskWidgetView(imageSliderWidgetModel: TextAskWidgetModel): View? {
    return null
  }

  override fun createVideoAlertWidgetView(videoAlertWidgetModel: VideoAlertWidgetModel): View? {
    return null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate, so the trail entry is added before any base-class setup.
    gswActivity?.appendClassTrail(GameModeFragment::class.simpleName)
    super.onCreate(savedInstanceState)
    setSquareApplicationId("YOUR_SQUARE_APPLICATION_ID")
    // Observed with the fragment as owner, so card entry starts whenever resetEvents fires
    // clearEvent, including from the error dialog's retry.
    creditCardViewModel.clearEvent.observe(this) {
      startCardEntry()
    }
    // Example: needsLogin true, argument false and no stored preference gives a default of true,
    // so the dialog shows; with the preference false it shows only when the argument is true. If
    // needsLogin is false, nothing shows.
    onInteractionFinished = {
      val loginCallback = gswActivity?.sharedPreferences?.getPrefs()?.getBoolean(loginPopupKey, true)
      if (gameModeViewModel.needsLogin() && (it or (loginCallback == true))) {
          GameModeLoginDialogFragment().show(childFragmentManager, "game mode login fragment")
      }
    }
    // Tab titles for the legacy pager, which tabLayout mirrors in onCreateView.
    val titles = resources.getStringArray(R.array.streaming_details_titles).toMutableList()
    gameModeAdapter = TimelinePagerAdapter(childFragmentManager, titles)
    boxScoreAdapter = BoxScorePagerAdapter(this)
    gameModeViewModel.apply {
      start()
      // Box score shows loading before any result arrives.
      boxScoreViewModel.setBoxScore(Resource.loading(null), true)
      boxScoreResult.observe(this@GameModeFragment) { pair ->
        if (pair.first.isSuccess) {
          // A success with null data returns without changing the box score, so the loading state
          // stays.
          val boxScore = pair.first.data ?: return@observe
          boxScoreViewModel.gameMode = true
          boxScoreViewModel.setBoxScore(Resource.success(boxScore), pair.second)
        } else {
          boxScoreViewModel.setBoxScore(Resource.error(null), true)
        }
      }

      // The live game state also sets the box score; whichever observer fires last wins.
      liveGameState.observe(this@GameModeFragment) { response ->
        if (response.isSuccess) {
          val data = response.data ?: return@observe
          // A missing header or flag leaves homeMainTeam false.
          boxScoreViewModel.homeMainTeam = data.gameHeader?.isHomeTeamFlagged.booleanOrFalse()
          boxScoreViewModel.gameMode = true
          boxScoreViewModel.setBoxScore(Resource.success(data.boxScoreObject), data.gameHeader?.isLive)
        } else {
          boxScoreViewModel.setBoxScore(Resource.error(null), true)
        }
      }

      cardResult.observe(this@GameModeFragment) { result ->
        if (result.status == ResourceState.SUCCESS) {
          gswActivity?.let {
            it.showToast(getString(R.string.toast_chase_successful_linked))
          }
          refreshLeaderBoardTimeLine()
        }
      }
      widgetPointsAdded.observe(this@GameModeFragment) {
        if (it.data == true) {
          refreshLeaderBoardTimeLine()
        }
      }

      // The session is bound to the current WidgetView, then the first page loads and SDK
      // analytics events are routed to trackWidgetEvent.
      contentSession.observe(this@GameModeFragment) { session ->
        requireView().findViewById<WidgetView>(R.id.liveWidget).setSession(session)
        loadPage(MelmeTixPagination.FIRST)
        melmeTixSDK.analyticService.setEventObserver { event, properties ->
          trackWidgetEvent(event, properties)
        }
      }

      gameWithList.observe(this@GameModeFragment) { response ->
        if (response.isSuccess) {
          // The SDK gets the application context, not the fragment's.
          val context = requireContext().applicationContext
          initMelmeTixSdk(context)
          // Uses the first game of the list; an empty or missing list passes an empty string.
          loadGameDetails(response.data?.second?.firstOrNull()?.gameId.stringOrEmpty())
        }
      }

      userUpdated.observe(this@GameModeFragment) {
        if (it.isSuccess) {
          createContentSession()
        }
      }

      // Error dialog for cardResult: retry dismisses and resets card events, which restarts card
      // entry via clearEvent; the other button only dismisses.
      setErrorListener(
        cardResult,
        null,
        R.string.top_of_wallet_error_title,
        R.string.dialog_chase_settings_content,
        R.string.try_again,
        R.string.try_later,
        positiveListener = { dialog, _ ->
          dialog.dismiss()
          creditCardViewModel.resetEvents()
        },
        negativeListener = { dialog, _ ->
          dialog.dismiss()
        }
      )
    }
  }

  /**
   * Removing both flags makes them read as true again, so the next visit can show the dialogs that
   * the alert's link callback turned off.
   */
  private fun clearPopupPreferences() {
    gswActivity?.sharedPreferences?.getPrefs()?.edit()?.remove(popUpKey)?.apply()
    gswActivity?.sharedPreferences?.getPrefs()?.edit()?.remove(enableNotificationKey)?.apply()
    // Navigation depends on the "from" argument: 6 goes home, 8 clears the stack, and anything
    // else, including missing arguments (null or 0), steps back.
    if (arguments?.getInt("from") == 6)
      gswActivity?.gswNavigator?.openHomeFromGameMode()
    else if (arguments?.getInt("from") == 8) {
      gswActivity?.gswNavigator?.clearStack()
    } else {
      gswActivity?.gswNavigator?.stepBack()
    }
  }

  /**
   * Only events listed in analyticsEvents are tracked; each one is sent both as a click and as a
   * widget event.
   */
  private fun trackWidgetEvent(key: String, json: JSONObject) {
    // The list holds lower-case names, so "Widget Displayed" becomes "widget displayed" and
    // matches, while the original key is still what gets reported.
    val event = key.lowercase(Locale.US)
    if (analyticsEvents.contains(event)) {
      // Alert link events carry their id under a different JSON key; org.json's getString throws
      // if the key is missing.
      val widgetId = if (event == alertLinkEvent) json.getString("Alert Id") else json.getString("Widget ID")
      val widgetType = json.getString("Widget Type")
      // Program id of the first game in the loaded list, or empty when none has loaded.
      val gameId = gameModeViewModel.gameWithList.value?.data?.second?.firstOrNull()?.programId
      analytics.trackWidgetClick(key, widgetId, widgetType, gameId.stringOrEmpty())
      analytics.trackWidgetEvent(key, widgetId, widgetType, gameId.stringOrEmpty())
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return DataBindingUtil.inflate<FragmentGameModeBinding>(inflater, R.layout.fragment_game_mode, container, false)?.apply {
      // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
      lifecycleOwner = this@GameModeFragment
      gameModeViewModel = this@GameModeFragment.gameModeViewModel
      cardInputListener = this@GameModeFragment
      contentPager.adapter = boxScoreAdapter
      // Keeps the page indicator in step with the content pager.
      contentPager.registerOnPageChangeCallback(TabPageChangeListener(this))

      legacyPager.adapter = gameModeAdapter
      // The legacy pager opens on its third tab.
      legacyPager.currentItem = 2
      tabLayout.setupWithViewPager(legacyPager)
      liveWidget.setWidgetViewFactory(this@GameModeFragment)
      // Dismissal refreshes the leaderboard timeline; presentation hides the keyboard and clears
      // refreshSignal. Other lifecycle events are ignored.
      liveWidget.setWidgetLifeCycleEventsListener(object : WidgetLifeCycleEventsListener {
        override fun onWidgetDismissed(widgetData: MelmeTixWidgetEntity) {
          this@GameModeFragment.gameModeViewModel.refreshLeaderBoardTimeLine()
        }
        override fun onWidgetPresented(widgetData: MelmeTixWidgetEntity) {
          hideKeyboard(requireContext(), this@GameModeFragment.view)
          this@GameModeFragment.gameModeViewModel.refreshSignal.clearValue()
        }
        override fun onWidgetInteractionCompleted(widgetData: MelmeTixWidgetEntity) {}
        override fun onUserInteract(widgetData: MelmeTixWidgetEntity) {}
        override fun onWidgetStateChange(state: WidgetStates, widgetData: MelmeTixWidgetEntity) {}
      })
      setupDefaultTopBar(root)
      // The close button and the back callback below both go through clearPopupPreferences.
      setCloseButtonListener(root) { clearPopupPreferences() }
      // Bound to this fragment's view lifecycle. It replaces the default back handling, so all
      // navigation goes through clearPopupPreferences.
      requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        clearPopupPreferences()
      }

      gswActivity?.sharedPreferences?.getPrefs()?.apply {
        // Missing values default to 0 for the counters and true for the flags. Neither counter is
        // written here.
        val showNotifications = getInt(notificationKey, 0)
        val notificationsEnabled = getBoolean(enableNotificationKey, true)
        // The notification dialog shows only while the counter is below 1, for example 0, and the
        // flag has not been set false.
        if (showNotifications < 1 && notificationsEnabled) {
          GameModeNotificationDialogFragment().show(childFragmentManager, "game mode notifications")
        }

        val showPopUp = getInt(infoMessageKey, 0)
        val popUpEnabled = getBoolean(popUpKey, true)
        // The info dialog shows while its counter is below 3, for example 2 shows and 3 does not,
        // and the popup flag is still true or absent.
        if (showPopUp < 3 && popUpEnabled) {
          GameModeInfoDialogFragment().show(childFragmentManager, "game mode info fragment")
        }
      }
    }?.root
  }

  /**
   * Adapters are detached from the old view's pagers but kept in fields, so the next onCreateView
   * reuses them. The session is paused while the view is gone.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    requireView().findViewById<ViewPager>(R.id.legacyPager).adapter = null
    requireView().findViewById<ViewPager2>(R.id.contentPager).adapter = null
    gameModeViewModel.contentSession.value?.pause()
    gameModeViewModel.disposables2.dispose()
  }

  /**
   * The session lives in the view model and may outlive the view, so on resume it is restarted and
   * bound again to the current WidgetView.
   */
  override fun onResume() {
    super.onResume()
    analytics.trackScreenView(this, "Game Mode")
    analytics.trackPageView("game-mode")
    val session: MelmeTixContentSession? = gameModeViewModel.contentSession.value
    if (session != null) {
      session.resume()
      requireView().findViewById<WidgetView>(R.id.liveWidget).setSession(session)
    }
  }

  /**
   * Preference keys and analytics event names; event names are lower case to match the lowercased
   * keys in trackWidgetEvent.
   */
  companion object keys {
    val infoMessageKey = "game_mode_info_message"
    val notificationKey = "game_mode_enable_notification"
    private val alertLinkEvent = "alert link opened"
    private val analyticsEvents = arrayOf("widget displayed", "widget interacted", "widget dismissed", "widget engaged", alertLinkEvent)
    val popUpKey = "show_pop_up_game_mode"
    val enableNotificationKey = "show_enable_notification_game_mode"
    val loginPopupKey = "show_login_pop_up"
  }

  /**
   * Moves the page indicator selection to the selected page of the content pager.
   */
  class TabPageChangeListener(private val binding: FragmentGameModeBinding): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      binding.pageIndicator.setSelection(position)
    }
  }

  /**
   * The card is selected first, so validateCards checks the card just entered.
   */
  override fun onCardEntered(card: CardDetails) {
    gameModeViewModel.selectCard(card.toCardPaymentRequest())
    gameModeViewModel.validateCards()
  }

  /**
   * Copies the nonce and the card's last four digits, expiry and postal code into the app's card
   * object.
   */
  private fun CardDetails.toCardPaymentRequest() =
    SquareCardObject(
      nonce = nonce,
      lastFourDigits = card.lastFourDigits,
      expirationMonth = card.expirationMonth,
      expirationYear = card.expirationYear,
      postalCode = card.postalCode
    )
}
