/*
 * Builds an alert dialog from navigation arguments, using displayString as the title and
 * displayStringSub as the message, with a single okay button that only dismisses it.
 */
package com.daltafen.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.storyteller.callbacks.GenericDisplayDialogArgs
import com.belravel.nba.warriors.R

class GenericDisplayDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        with(builder) {
            setTitle(this@GenericDisplayDialog.args.displayString)
            setMessage(this@GenericDisplayDialog.args.displayStringSub)
            // The click handler is bound by method reference, so its parameters must keep the
            // DialogInterface.OnClickListener shape.
            setPositiveButton(R.string.button_okay, ::onOkClicked)
        }
        return builder.create()
    }

    /**
     * The arguments are resolved from the fragment's arguments bundle on first access, which here
     * is when onCreateDialog runs.
     */
    private val navArgsLazy by navArgs<GenericDisplayDialogArgs>()

    private val args: GenericDisplayDialogArgs get() = navArgsLazy

    private fun onOkClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
