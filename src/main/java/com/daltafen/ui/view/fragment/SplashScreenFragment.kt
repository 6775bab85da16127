/*
 * Shows the splash animation and, once the activity-scoped subscription view model reports that
 * the splash is ready, routes the user a single time. Remote config picks the next step. If the
 * app is disabled, the kill screen opens. A raised minimum build leads to an immediate in-app
 * update check. A pending passwordless link opens the wait-for-link or sign-up screen. Otherwise
 * the carrier is cached and the Firebase user is checked. The splash view model's loading flag
 * makes sure routing runs once, and its splashResult success opens home after viewModel.start()
 * has run.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.GSWApplication
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.applyDarkSystemBars
import com.daltafen.ui.utils.getCarrierName
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.SplashScreenViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.AnimationLayoutBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import logging.Logger2
import prefs.PrefsCache
import io.reactivex.disposables.Disposable
import util.normalizeEmail
import app.viewmodel.SubscriptionViewModel

class SplashScreenFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var fireBaseAuth: FirebaseAuth

    @Inject lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject lateinit var sharedPreferences: PrefsCache

    @Inject lateinit var analytics: Analytics

    private var disposable: Disposable? = null

    /**
     * Both view models are scoped to the activity, so their state, including the loading guard,
     * outlives this fragment and is shared with the activity.
     */
    private val viewModel: SplashScreenViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SplashScreenViewModel::class.java)
    }

    private val activityViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SubscriptionViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that analytics and the factory are set before
        // onCreate uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (gswActivity)?.appendClassTrail(SplashScreenFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        analytics.startLoadAnimationTrace()

        // The fragment, not its view, is the lifecycle owner, so this observer lasts from onCreate
        // to onDestroy and gets the latest splashReady value as soon as it starts.
        activityViewModel.splashReady.observe(this, Observer { onSplashReady(it) })
    }

    private fun onSplashReady(splashReady: Boolean) {
        // The loading flag is set only after routing. A later true emission, or a recreated
        // fragment sharing the same view model, skips routing and does not add a second auth
        // observer.
        if (splashReady && !viewModel.loading.get()) {
            // The result observer is attached before routing, so the outcome of viewModel.start()
            // on the signed-in path can open home.
            observeAuthState()
            routeNextScreen()
            analytics.stopLoadAnimationTrace()

            viewModel.loading.set(true)
        }
    }

    private fun routeNextScreen() {
        val watchlistKey = sharedPreferences.getPrefs().getString("PASSWORDLESS_AUTH_LINK", null)

        val watchlistSignUp = normalizeEmail(sharedPreferences.getPrefs().getString(("PASSWORDLESS_EMAIL_ADDRESS"), ""))

        val watchLinkSignIn = sharedPreferences.getPrefs().getBoolean(("PASSWORDLESS_LOGIN_MODE"), false)

        val watchLinkJoin = sharedPreferences.getPrefs().getBoolean(("PASSWORDLESS_SIGNUP_MODE"), false)

        when {
            remoteConfig.getBoolean("app_enabled") -> {
                when {
                    // When the remote minimum build exceeds this constant, only the asynchronous
                    // update check runs. The link and user branches below are skipped entirely.
                    remoteConfig.getLong("oldest_allowed_build_version") > 1634362L -> {
                        (gswActivity)?.appUpdateManager?.appUpdateInfo?.addOnCompleteListener { info ->
                            onUpdateInfoResult(info)
                        }
                    }
                    // A stored link acts only when a mode flag is set. If both flags are true,
                    // sign-in is checked first and wins.
                    watchlistKey != null && (watchLinkJoin || watchLinkSignIn) -> {
                        val navArgument = Bundle()
                        navArgument.putString("PASSWORDLESS_AUTH_LINK", watchlistKey)
                        if (watchLinkSignIn) {
                            navArgument.putString("PASSWORDLESS_EMAIL", watchlistSignUp)
                            gswActivity?.gswNavigator?.openWaitForLink(navArgument)
                            Logger2.tag("AuthEmailStatus").info("Log In process detected.")
                        } else {
                            gswActivity?.gswNavigator?.openSignUp(navArgument)
                            Logger2.tag("AuthEmailStatus").info("Sign Up process detected.")
                        }

                        // Only the link is removed after navigating, so a relaunch does not replay
                        // it. The email and mode flags stay stored.
                        sharedPreferences.getPrefs().edit().remove("PASSWORDLESS_AUTH_LINK").apply()
                    }
                    else -> {
                        val carrier = getCarrierName(requireContext())
                        // The user check waits until the carrier save completes. The subscription
                        // is kept so that onDestroy can dispose it.
                        disposable = viewModel.userDataRepository.saveCarrierCache(carrier).subscribe(this::checkCurrentUser)
                    }
                }
            }
            else -> gswActivity?.gswNavigator?.openKillApplication()
        }
    }

    /**
     * Only a successful lookup that finds an available update allowing the IMMEDIATE type starts
     * the flow, with request code 1003 going to the activity. A failed task or any other
     * availability opens the kill screen.
     */
    private fun onUpdateInfoResult(info: Task<AppUpdateInfo>){
        if (info.isSuccessful) {
            val updateInfo = info.result
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                (gswActivity)?.appUpdateManager?.startUpdateFlowForResult(
                        updateInfo,
                        AppUpdateType.IMMEDIATE,
                        requireActivity(),
                        1003
                )
            } else {
                gswActivity?.gswNavigator?.openKillApplication()
            }
        } else {
            gswActivity?.gswNavigator?.openKillApplication()
        }
    }

    /**
     * A signed-in user starts the splash view model, whose result drives navigation through
     * onAuthResourceChanged, and the uid is set for analytics and Storyteller. With no user, the
     * welcome screen opens instead.
     */
    private fun checkCurrentUser(){
        val firebaseUser = fireBaseAuth.currentUser
        if(firebaseUser != null) {
            viewModel.start()
            analytics.firebaseAnalytics.setUserId(firebaseUser.uid)
            GSWApplication.initializeStoryteller(firebaseUser.uid)
        } else {
            gswActivity?.gswNavigator?.openInitialWelcome()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<AnimationLayoutBinding>(
                inflater,
                R.layout.fragment_splash_screen, container, false
        )

        // With no splash composition, none is set and the layout shows without animation.
        activityViewModel.splashComposition?.let {
            binding.animation.run {
                setComposition(it)
                playAnimation()
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disposable is non-null only when the carrier branch ran, so disposal is skipped on
        // the other paths.
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // These run on every resume, so returning to the splash logs the screen and page views
        // again.
        gswActivity?.applyDarkSystemBars()
        analytics.trackScreenView(this, "Splash screen")
        analytics.trackPageView("splash")
    }

    private fun observeAuthState(){
        // Error states go to the base error listener. Only SUCCESS navigates, and any other status
        // is ignored here.
        setErrorListener(viewModel.splashResult, viewModel)
        viewModel.splashResult.observe(
                this,
                Observer(::onAuthResourceChanged)
        )
    }

    private fun onAuthResourceChanged(resource: Resource<*>) {
        if (resource.status == ResourceState.SUCCESS) {
            gswActivity?.gswNavigator?.openSplashToHome()
        }
    }

    companion object {

    }
}
