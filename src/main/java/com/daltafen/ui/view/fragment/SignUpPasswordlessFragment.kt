/*
 * Collects an email address for passwordless sign-up, checks its format on every keystroke, and
 * passes it to the activity-wide CreateAccountViewModel for an availability check. Because that
 * view model outlives this fragment, onCreate first resets its loading and validity flags, then
 * observes shouldNavigateBack. A false value saves the address to preferences and opens seamless
 * login, a true value shows loading, and either value is then cleared. The layout binding receives
 * this fragment as its LoginState, which sends submit, back-image and footer taps here.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.applyLightSystemBars
import com.daltafen.ui.view.fragment.base.BaseFingerPrintFragment
import com.daltafen.ui.viewmodel.SplashScreenViewModel
import com.daltafen.ui.viewmodel.WelcomeViewModel
import com.belravel.nba.warriors.R
import net.ixrino.Connectable
import app.databinding.SplashBinding
import app.di5.ViewModelFactory
import app.ui.KeystoreCipher
import app.ui.isEmail
import dagger.android.support.AndroidSupportInjection
import app.ui.inject.LoginState
import io.reactivex.disposables.CompositeDisposable
import app.viewmodel.CreateAccountViewModel
import javax.inject.Inject

class SignUpPasswordlessFragment : BaseFingerPrintFragment(), LoginState {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appSettings: Connectable

    @Inject
    lateinit var networkMonitor: KeystoreCipher

    /**
     * Scoped to the activity, so the entered address and flags are shared with any other fragment
     * of the same activity that uses this view model.
     */
    private val passwordlessViewModel: CreateAccountViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CreateAccountViewModel::class.java)
    }

    private val splashScreenViewModel: SplashScreenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashScreenViewModel::class.java)
    }

    @Suppress("unused")
    private val welcomeViewModel: WelcomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel::class.java)
    }

    private val disposables = CompositeDisposable()

    /**
     * Never reassigned in this class, so openLoginFromSignUp always receives -1 from here.
     */
    private var sourceScreenId: Int = -1

    override fun onSubmit(email: String) {
        // The address is stored in the view model before the availability check is started, so it
        // is already in place when the check begins.
        passwordlessViewModel.phoneNumber.set(email)
        passwordlessViewModel.checkUserAvailable()
    }

    override fun onImageClick() {
        analytics.trackButtonClick("back")
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onFooterClick() {
        analytics.trackButtonClick("If you have an account. Login")
        gswActivity?.gswNavigator?.openLoginFromSignUp(sourceScreenId)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any
        // base-class lifecycle code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SignUpPasswordlessFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
        // Clears flags left over from an earlier visit, since the activity-scoped view model keeps
        // its values between fragment instances.
        passwordlessViewModel.isLoading.set(false)
        passwordlessViewModel.isFirstNameValid.set(false)
        passwordlessViewModel.shouldNavigateBack.observe(this) {
            it?.let {
                if (!it) {
                    passwordlessViewModel.isLoading.set(false)
                    // The address is persisted under this key before navigating away; a null
                    // editor or preferences object skips the write silently.
                    gswActivity?.sharedPreferences?.getPrefs()?.edit()
                        ?.putString("PASSWORDLESS_EMAIL_ADDRESS", passwordlessViewModel.phoneNumber.get())
                        ?.apply()
                    gswActivity?.gswNavigator?.openSeamlessLoginFromPasswordless()
                } else {
                    passwordlessViewModel.isLoading.set(true)
                }
                // Resetting to null stops the same decision from running again on redelivery; the
                // null is ignored by the it?.let above.
                passwordlessViewModel.shouldNavigateBack.postValue(null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DataBindingUtil.inflate<SplashBinding>(inflater, R.layout.sign_up_passwordless_fragment, container, false).apply {
        splashState = passwordlessViewModel
        splashViewModel = splashScreenViewModel
        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Recomputed from the whole current text on each change, so the flag always
                // reflects what is in the field now, including after deletions.
                passwordlessViewModel.isFirstNameValid.set(text.toString().isEmail())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        loginState = this@SignUpPasswordlessFragment
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed only when the fragment itself is destroyed, not when its view is torn down.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        gswActivity?.let {
            it.applyLightSystemBars()
        }
        analytics.trackScreenView(this, "Sign Up - E-mail & Password")
        analytics.trackPageView("sign-up")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This changes the activity window, so the pan behaviour stays in effect after this
        // fragment is left.
        gswActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
