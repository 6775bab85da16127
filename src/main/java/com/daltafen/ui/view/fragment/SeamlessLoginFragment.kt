/*
 * Runs the passwordless sign-up step that emails a sign-in link to an address saved earlier in
 * shared preferences. It shares an activity-scoped CreateAccountViewModel with the other sign-up
 * screens. The layout calls back through ClickActions. The send action moves the view model's
 * createAccountResult from idle to success or error. On success it sets the passwordless sign-up
 * flag and opens the waiting screen.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data2.Resource
import app.databinding.BaseResourceStateBinding
import app.di5.ViewModelFactory
import app.ui.KeystoreCipher
import app.ui.inject.ClickActions
import app.data3.stringOrEmpty
import app.viewmodel.CreateAccountViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.applyLightSystemBars
import com.daltafen.ui.view.fragment.base.BaseFingerPrintFragment
import com.belravel.nba.warriors.R
import io.reactivex.disposables.CompositeDisposable
import net.ixrino.Connectable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Suppress("UseExpressionBody")
class SeamlessLoginFragment : BaseFingerPrintFragment(), ClickActions {

    @Inject
    lateinit var loginHelper: Connectable

    @Inject
    lateinit var formHelper: KeystoreCipher

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity so the result state and authenticator are the same instance the other
     * sign-up screens use.
     */
    private val viewModel: CreateAccountViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CreateAccountViewModel::class.java)
    }

    /**
     * Cleared in onDestroy so nothing held here outlives the fragment.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SeamlessLoginFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
    }

    @Suppress("RemoveExplicitTypeArguments")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<BaseResourceStateBinding>(inflater, R.layout.seamless_login_fragment, container, false)
        binding.viewModel = viewModel
        binding.actions = this
        return binding.root
    }

    override fun onBackClick() {
        analytics.trackButtonClick("back")
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }


    override fun onResume() {
        super.onResume()

        // Reapplied on each resume because the system bar style belongs to the activity and may
        // have been changed by another screen.
        gswActivity?.applyLightSystemBars()

        analytics.trackScreenView(this, "Sign Up - E-mail & Password")
        analytics.trackPageView("sign-up")

        // Re-enables the form on every return to this screen, whatever state a previous attempt
        // left it in.
        viewModel.isFormEnabled.set(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With adjust-pan, the soft keyboard pans the window instead of resizing it.
        gswActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }


    override fun onSendEmailClick() {

        // Resets the result to idle before the request, so the layout does not show a previous
        // success or error while this one runs.
        viewModel.createAccountResult.postValue(Resource.idle())

        // Reads the address saved under PASSWORDLESS_EMAIL_ADDRESS; if preferences or the key are
        // missing, an empty string is sent.
        val emailAddress = gswActivity?.sharedPreferences?.getPrefs()?.getString("PASSWORDLESS_EMAIL_ADDRESS", "").stringOrEmpty()

        // postValue can be called from any thread, which lets the callback report its result no
        // matter which thread it runs on.
        viewModel.authenticator.sendSignInLink(emailAddress) { isAvailable ->
            if (isAvailable) {
                viewModel.createAccountResult.postValue(Resource.success(null))
                // The flag is written before navigating, so the waiting screen and later steps can
                // see that sign-up is in passwordless mode.
                gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean("PASSWORDLESS_SIGNUP_MODE", true)?.apply()
                gswActivity?.gswNavigator?.openSeamlessWait()
            } else {
                viewModel.createAccountResult.postValue(Resource.error(null))
            }
        }
    }

    override fun onSignUpClick() {
        gswActivity?.gswNavigator?.openSeamlessCreatePassword()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
