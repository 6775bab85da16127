/*
 * Shows a password-entry screen that checks every keystroke against four rules: at least 8
 * characters, a lowercase letter, an uppercase letter, and a digit or special character. It marks
 * each rule's image and text, and sets signUpViewModel.isLastNameValid to whether all four rules
 * hold. On submit, the EXISTING_USER argument picks the path: true sends the password to
 * ChangePasswordViewModel.updatePassword, while false or missing arguments pass it to the sign-up
 * screen under PASSWORD_SIGN_UP. The update result comes back through resultState to
 * handleSignUpState. That method toggles the loading overlay and, on success, encrypts and saves
 * the new password before stepping back, holding the Rx work in disposables until onDestroy.
 */
package com.daltafen.ui.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.inject.LoginActions
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.applyLightSystemBars
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.fragment.base.BaseFingerPrintFragment
import com.daltafen.ui.viewmodel.SplashScreenViewModel
import com.belravel.nba.warriors.R
import net.ixrino.Connectable
import app.data2.Resource
import app.databinding.LoginScreenBindingBase
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.ui.KeystoreCipher
import app.ui.hasSpecialChar
import app.data3.stringOrEmpty
import app.viewmodel.ChangePasswordViewModel
import app.viewmodel.CreateAccountViewModel

class CreatePasswordFragment : BaseFingerPrintFragment(), LoginActions {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionStore: Connectable

    @Inject
    lateinit var gswStoreUtils:KeystoreCipher

    /**
     * This view model is scoped to the activity, so its flags are shared with other fragments of
     * that activity; the change-password and splash view models below are scoped to this fragment
     * alone.
     */
    private val signUpViewModel: CreateAccountViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CreateAccountViewModel::class.java)
    }

    private val changePasswordViewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
    }
    private val splashScreenViewModel: SplashScreenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashScreenViewModel::class.java)
    }

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var lastIndex = -1
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are already set when any
        // later lifecycle method reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(CreatePasswordFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
        // The flag starts false and stays false until the text watcher finds a password that meets
        // all four rules.
        signUpViewModel.isLastNameValid.set(false)
        // Setting idle before observing means the first value the observer receives is idle, which
        // only hides the loading view, rather than a success or error left from an earlier
        // attempt.
        changePasswordViewModel.resultState.value = Resource.idle()
        // The observer uses the fragment as owner rather than the view's lifecycle, so
        // handleSignUpState can run without a view; its view?.findViewById lookups then do
        // nothing.
        changePasswordViewModel.resultState.observe(this) {
            handleSignUpState(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding =
            DataBindingUtil.inflate<LoginScreenBindingBase>(
                inflater, R.layout.create_password_fragment, container, false
            ).apply {
                appConfig = signUpViewModel
                homeViewModel = changePasswordViewModel
                splashViewModel = splashScreenViewModel
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    @SuppressLint("ResourceType")
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                        val hasSpecial : (Char) -> Boolean = {it.hasSpecialChar()}
                        // Each image and text below re-evaluates its rule against the whole
                        // current text on every change, not just the inserted characters.
                        firstImage.setImageDrawable(ResourcesCompat.getDrawable(resources, if (s.length >= 8) R.drawable.ic_pwd_ok else R.drawable.ic_pwd_bad, null))
                        secondImage.setImageDrawable(ResourcesCompat.getDrawable(resources, if (s.firstOrNull { it.isLowerCase() } != null) R.drawable.ic_pwd_ok else R.drawable.ic_pwd_bad, null))
                        fourthImage.setImageDrawable(ResourcesCompat.getDrawable(resources, if (s.firstOrNull { it.isUpperCase() } != null) R.drawable.ic_pwd_ok else R.drawable.ic_pwd_bad, null))
                        // Note the pairing: thirdImage and thirdText show the digit-or-special
                        // rule, and fourthImage and fourthText show the uppercase rule.
                        thirdImage.setImageDrawable(ResourcesCompat.getDrawable(resources, if (s.firstOrNull { it -> hasSpecial(it) || it.isDigit() } != null) R.drawable.ic_pwd_ok else R.drawable.ic_pwd_bad, null))
                        firstText.setTextColor(Color.parseColor(if (s.length >= 8) "#376E00" else "#C70000"))
                        secondText.setTextColor(Color.parseColor(if (s.firstOrNull { it.isLowerCase() } != null) "#376E00" else "#C70000"))
                        fourthText.setTextColor(Color.parseColor(if (s.firstOrNull { it.isUpperCase() } != null) "#376E00" else "#C70000"))
                        thirdText.setTextColor(Color.parseColor(if (s.firstOrNull { it -> hasSpecial(it) || it.isDigit() } != null) "#376E00" else "#C70000"))
                        // Example: "Abcdefg1" has length 8, lowercase b, uppercase A and digit 1,
                        // so the flag is true; "abcdefgh" lacks an uppercase letter and a digit or
                        // special character, so it is false.
                        signUpViewModel.isLastNameValid.set(s.length >= 8 && s.firstOrNull { it.isLowerCase() } != null && s.firstOrNull { it.isUpperCase() } != null && s.firstOrNull { it -> hasSpecial(it) || it.isDigit()} != null)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                profileViewModel = this@CreatePasswordFragment
                // A missing arguments bundle or a missing key counts as false, which keeps
                // leftPanel visible and uses the sign-up button text.
                leftPanel.visibility = if (arguments?.getBoolean("EXISTING_USER", false) == true) View.GONE else View.VISIBLE
                continueButton.text = getString(if (arguments?.getBoolean("EXISTING_USER", false) == true) R.string.view_profile_save_button else R.string.sing_up_continue_button)
            }
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun handleSignUpState(resource: Resource<*>) {
        // The overlay shows only in LOADING; every other state, including idle, hides it.
        if (resource.status == ResourceState.LOADING) {
            view?.findViewById<View?>(R.id.loading_screen)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<View?>(R.id.loading_screen)?.visibility = View.GONE
        }
        if(resource.status == ResourceState.SUCCESS) {
            // The toast appears as soon as SUCCESS arrives, before the encrypted password has been
            // written.
            requireContext().applicationContext.showToast(getString(R.string.toast_confirm_password))
            // Store the encrypted new password, then leave the screen
            val passPair = gswStoreUtils.encrypt("gsw_key_secure_enc",
                changePasswordViewModel.newPassword.get().stringOrEmpty(),false)
            // andThen starts saveUserKey only after saveEncryptedKey completes; the screen is
            // left only once both writes finish.
            disposables.add(signUpViewModel.userDataRepository.saveEncryptedKey(passPair.second).andThen(signUpViewModel.userDataRepository.saveUserKey(passPair.first)).doOnComplete{
                 navigateBack()
            }.subscribe({}, {}))
        }
        if (resource.status == ResourceState.ERROR) {
            // Only an error whose cause message is exactly "CannotUpdatePassword" sets
            // passwordVisible; other errors change nothing beyond hiding the overlay.
            if (resource.message?.cause?.message == "CannotUpdatePassword") {
                changePasswordViewModel.passwordVisible.set(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        gswActivity?.applyLightSystemBars()
        analytics.trackScreenView(this, "Sign Up - E-mail & Password")
        analytics.trackPageView("sign-up")
        // Each resume sets isKeepSignedIn to false, which togglePasswordVisibility reads as the
        // hidden state, so the next tap always turns it to true.
        signUpViewModel.isFormEnabled.set(false)
        signUpViewModel.isKeepSignedIn.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gswActivity?.window?.let {
            // Panning shifts the window up when the keyboard opens instead of resizing the layout.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun submitPassword(password: String) {
        // With EXISTING_USER true, the password is stored in the view model first, because
        // updatePassword and the later success handler read it from newPassword.
        arguments?.apply {
            if(getBoolean("EXISTING_USER", false)) {
                changePasswordViewModel.newPassword.set(password)
                changePasswordViewModel.updatePassword()
            } else {
                gswActivity?.gswNavigator?.openSignUpFromCreatePassword(Bundle().apply {
                    putString("PASSWORD_SIGN_UP", password)
                })
            }
        } ?: run {
            // This branch covers a null arguments bundle and takes the same sign-up path as
            // EXISTING_USER false.
            gswActivity?.gswNavigator?.openSignUpFromCreatePassword(Bundle().apply {
                putString("PASSWORD_SIGN_UP", password)
            })
        }
    }
    private fun navigateBack() {
       onBack()
    }

    override fun onBack() {
        analytics.trackButtonClick("back")
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun openSeamlessLogin() {
        gswActivity?.gswNavigator?.openSeamlessLoginFromCreatePassword()
    }

    override fun togglePasswordVisibility() {
        // isKeepSignedIn works as the visibility flag here. True shows the plain text and the show
        // icon; false masks the input and shows the hide icon. Starting from false after onResume,
        // the first tap reveals the password.
        signUpViewModel.isKeepSignedIn.set(!signUpViewModel.isKeepSignedIn.get())
        requireView().findViewById<ImageView>(R.id.passwordVisibilityIcon).setImageDrawable(ResourcesCompat.getDrawable(resources, if (signUpViewModel.isKeepSignedIn.get()) R.drawable.ic_password_show else R.drawable.ic_password_hide,gswActivity?.theme))
        requireView().findViewById<EditText>(R.id.passwordInput).transformationMethod = if (signUpViewModel.isKeepSignedIn.get()) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    }
}
