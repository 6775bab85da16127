/*
 * Typing an address stores it and its validity in the activity-scoped LoginViewModel, which
 * decides whether the next button is enabled. The button hides any earlier error and asks the view
 * model to check the address, whose answer arrives through networkError. True clears that value
 * and opens the navigator's sign-up-from-login step with from; false shows the e-mail error.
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
import app.di5.ViewModelFactory
import app.ui.KeystoreCipher
import app.viewmodel.LoginViewModel
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import dagger.android.support.AndroidSupportInjection
import app.ui.isEmail
import javax.inject.Inject

/**
 * First sign-in step: the e-mail address. A known address goes on to the password step
 * (LogInPasswordFragment); an unknown one shows the error text.
 */
class LogInFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var storeUtils: KeystoreCipher

    @Inject
    lateinit var analytics: Analytics

    /**
     * The 'from' argument, 0 when absent; it is passed on to the navigator.
     */
    private var from = 0

    /**
     * Lazy, so it is first made after attach; requireActivity would throw before that.
     */
    private val viewModel: LoginViewModel by lazy {
        // Scoped to the activity, so the password step reads the same e-mail.
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(LogInFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        from = arguments?.getInt("from") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.log_in_email_fragment, container, false)
        setupDefaultTopBar(view)
        val errorText = view.requireViewById<TextView>(R.id.login_error_text)
        val nextButton = view.requireViewById<Button>(R.id.login_next_button)
        view.requireViewById<EditText>(R.id.login_email_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.email.set(s.toString())
                viewModel.emailValid.set(s.toString().isEmail())
                // The enabled rule lives in the view model; this line only mirrors it on each
                // change.
                nextButton.isEnabled = viewModel.loginButtonEnabled.get()
            }
        })
        // Sets the starting state, which the shared view model may already hold from an earlier
        // visit.
        nextButton.isEnabled = viewModel.loginButtonEnabled.get()
        nextButton.setOnClickListener {
            analytics.trackButtonClick("Login next")
            errorText.visibility = View.GONE
            viewModel.checkUserAvailability()
        }
        viewModel.networkError.observe(viewLifecycleOwner) { registered ->
            when (registered) {
                true -> {
                    // Reset to null before navigating, because a new view observing networkError
                    // gets the last value at once and would otherwise navigate again; null is then
                    // ignored below.
                    viewModel.networkError.value = null
                    gswActivity?.gswNavigator?.openSignUpFromLogin(from)
                }
                false -> {
                    errorText.setText(R.string.account_error_email)
                    errorText.visibility = View.VISIBLE
                }
                null -> Unit
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first.
        analytics.trackScreenView(this, "Log In")
    }
}
