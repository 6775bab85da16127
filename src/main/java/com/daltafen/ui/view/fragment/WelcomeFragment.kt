/*
 * Runs the welcome screen. On creation it starts the welcome view model, then reacts to two of its
 * events: the navigate event starts the splash-screen view model, and the signed-in event saves a
 * sign-in-flow flag. The splash result is observed twice. One observer opens country selection on
 * success; the other is the base class's error listener, whose retry restarts the splash view
 * model. Both view models come from the injected factory, so injection in onAttach must run before
 * onCreate first reads them.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.applyDarkSystemBars
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.SplashScreenViewModel
import com.daltafen.ui.viewmodel.WelcomeViewModel
import com.belravel.nba.warriors.R
import net.ixrino.Connectable
import app.data2.Resource
import app.databinding.WelcomeFragmentBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WelcomeFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var internetChecker: Connectable

    /**
     * Created on first access through the injected factory and scoped to this fragment; reading it
     * before onAttach fails because the lateinit factory is still unset.
     */
    private val welcomeViewModel: WelcomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel::class.java)
    }

    private val splashScreenViewModel: SplashScreenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashScreenViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(WelcomeFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        with(welcomeViewModel) {
            start()

            navigateEvent.observe(this@WelcomeFragment) { v -> startSplashScreen(v) }
            signedInEvent.observe(this@WelcomeFragment) { v -> saveSignInFlow(v) }
        }

        with(splashScreenViewModel) {
            splashResult.observe(this@WelcomeFragment) { a -> onLoadSuccess(a) }
        }

        // No view model is passed here, so the default retry listener does nothing. The splash
        // listener on the next line does restart its view model on retry.
        setErrorListener(welcomeViewModel.loadingState)
        setErrorListener(splashScreenViewModel.splashResult, splashScreenViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WelcomeFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.welcome_fragment,
            container, false
        )

        // Setting the lifecycle owner lets LiveData bound in the layout update the views. The
        // fragment and view model are exposed as layout variables.
        binding.lifecycleOwner = this
        binding.setFragment(this)
        binding.setViewModel(welcomeViewModel)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        gswActivity?.applyDarkSystemBars()

        // Runs on every resume, so coming back to this screen logs another view.
        analytics.trackScreenView(this, "Welcome Screen")
        analytics.trackPageView("welcome")
    }

    fun onSignUpClicked() {
        analytics.trackButtonClick("Sign Up")

        gswActivity?.gswNavigator?.openSignUpPasswordlessFromWelcome()
    }

    fun onContinueClicked() {
        // When offline, no sign-in is attempted and a no-connection dialog is shown instead.
        if (internetChecker.isConnected()) {
            welcomeViewModel.signIn()
        } else gswActivity?.gswNavigator?.showGenericDialogue(
                R.string.exception_message_no_connection,
                R.string.exception_message_no_connection_details
            )
    }

    private fun startSplashScreen(v: Void?) {
        splashScreenViewModel.start()
    }

    private fun saveSignInFlow(v: Void?) {
        // Written with apply, so the save is asynchronous; nothing is written if the activity or
        // its preferences are unavailable.
        gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean("sign_in_flow", true)?.apply()
    }

    private fun onLoadSuccess(a: Resource<Any?>) {
        // Loading and error states are ignored here; errors reach the dialog set up in onCreate.
        if(a.status == ResourceState.SUCCESS) gswActivity?.gswNavigator?.openSelectCountryFromWelcome()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
