/*
 * Shows a game mode login prompt with two actions: the primary button hands off to the parent
 * fragment's login, and emailView only closes the dialog. Whichever way the dialog closes,
 * onDismiss writes false under GameModeFragment.keys.loginPopupKey. The preferences wrapper is
 * injected in onResume.
 */
package com.daltafen.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DialogLoginGameModeBindingBase
import app.ui.inject.CardInputListener
import com.daltafen.ui.view.fragment.GameModeFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import prefs.PrefsCache
import dagger.android.support.AndroidSupportInjection

/**
 * The host fragment's onLoginClicked opens the login; the dialog only calls it and closes.
 */
class GameModeLoginDialogFragment : DialogFragment() {

    @Inject
    lateinit var sharedPreferences: PrefsCache

    /**
     * The safe cast means a parent that is not a CardInputListener, or no parent at all, gets no
     * call, yet the dialog still closes. Closing runs onDismiss, so logging in also clears the
     * popup flag.
     */
    private fun onLogInButtonClick(view: View) {
        (parentFragment as? CardInputListener)?.onLoginClicked()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogLoginGameModeBindingBase>(
            inflater,
            R.layout.dialog_login_game_mode,
            container,
            false
        )

        binding.primaryButton.setOnClickListener(this@GameModeLoginDialogFragment::onLogInButtonClick)
        // emailView acts as the cancel control here and does nothing but dismiss.
        binding.emailView.setOnClickListener(this@GameModeLoginDialogFragment::onCancelClick)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The login popup is not shown again once dismissed.
        sharedPreferences.getPrefs().edit {
            // Written on every dismissal alike, whether from login, cancel or a back press.
            putBoolean(GameModeFragment.keys.loginPopupKey, false).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // Injection runs after super.onResume and repeats on every resume.
        AndroidSupportInjection.inject(this)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

}
