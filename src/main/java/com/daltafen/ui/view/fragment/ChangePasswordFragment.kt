/*
 * Runs the change-password screen, where the user enters the old password, a new password and a
 * confirmation. Each edit to the new password updates four rule indicators and recomputes whether
 * the form can be submitted. Saving only asks the view model to verify the old password, and the
 * answer arrives through resultState. On success, the new password is encrypted with the injected
 * KeystoreCipher, both parts are stored in order, and cancel() then leaves the screen. Injection
 * must happen before the lazily created view model is first touched.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.SignUpFormBinding
import app.di5.ViewModelFactory
import app.ui.KeystoreCipher
import app.ui.hasSpecialChar
import app.ui.inject.ChangePasswordHandler
import app.data3.stringOrEmpty
import app.viewmodel.ChangePasswordViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class ChangePasswordFragment : BaseTopBarFragment(), ChangePasswordHandler {

    /**
     * Built on first access from viewModelFactory, so it must not be read before onAttach has
     * injected the factory; onCreate is its first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ChangePasswordViewModel::class.java]
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the storage chain started after a successful change. It is cleared in onDestroy rather
     * than onDestroyView, so a save can still finish after the view is gone.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var gswStoreUtils: KeystoreCipher

    override fun save() {
        analytics.trackButtonClick("save")
        // The result is handled later by the observer in observeViewModel, not here.
        viewModel.verifyOldPassword()
    }

    override fun cancel() {
        analytics.trackButtonClick("cancel")
        // Also called after a successful save to leave the screen. The safe calls make this a
        // no-op when gswActivity or its navigator is null.
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so analytics, viewModelFactory and gswStoreUtils are set
        // before any lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ChangePasswordFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Observes with the fragment as lifecycle owner, so the observer is registered once per
        // fragment instance, not once per created view.
        observeViewModel()
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: SignUpFormBinding? =
            DataBindingUtil.inflate(inflater, R.layout.change_password_fragment, container, false)
        // If inflation gives no binding, no listeners are attached and onCreateView returns null.
        if (binding != null) {
            binding.signUpState = viewModel
            // Passes this fragment as the ChangePasswordHandler to the layout, next to the view
            // model.
            binding.signUpModel = this
            binding.lifecycleOwner = this

            binding.nameInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The old password is copied into the view model on every keystroke; no rules
                    // are checked for it.
                    viewModel.oldPassword.set(s.toString())
                }
            })

            binding.codeInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Stores the new password, then re-evaluates every rule on the full text of
                    // each change.
                    viewModel.newPassword.set(s.toString())

                    // Each rule has an image and a label. clearImage and hintText need at least 8
                    // characters; backImage and hintLabel need a lowercase letter; toggleImage and
                    // titleLabel need an uppercase letter; infoImage and infoText need a digit or
                    // a character passing hasSpecialChar.
                    binding.clearImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            if (s?.length!! < 8) {
                                R.drawable.ic_pwd_bad
                            } else {
                                R.drawable.ic_pwd_ok
                            },
                            null
                        )
                    )
                    binding.backImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            if (s.find { c -> c.isLowerCase() } != null) {
                                R.drawable.ic_pwd_ok
                            } else {
                                R.drawable.ic_pwd_bad
                            },
                            null
                        )
                    )
                    binding.toggleImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            if (s.find { c -> c.isUpperCase() } != null) {
                                R.drawable.ic_pwd_ok
                            } else {
                                R.drawable.ic_pwd_bad
                            },
                            null
                        )
                    )
                    binding.infoImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            if (s.find { c -> c.hasSpecialChar() || c.isDigit() } != null) {
                                R.drawable.ic_pwd_ok
                            } else {
                                R.drawable.ic_pwd_bad
                            },
                            null
                        )
                    )

                    // Each label uses the first color when its rule fails and the second when it
                    // passes, matching the image tests above.
                    binding.hintText.setTextColor(
                        Color.parseColor(
                            if (s.length < 8) "#C70000" else "#376E00"
                        )
                    )

                    binding.hintLabel.setTextColor(
                        Color.parseColor(
                            if (s.find { c -> c.isLowerCase() } == null) "#C70000" else "#376E00"
                        )
                    )

                    binding.titleLabel.setTextColor(
                        Color.parseColor(
                            if (s.find { c -> c.isUpperCase() } == null) "#C70000" else "#376E00"
                        )
                    )

                    binding.infoText.setTextColor(
                        Color.parseColor(
                            if (s.find { c -> c.hasSpecialChar() || c.isDigit() } == null) "#C70000" else "#376E00"
                        )
                    )

                    // Example: "Abcdefg1" has 8 characters, lowercase b–g, uppercase A and the
                    // digit 1, so this is true only if passwordInput also holds "Abcdefg1". For
                    // "abcdefg1" there is no uppercase letter, so it is false.
                    viewModel.submitting.set(
                        s.length >= 8 &&
                                s.find { c -> c.isLowerCase() } != null
                                && s.find { c -> c.isUpperCase() } != null
                                && s.find { c -> c.hasSpecialChar() || c.isDigit() } != null
                                && s.toString() == binding.passwordInput.text.toString()
                    )
                }
            })

            // The confirmation field applies the same rules with the two fields swapped, so
            // whichever field changed last decides submitting. It does not update the indicators,
            // and a null s leaves submitting unchanged.
            binding.passwordInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        viewModel.submitting.set(
                            s.length >= 8 &&
                                    s.find { c -> c.isLowerCase() } != null
                                    && s.find { c -> c.isUpperCase() } != null
                                    && s.find { c -> c.hasSpecialChar() || c.isDigit() } != null
                                    && s.toString() == binding.codeInput.text.toString()
                        )
                    }
                }
            })

        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Change Password")
        analytics.trackPageView("change-password")
        // Each resume resets both flags to false, whatever the state before the pause.
        viewModel.passwordVisible.set(false)
        viewModel.buttonEnabled.set(false)
    }

    private fun observeViewModel() {
        viewModel.resultState.observe(this) { result ->
            if (result.status == ResourceState.SUCCESS) {
                requireContext().applicationContext.showToast(
                    getString(R.string.toast_confirm_password)
                )

                // The new password, or an empty string if it is null, is encrypted into a pair.
                // The second element is stored as the encrypted key and the first as the user key.
                val encryptResult = gswStoreUtils.encrypt(
                    "gsw_key_secure_enc", viewModel.newPassword.get().stringOrEmpty(), false
                )

                // andThen stores the user key only after the encrypted key completes, and cancel()
                // runs only after both complete. The error callback is empty, so a failed save
                // does not navigate back.
                disposables.add(
                    viewModel.userDataRepository.saveEncryptedKey(encryptResult.second)
                        .andThen(viewModel.userDataRepository.saveUserKey(encryptResult.first))
                        .doOnComplete { cancel() }
                        .subscribe({}, {})
                )
            }

            if (result.status == ResourceState.ERROR) {

                // Errors are told apart by the exact text of the cause's message. A wrong old
                // password re-enables the button, keeps passwordVisible false and posts a toast
                // message.
                if (result.message?.cause?.message == "WrongPassword") {
                    viewModel.buttonEnabled.set(true)
                    viewModel.toastMessage.postValue("Wrong password.")
                    viewModel.passwordVisible.set(false)
                }

                // An update failure sets passwordVisible, posts an error message and disables the
                // button. An error with any other cause message changes nothing here.
                if (result.message?.cause?.message == "CannotUpdatePassword") {
                    viewModel.passwordVisible.set(true)
                    viewModel.errorMessage.postValue("Password could not be changed at this time.")
                    viewModel.buttonEnabled.set(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposes any storage chain still running, so its completion callback cannot call
        // cancel() on a destroyed fragment.
        disposables.clear()
        super.onDestroy()
    }
}
