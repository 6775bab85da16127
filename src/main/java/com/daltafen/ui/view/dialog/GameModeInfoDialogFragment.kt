/*
 * Shows a game mode info dialog that closes on any tap on its content. On every dismissal it bumps
 * a counter in shared preferences under GameModeFragment.keys.infoMessageKey. The preferences
 * wrapper is injected in onResume, after the dialog is already showing.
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
import app.databinding.BaseDataBinding
import com.daltafen.ui.view.fragment.GameModeFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import prefs.PrefsCache
import dagger.android.support.AndroidSupportInjection

class GameModeInfoDialogFragment : DialogFragment() {

    @Inject
    lateinit var sharedPreferences: PrefsCache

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
        // The click listener sits on the root view, so a tap anywhere on the layout dismisses the
        // dialog.
        return DataBindingUtil.inflate<BaseDataBinding>(
            inflater,
            R.layout.dialog_game_mode,
            container,
            false
        ).apply { root.setOnClickListener(this@GameModeInfoDialogFragment::onDismissClick) }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Counts how many times the info dialog has been shown.
        val count = sharedPreferences.getPrefs().getInt(GameModeFragment.keys.infoMessageKey, 0)
        sharedPreferences.getPrefs().edit {
            putInt(GameModeFragment.keys.infoMessageKey, count + 1).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // Injection runs after super.onResume and repeats on every resume.
        AndroidSupportInjection.inject(this)
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

}
