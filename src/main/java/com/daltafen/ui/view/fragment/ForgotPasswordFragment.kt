/*
 * Lets a user ask for a password reset email and reacts to the outcome. Each edit of the input
 * field copies the text into viewModel.email and sets resetSent to whether it passes isEmail.
 * sendEmail, part of the navigator interface this fragment hands to the binding as loadingModel,
 * tracks the click and asks the view model to send. handleResetResult observes result: success
 * resets the activity-scoped LoginViewModel and opens the email-sent screen, while an error posts
 * a message chosen by exception type; both are skipped while a dialog is showing.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data2.Resource
import app.databinding.LoadingFormBinding
import app.di5.ViewModelFactory
import app.ui.inject.ForgotPasswordNavigator
import app.ui.isEmail
import app.viewmodel.LoginViewModel
import app.viewmodel.PasswordResetViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class ForgotPasswordFragment : BaseTopBarFragment(), ForgotPasswordNavigator {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to this fragment, so the email and reset state live only as long as this screen.
     */
    private val viewModel: PasswordResetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PasswordResetViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the fields reset in handleResetResult are the ones any other
     * fragment gets from the activity's LoginViewModel.
     */
    private val logInViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ForgotPasswordFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so results keep arriving as long as the fragment
        // itself lives.
        viewModel.result.observe(this,
                                 ::handleResetResult)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<LoadingFormBinding>(inflater,
                                                                  R.layout.fragment_forgot_password,
                                                                  container,
                                                                  false)
        binding.loadingState = viewModel
        binding.loadingModel = this
        binding.lifecycleOwner = this

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Both values are recomputed from the whole text on each change, so deleting
            // characters can turn resetSent back to false.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.email.set(s.toString())
                viewModel.resetSent.set(s.toString().isEmail())
            }
        })
        return binding.root
    }

    private fun handleResetResult(resource: Resource<Any>) {
        if (resource.status == ResourceState.SUCCESS) {
            if (!isDialogShowing()) {
                // Clears the failed-attempt count, remember-me flag and login state so the login
                // flow does not carry over the earlier attempt.
                logInViewModel.failedAttempts = 0
                logInViewModel.rememberMe.set(false)
                logInViewModel.loginState.postValue(Resource.idle())
                // The address passed on is the one last copied from the input field.
                gswActivity?.gswNavigator?.openForgotPasswordEmailSent(viewModel.email.get() as String)
            }
        }

        if (resource.status == ResourceState.ERROR) {
            if (!isDialogShowing()) {
                // The error is carried in resource.message; an unknown account, reported by
                // Firebase as FirebaseAuthInvalidUserException, gets its own text and any other
                // failure the generic one.
                if (resource.message is FirebaseAuthInvalidUserException) {
                    viewModel.message.postValue(
                            getString(R.string.reset_password_email_not_found)
                    )
                }
                else{
                    viewModel.message.postValue(
                            getString(R.string.email_sent_password_fail)
                    )
                }
            }
        }
    }

    /**
     * Tracks the click first, then starts the send; the outcome comes back through result to
     * handleResetResult.
     */
    override fun sendEmail() {
        analytics.trackButtonClick("send email")
        viewModel.sendResetEmail()
    }

    override fun onResume() {
        super.onResume()
        // Screen and page views are tracked on every resume, not just the first.
        analytics.trackScreenView(this,"Login - Forgot Password")
        analytics.trackPageView("reset-password")
    }

    override fun navigateBack() {
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
