/*
 * Hosts the app's navigation and shell services in one activity: onCreate injects it and sets up
 * the data binding, and its lazily built view models feed the header, tab bar and splash routing.
 * Incoming intents go either to the navigation graph as deep links or to handlePushIntent, which
 * picks one action from the extras. Ticket sign-in runs through a result launcher that opens the
 * tickets screen afterwards. The audio stream is a bound MediaService whose binder, title and icon
 * the activity keeps for its playback callback and notification. Screens record their names and
 * actions in a bounded trail that is also logged.
 */
package com.daltafen.ui.view

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GameLayoutBinding
import app.di5.ViewModelFactory
import app.ui.inject.MediaController
import app.viewmodel.FragmentNavigationViewModel
import app.viewmodel.SubscriptionViewModel
import app.viewmodel.TicketMasterViewModel
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.service.MediaService
import com.daltafen.ui.utils.hasLocationPermission
import com.daltafen.ui.utils.isLoggedIn
import com.daltafen.ui.view.dialog.VideoDialogFragment
import com.daltafen.ui.viewmodel.HomeViewModel
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.auth.FirebaseAuth
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import logging.Logger2
import navigation.HomeNavigator
import prefs.PrefsCache
import javax.inject.Inject

/**
 * The app's one main activity: it hosts the gsw_navigation graph in home_nav_host (which starts at
 * the splash screen), the header and tab bar, the utility tray's listen panel, the ticket sign-in
 * and purchase hand-offs and the audio stream. Push notifications open it with the action
 * OPEN_GSW_ACTIVITY and their payload in the extras; deep links reach the graph through the
 * intent's data.
 */
class GSWActivity : AppCompatActivity(), HasAndroidInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate and returned by androidInjector(), so
     * fragments of this activity are injected from it.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var gswNavigator: HomeNavigator

    @Inject
    lateinit var sharedPreferences: PrefsCache

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onCreate; reading it earlier throws.
     */
    lateinit var appUpdateManager: AppUpdateManager

    val navigator: HomeNavigator
        get() = gswNavigator

    private lateinit var binding: GameLayoutBinding

    /**
     * Lazy because viewModelFactory is only injected in onCreate; ViewModelProvider returns the
     * same instance for this activity on every call and across recreation.
     */
    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel::class.java)
    }

    private val navigationViewModel: FragmentNavigationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FragmentNavigationViewModel::class.java)
    }

    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    /**
     * Handed to the layout in onCreate as its click target, so it must exist before the binding is
     * set up.
     */
    val headerData = HeaderData()

    /** The last screens and actions, newest last, written to the log with each entry. */
    private val trail = ArrayDeque<String>()

    /**
     * Setting the flag also applies it: true fixes the activity to portrait, and false hands the
     * orientation back to the system and sensor.
     */
    var orientationLocked: Boolean = false
        set(value) {
            field = value
            requestedOrientation = if (value) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

    /**
     * Non-null only while the stream service is connected; it is cleared on disconnect and before
     * each rebind.
     */
    var mediaBinder: MediaService.LocalBinder? = null
        private set

    /**
     * Whether bindService has been called and not yet undone, so unbindService is only called for
     * a live binding.
     */
    private var mediaBound = false

    private var mediaPlaybackListener: MediaController? = null
    private var mediaTitle: String? = null
    private var mediaIcon: Bitmap? = null

    private val mediaConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as? MediaService.LocalBinder ?: return
            mediaBinder = binder
            // A listener set before the connection arrived is applied here, so
            // setMediaPlaybackListener and startMediaSession may be called in either order.
            mediaPlaybackListener?.let { binder.getService().setCallback(it) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            mediaBinder = null
        }
    }

    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started. When the sign-in screen returns, the tickets open only if either account type is
     * now signed in; a cancelled sign-in does nothing.
     */
    private val ticketsLogin =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isHostAuthenticated() || isArchticsAuthenticated()) {
                reportTicketsLogin()
                showTicketsFragment()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that injected fields are ready for the
        // fragments it restores.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        appendClassTrail(GSWActivity::class.simpleName)
        appUpdateManager = AppUpdateManagerFactory.create(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gsw)
        binding.lifecycleOwner = this
        binding.setGameState(headerData)
        binding.setGameViewModel(subscriptionViewModel)
        binding.setGameStatsViewModel(navigationViewModel)

        // Keeps the selected tab in step with every navigation, including back presses and deep
        // links.
        navController().addOnDestinationChangedListener { _, destination, _ ->
            navigationViewModel.selectedPage.value = destination.id
        }

        // A recreation skips the push payload, the ticketing setup and the sign-in link, which the
        // first creation already handled.
        if (savedInstanceState == null) {
            handlePushIntent(intent)
            setUpTicketing()
            // The sign-in link that AuthManager.sendSignInLink mails opens the app: the splash
            // screen finishes the passwordless sign-up or log-in with it.
            intent?.dataString?.takeIf { FirebaseAuth.getInstance().isSignInWithEmailLink(it) }?.let {
                sharedPreferences.getPrefs().edit().putString("PASSWORDLESS_AUTH_LINK", it).apply()
            }
        }
        // No start animation is shipped, so the splash screen may route at once.
        subscriptionViewModel.splashReady.value = true
    }

    /**
     * setIntent makes later reads of intent return this one; a link the graph can handle is
     * navigated to, and anything else is tried as a push payload.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!navController().handleDeepLink(intent)) handlePushIntent(intent)
    }

    override fun onDestroy() {
        // Unbinds only a binding that was made, since unbinding a connection that is not
        // registered throws.
        if (mediaBound) unbindService(mediaConnection)
        super.onDestroy()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Throws if home_nav_host is missing from the layout or is not a NavHostFragment.
     */
    private fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController

    /**
     * The payload of a push notification (see GSWFirebaseMessagingService): an article, a video,
     * an outside link, game mode, or a beacon's subscription.
     */
    private fun handlePushIntent(intent: Intent?) {
        // Without extras nothing happens. Only the first matching case runs, in this order:
        // article, video, beacon subscription, outside url, game mode; extras holding both
        // articleId and url open only the article.
        val extras = intent?.extras ?: return
        val beaconId = extras.getString("beaconId")
        when {
            !extras.getString("articleId").isNullOrEmpty() ->
                gswNavigator.openArticleDetails(extras.getString("articleId")!!)
            !extras.getString("mediaUrl").isNullOrEmpty() ->
                VideoDialogFragment.newInstance(
                    false,
                    extras.getString("mediaUrl")!!,
                    extras.getString("mediaTitle").orEmpty(),
                    "",
                    "",
                    extras.getString("shareUrl").orEmpty(),
                    "",
                    ""
                ).show(supportFragmentManager, VideoDialogFragment::class.simpleName)
            !beaconId.isNullOrEmpty() ->
                subscriptionViewModel.sendSubscription(
                    beaconId,
                    extras.getString("subscription").orEmpty(),
                    extras.getString("key").orEmpty()
                )
            !extras.getString("url").isNullOrEmpty() ->
                gswNavigator.openDeepLink(extras.getString("url")!!)
            extras.containsKey("game-mode") -> gswNavigator.openGameModeFragment()
        }
    }

    // region Trail

    fun appendActionTrail(action: String) = appendTrail(action)

    /**
     * Class entries carry the cl: prefix; a null name gives just the prefix.
     */
    fun appendClassTrail(className: String?) = appendTrail("cl:${className.orEmpty()}")

    /**
     * Keeps at most TRAIL_SIZE entries: with 30 stored, adding one first drops the oldest. The
     * lock lets callers on any thread append, and logging happens outside it.
     */
    private fun appendTrail(entry: String) {
        synchronized(trail) {
            if (trail.size == TRAIL_SIZE) trail.removeFirst()
            trail.addLast(entry)
        }
        Logger2.tag("Trail").d(entry)
    }

    // endregion

    // region Shell

    fun isActivityReady(): Boolean =
        !isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun setNavVisible(visible: Boolean) {
        subscriptionViewModel.visibility.set(visible)
    }

    /**
     * The JVM name avoids a clash with the setter generated for orientationLocked, which has the
     * same signature; Java callers use lockOrientation.
     */
    @JvmName("lockOrientation")
    fun setOrientationLocked(locked: Boolean) {
        orientationLocked = locked
    }

    fun refreshHome() {
        homeViewModel.start()
    }

    /** The utility tray's listen panel. */
    fun showWatchAndListen() {
        findViewById<View>(R.id.listenFrameLayout)?.visibility = View.VISIBLE
    }

    fun resetBottomSheet() {
        findViewById<View>(R.id.listenFrameLayout)?.visibility = View.GONE
    }

    fun showTermsDialog(title: Int, message: Int, confirmLabel: Int) =
        showTitledDialog(title, message, confirmLabel)

    fun showTitledDialog(title: Int, message: Int, confirmLabel: Int) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirmLabel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun shareLink(url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // A chooser with no title, so the user picks the app that receives the plain-text link
        // each time.
        startActivity(Intent.createChooser(send, null))
    }

    /** No link-shortening service is configured, so the link is shared as it is. */
    fun createShortShareLink(url: String) = shareLink(url)

    // endregion

    // region Location and Bluetooth

    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_LOCATION
        )
    }

    fun requestBluetoothPermission() {
        // From Android 12 Bluetooth needs runtime permissions; earlier versions instead ask the
        // user to switch Bluetooth on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN),
                REQUEST_BLUETOOTH
            )
        } else {
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    /** Sends the last known location to the alerts that depend on where the fan is. */
    @Suppress("MissingPermission")
    fun refreshLocationAlerts() {
        // Without a location permission nothing is sent. The last known location can be null when
        // the device has none, and it is passed on as it is.
        if (!hasLocationPermission()) return
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { homeViewModel.onLocationReceived(it) }
    }

    // endregion

    // region Tickets

    /** Sets up the ticketing SDK once its authentication has its settings from the SDK's keys service. */
    private fun setUpTicketing() {
        // The tickets client is only built and set in the callback, after the authentication has
        // been built.
        TMAuthentication.Builder()
            .setApiKey(TICKETS_API_KEY)
            .setClientName(getString(R.string.app_name))
            .buildAsync(this) { authentication ->
                TicketsSDKSingleton.setTicketsSdkClient(
                    TicketsSDKClient.Builder().authenticationSDKClient(authentication).build(this)
                )
            }
    }

    /**
     * Hands the new ticket-account session to the ticket screens' view model, as PurchaseActivity
     * does after a checkout: an Archtics token is uploaded to the user's account.
     */
    private fun reportTicketsLogin() {
        // When both account types are signed in, the Archtics one is used.
        val archtics = isArchticsAuthenticated()
        TicketsSDKSingleton.getTMAuthentication()?.launchTokenForActivity(
            if (archtics) AuthSource.ARCHTICS else AuthSource.HOST, this
        ) { token ->
            ViewModelProvider(this, viewModelFactory)[TicketMasterViewModel::class.java].onLoginSuccessful(
                if (archtics) TMLoginApi.BackendName.ARCHTICS else TMLoginApi.BackendName.HOST, token
            )
        }
    }

    fun isHostAuthenticated(): Boolean = TicketsSDKSingleton.isLoggedIn(AuthSource.HOST)

    fun isArchticsAuthenticated(): Boolean = TicketsSDKSingleton.isLoggedIn(AuthSource.ARCHTICS)

    fun logInToTicketing() {
        // A null login intent launches nothing.
        TicketsSDKSingleton.getLoginIntent(this)?.let { ticketsLogin.launch(it) }
    }

    /** Opens the tickets when a ticket account is signed in, otherwise its sign-in first. */
    fun ensureTicketsLogin() {
        if (isHostAuthenticated() || isArchticsAuthenticated()) showTicketsFragment()
        else logInToTicketing()
    }

    /** Brands the ticketing screens: the team's colours for its own account, the SDK's defaults for another team's. */
    fun configurePresenceSdk(isDefaultTeam: Boolean) {
        // A null colour leaves each of the three branding colours to the SDK.
        val color = if (isDefaultTeam) getColor(R.color.gswPrimaryColor) else null
        TicketsSDKSingleton.setBrandingColors(this, color, color, color)
    }

    fun showTicketsFragment() {
        gswNavigator.openMyTicketsFromNavBar()
    }

    fun openPurchase(eventId: String) {
        startActivity(Intent(this, PurchaseActivity::class.java).putExtra("event_id", eventId))
    }

    fun jumpToEvent(eventId: String?) {
        // Null or empty ids are ignored.
        if (eventId.isNullOrEmpty()) return
        TicketsSDKSingleton.jumpToOrderOrEvent(this, eventId)
    }

    // endregion

    // region Media

    fun setMediaPlaybackListener(listener: MediaController) {
        // Stored as well, so a service that connects later still gets it in onServiceConnected.
        mediaPlaybackListener = listener
        mediaBinder?.getService()?.setCallback(listener)
    }

    /** Binds the stream service to the given url; playback starts from the listen panel. */
    fun startMediaSession(title: String, url: String, icon: Bitmap) {
        // Kept for the notification, which shows this title and icon.
        mediaTitle = title
        mediaIcon = icon
        // A second session drops the old binding first; mediaBinder stays null until the new
        // service connects.
        if (mediaBound) {
            unbindService(mediaConnection)
            mediaBinder = null
        }
        // Marked before binding, so onDestroy unbinds even if the service never connects.
        mediaBound = true
        bindService(
            Intent(this, MediaService::class.java).putExtra("stream url", url),
            mediaConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun showMediaNotification(isPlaying: Boolean) {
        val manager = NotificationManagerCompat.from(this)
        // When playback stops, the notification is removed and nothing new is posted.
        if (!isPlaying) {
            manager.cancel(MEDIA_NOTIFICATION_ID)
            return
        }
        // From Android 8 a notification needs a channel, created here before each post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(MEDIA_CHANNEL, MEDIA_CHANNEL, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // With notifications switched off for the app, nothing is posted.
        if (!manager.areNotificationsEnabled()) return
        val notification = NotificationCompat.Builder(this, MEDIA_CHANNEL)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(mediaTitle)
            .setLargeIcon(mediaIcon)
            .setOngoing(true)
            .build()
        // Posting can throw SecurityException when the notification permission is missing; the
        // exception is logged and playback goes on.
        try {
            manager.notify(MEDIA_NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            Logger2.tag("Media").logException(e)
        }
    }

    // endregion

    /** The tab bar's and header's click target. */
    inner class HeaderData {
        fun onHomeClick() = gswNavigator.openHomeFromNavBar()

        /**
         * Tapping the already selected home tab calls homeViewModel.start again.
         */
        fun onHomeReselected() = refreshHome()

        fun onTeamSpaceClick() = gswNavigator.openTeamSpaceFromNavBar()

        fun onTicketsClick() = gswNavigator.openMyTicketsFromNavBar()

        fun onEventSpaceClick() = gswNavigator.openEventsFromNavBar()

        fun onArenaClick() = gswNavigator.openArenaFromNavBar()
    }

    companion object {
        private const val TRAIL_SIZE = 30
        private const val TICKETS_API_KEY = "YOUR_TICKETMASTER_API_KEY"
        /**
         * Request codes for the two permission requests, distinct so that their results can be
         * told apart.
         */
        private const val REQUEST_LOCATION = 1001
        private const val REQUEST_BLUETOOTH = 1002
        private const val MEDIA_CHANNEL = "Media"
        private const val MEDIA_NOTIFICATION_ID = 2001
    }
}
