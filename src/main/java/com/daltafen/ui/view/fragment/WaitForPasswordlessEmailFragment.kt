/*
 * Holds the user on a check-your-email screen during passwordless sign-in and finishes the login
 * once the link has been followed. onResume copies the email, password and auth link into the
 * activity-scoped LoginViewModel and, when the one-shot PASSWORDLESS_LOGIN_MODE preference is set,
 * starts the login. loginSuccessEvent then drives onLoginSuccess, which stores the encrypted
 * password and the email before calling fetchUser, and userLiveData drives onLoginStateChanged,
 * which picks the next screen. The message text carries two tappable phrases for re-entering or
 * resending, and openEmailApp opens a chooser of mail apps.
 */
package com.daltafen.ui.view.fragment

import dagger.android.support.AndroidSupportInjection
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.applyLightSystemBars
import com.daltafen.ui.utils.getLaunchIntents
import com.daltafen.ui.view.fragment.base.BaseFingerPrintFragment
import com.belravel.nba.warriors.R
import net.ixrino.Connectable
import app.data2.Resource
import app.databinding.ProgressButtonBinding
import app.di5.ViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import app.model.UserObject
import app.ui.KeystoreCipher
import app.ui.inject.ButtonModel
import app.ui.inject.TypefaceSpan
import app.viewmodel.CreateAccountViewModel
import app.viewmodel.LoginViewModel
import javax.inject.Inject

/**
 * Acts as the layout's ButtonModel: onCreateView binds this fragment as the item, so openEmailApp
 * is invoked from the layout rather than from code here.
 */
class WaitForPasswordlessEmailFragment : BaseFingerPrintFragment(), ButtonModel {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var connectable: Connectable

    @Inject
    lateinit var gswStoreUtils: KeystoreCipher

    /**
     * Both view models come from the activity's ViewModelProvider, so email, password and
     * userLiveData are shared with other fragments of the same activity; first access must happen
     * while attached, since requireActivity throws otherwise.
     */
    private val signUpViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CreateAccountViewModel::class.java]
    }

    private val logInViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
    }

    /**
     * Holds the credential-saving chain from onLoginSuccess; disposing it in onDestroy stops a
     * save still running when the fragment goes away.
     */
    private val disposables = CompositeDisposable()

    /**
     * On success the "from" argument picks the route: 4 opens the game mode screen with 6 and 5
     * clears the navigator stack. Any other value, including the 0 that getInt returns when the
     * argument is missing, falls to the user branch. A non-success resource does nothing.
     */
    private fun onLoginStateChanged(resource: Resource<out Any>) {
        when (resource.isSuccess) {
            true -> {
                if (arguments?.getInt("from") == 4) {
                    gswActivity?.gswNavigator?.openGameModeFragment(6)
                } else if (arguments?.getInt("from") == 5) {
                    gswActivity?.gswNavigator?.clearStack()
                } else {
                    // The data is cast to a nullable UserObject, and the route gets true only when
                    // tmEmailAddress is present, so a null user and a null address both give
                    // false.
                    val user = resource.data as UserObject?
                    if (user?.tmEmailAddress != null) {
                        gswActivity?.gswNavigator?.openTicketMasterFromWait(true)
                    } else {
                        gswActivity?.gswNavigator?.openTicketMasterFromWait(false)
                    }
                }
                // userLiveData lives at activity scope and would hand the last success to any new
                // observer; posting a reset stops this navigation from running again.
                logInViewModel.userLiveData.postValue(Resource.idle())
            }

            false -> {

            }
        }
    }

    /**
     * Marks sign_in_flow in preferences, then either saves credentials before fetching the user
     * or, when loading is not set, fetches at once.
     */
    private fun onLoginSuccess() {
        gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean("sign_in_flow", true)
            ?.apply()
        if (logInViewModel.loading.get()) {
            val email = logInViewModel.email.get()
            val password = logInViewModel.password.get()
            if (email != null && password != null) {
                // encrypt returns a pair whose second element is saved as the user key and whose
                // first is saved as the encrypted key; andThen runs user key, encrypted key, then
                // email cache strictly in that order.
                val pair = gswStoreUtils.encrypt("gsw_key_secure_enc", password, false)
                // A failure anywhere in the chain skips onCredentialsSaved but still calls
                // fetchUser(true), so login goes ahead without biometrics being turned on.
                disposables.add(
                    logInViewModel.userDataRepository.saveUserKey(pair.second).andThen(
                        logInViewModel.userDataRepository.saveEncryptedKey(pair.first)
                    ).andThen(logInViewModel.userDataRepository.saveEmailCache(email)).doOnComplete {
                        onCredentialsSaved()
                    }.subscribe({}, { logInViewModel.fetchUser(true) })
                )
            }
        } else {
            logInViewModel.fetchUser(true)
        }
    }

    /**
     * Reached only after all three saves complete; isBiometricEnabled is set before
     * fetchUser(true), so the flag is already on when the fetch starts.
     */
    private fun onCredentialsSaved(){
        isBiometricEnabled = true
        logInViewModel.fetchUser(true)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are filled before any later
        // lifecycle call reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(WaitForPasswordlessEmailFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
        // Observers use the fragment rather than its view as lifecycle owner, so they stay
        // registered across view recreation until onDestroy.
        logInViewModel.userLiveData.observe(this) {
            onLoginStateChanged(it)
        }
        logInViewModel.loginSuccessEvent.observe(this) {
            onLoginSuccess()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ProgressButtonBinding>(
            inflater, R.layout.wait_for_passwordless_email_fragment, container, false
        )
        binding.item = this
        binding.viewModel = signUpViewModel

        val checkYourEmailLabel = getString(R.string.check_your_email_label)
        val spannableString = SpannableString(checkYourEmailLabel)
        // Both phrases must appear verbatim in check_your_email_label, because indexOf returns -1
        // for a phrase it cannot find and that value becomes the start of the span.
        val tryAnotherEmailAddress = "try another email address"
        val sendEmailAgain = "send email link again."

        val tryAnotherEmailAddressPosition =
            checkYourEmailLabel.indexOf(tryAnotherEmailAddress)
        val sendEmailAgainPosition =
            checkYourEmailLabel.indexOf(sendEmailAgain)

        // Calling super keeps the default link colour while the underline is switched off; tapping
        // opens the passwordless sign-up screen.
        val tryAnotherEmailAddressSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                gswActivity?.gswNavigator?.openSignUpPasswordlessFromWait()
            }
        }

        val sendEmailAgainSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // When STARTED_SPLASH_SCREEN is set the user goes to the seamless login screen;
                // otherwise the navigator steps back to the previous screen.
                if (arguments?.getBoolean("STARTED_SPLASH_SCREEN", false) == true) {
                    gswActivity?.gswNavigator?.openSeamlessLoginFromWait()
                } else {
                    gswActivity?.gswNavigator?.stepBack()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            tryAnotherEmailAddressSpan,
            tryAnotherEmailAddressPosition,
            tryAnotherEmailAddressPosition + tryAnotherEmailAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            sendEmailAgainSpan,
            sendEmailAgainPosition,
            sendEmailAgainPosition + sendEmailAgain.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The typeface spans cover exactly the same ranges as the click spans, so only the two
        // tappable phrases render in the semi-bold font.
        spannableString.setSpan(
            TypefaceSpan(resources.getFont(R.font.inter_semi_bold)),
            tryAnotherEmailAddressPosition,
            tryAnotherEmailAddressPosition + tryAnotherEmailAddress.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TypefaceSpan(resources.getFont(R.font.inter_semi_bold)),
            sendEmailAgainPosition,
            sendEmailAgainPosition + sendEmailAgain.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.messageText.linksClickable = true
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // phrases would be styled but would not respond.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.setText(spannableString, TextView.BufferType.SPANNABLE)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        gswActivity?.applyLightSystemBars()

        // When a non-empty auth link was passed, the email comes from the
        // PASSWORDLESS_EMAIL_ADDRESS preference and the password from the PASSWORD_SIGN_UP
        // argument.
        if (arguments?.getString("PASSWORDLESS_AUTH_LINK", "") != "") {
            logInViewModel.email.set(
                gswActivity?.sharedPreferences?.getPrefs()?.getString(
                    "PASSWORDLESS_EMAIL_ADDRESS", ""
                )
            )
            logInViewModel.password.set(
                arguments?.getString(
                    "PASSWORD_SIGN_UP", ""
                )
            )
            logInViewModel.authLink.set(arguments?.getString("PASSWORDLESS_AUTH_LINK", ""))
            if (gswActivity?.sharedPreferences?.getPrefs()?.getBoolean(
                    "PASSWORDLESS_LOGIN_MODE", false
                ) == true
            ) {
                // The mode flag is cleared before onLoginClicked, so a later onResume with the
                // same arguments refills the fields but does not log in a second time; loginState
                // is then reset to idle.
                gswActivity?.sharedPreferences?.getPrefs()?.edit()
                    ?.putBoolean("PASSWORDLESS_LOGIN_MODE", false)?.apply()
                logInViewModel.onLoginClicked()
                logInViewModel.loginState.postValue(Resource.idle())
            }
        }
        analytics.trackScreenView(this, "Sign Up - E-mail & Password")
        analytics.trackPageView("sign-up")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gswActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A view receives key events only while it has focus, which is why it is made focusable in
        // touch mode and asks for focus here.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // On ACTION_DOWN the back key is consumed by returning true so nothing else handles it,
        // and the navigation runs once, on ACTION_UP. Other keys return false for both actions.
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) onBackKey(keyCode) else keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * A flow started from the splash screen leaves to the welcome screen with the same arguments
     * instead of stepping back. The result is true only for the back key.
     */
    private fun onBackKey(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (arguments?.getBoolean("STARTED_SPLASH_SCREEN", false) == true) {
                gswActivity?.gswNavigator?.openWelcomeFromWaitPasswordless(arguments)
            } else {
                gswActivity?.gswNavigator?.stepBack()
            }
        }

        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a chooser of apps declaring CATEGORY_APP_EMAIL and adds, as alternates, mailto
     * handlers from other packages. For example, email apps {A} and mailto handlers {A, B} give a
     * chooser showing A with B as an alternate. With no mailto handler at all, it opens a store
     * search for email apps instead.
     */
    override fun openEmailApp() {
        val emailIntent = Intent(Intent.ACTION_MAIN)
        emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)

        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))

        val emailInfos: List<ResolveInfo>
        val sendInfos: List<ResolveInfo>

        // The ResolveInfoFlags overload exists from API 33 on, and earlier releases take plain int
        // flags; both branches pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flag = PackageManager.ResolveInfoFlags.of(0L)
            emailInfos = requireContext().packageManager.queryIntentActivities(
                emailIntent, flag
            )
            sendInfos = requireContext().packageManager.queryIntentActivities(sendIntent, flag)
        } else {
            emailInfos = requireContext().packageManager.queryIntentActivities(
                emailIntent, 0
            )
            sendInfos = requireContext().packageManager.queryIntentActivities(sendIntent, 0)
        }

        // Keeps only package names, so the filter below compares apps rather than individual
        // activities.
        val emailList = emailInfos.map {
            it.activityInfo.packageName
        }

        if (sendInfos.isNotEmpty()) {
            val gm = Intent.createChooser(emailIntent, getString(R.string.open_email_app))
            val pm = requireContext().packageManager
            // Mail senders that are not already listed as email apps are offered as alternates
            val matches: MutableList<ResolveInfo> = ArrayList()
            for (next in sendInfos) {
                if (!emailList.contains(next.activityInfo.packageName)) {
                    matches.add(next)
                }
            }
            // EXTRA_ALTERNATE_INTENTS takes an array of Intents, so the filtered list is converted
            // with getLaunchIntents and toTypedArray.
            gm.putExtra(Intent.EXTRA_ALTERNATE_INTENTS, matches.getLaunchIntents(pm).toTypedArray())
            // The chosen mail app opens in its own task rather than on top of this app's back
            // stack.
            gm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(gm, null)
        } else {
            val intent =
                Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=email"))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app store is installed either, so there is nothing to open.
            }
        }
    }
}
