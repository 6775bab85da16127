/*
 * Shows the e-mail held by the activity-scoped LoginViewModel, stores the typed password and its
 * validity, and on the button asks the view model to sign in. Failures arrive as ERROR on
 * loginState and choose an error text by the view model's failed-attempt count. Success arrives on
 * loginSuccessEvent and calls onLoggedIn, which resets the count and the state and then navigates
 * by from.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.data2.Resource
import app.di5.ViewModelFactory
import app.ui.KeystoreCipher
import app.viewmodel.LoginViewModel
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Second sign-in step: the password for the e-mail entered on LogInFragment. Success leads where
 * the sign-in started from (game mode, the food flow's home) or to the ticket-account question.
 */
class LogInPasswordFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var gswStoreUtils: KeystoreCipher

    @Inject
    lateinit var analytics: Analytics

    /**
     * The 'from' argument, 0 when absent; onLoggedIn routes by it.
     */
    private var from = 0

    /**
     * The same activity-scoped instance as LogInFragment's, so email holds the address entered
     * there.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(LogInPasswordFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        from = arguments?.getInt("from") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.log_in_password_fragment, container, false)
        setupDefaultTopBar(view)
        val errorText = view.requireViewById<TextView>(R.id.login_error_text)
        // Read once when the view is made; a later change of email is not shown.
        view.requireViewById<TextView>(R.id.login_email_text).text = viewModel.email.get()
        view.requireViewById<EditText>(R.id.login_password_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.password.set(s.toString())
                // Any non-empty password counts as valid here.
                viewModel.passwordValid.set(!s.isNullOrEmpty())
            }
        })
        view.requireViewById<Button>(R.id.login_button).setOnClickListener {
            // Clears the previous error before each attempt.
            errorText.visibility = View.GONE
            viewModel.onLoginClicked()
        }
        view.requireViewById<View>(R.id.login_forgot_password).setOnClickListener {
            analytics.trackButtonClick("Forgot password")
            gswActivity?.gswNavigator?.openForgotPassword()
        }
        // loginState also reports the e-mail step's check, so only the sign-in's own event moves on.
        viewModel.loginSuccessEvent.observe(viewLifecycleOwner) { _: Void? -> onLoggedIn() }
        viewModel.loginState.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                ResourceState.ERROR -> {
                    errorText.setText(
                        when (viewModel.failedAttempts) {
                            1 -> R.string.login_error_message_first
                            2 -> R.string.login_error_message_second
                            else -> R.string.login_error_message_third
                        }
                    )
                    errorText.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
        return view
    }

    private fun onLoggedIn() {
        // Reset so that the next sign-in counts failures from zero.
        viewModel.failedAttempts = 0
        // Posted rather than set, so the idle state reaches observers on the main thread after
        // this callback, and a new view does not see an old ERROR.
        viewModel.loginState.postValue(Resource.idle())
        // 4 opens game mode with 6, 5 clears the back stack, and every other value, 0 included,
        // opens the ticket-account question.
        when (from) {
            4 -> gswActivity?.gswNavigator?.openGameModeFragment(6)
            5 -> gswActivity?.gswNavigator?.clearStack()
            else -> gswActivity?.gswNavigator?.openTicketMasterFromLoginPassword(false)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Log In Password")
    }
}
