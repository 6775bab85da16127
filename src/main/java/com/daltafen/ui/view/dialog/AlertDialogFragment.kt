/*
 * Shows a one-button alert whose title (rendered as HTML), body and button label come from the
 * fragment's argument bundle. The companion works as a chained builder: each with* call stores a
 * value in a static field, and create() copies the staged values into a new fragment. Staged
 * values stay in the companion after create(), so a later dialog reuses any value it does not set
 * again. The click listener is held only in a field, so a fragment that Android rebuilds without
 * create() has no listener and its button just dismisses. onResume sizes the window after it is
 * shown.
 */
package com.daltafen.ui.view.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding2.setHtmlText
import com.daltafen.ui.utils.dpToPx
import com.belravel.nba.warriors.R
import app.databinding.PromoBinding

class AlertDialogFragment : DialogFragment() {
    // Kept in the arguments, so a dialog that Android makes again shows the same words.
    private val titleText get() = requireArguments().getString("title").orEmpty()
    private val subtitleText get() = requireArguments().getString("subtitle").orEmpty()
    private val buttonText get() = requireArguments().getString("button").orEmpty()
    /**
     * Set only by create(); when null, the button falls back to dismissing the dialog.
     */
    private var buttonClickListener: View.OnClickListener? = null

    companion object {
        // Values staged by the builder calls and copied into the next fragment made by create()
        private var pendingTitle = ""
        private var pendingSubtitle = ""
        private var pendingButtonText = ""
        private var pendingButtonListener: View.OnClickListener? = null

        /**
         * Each builder call returns the companion itself, so calls can be chained and ended with
         * create().
         */
        fun withTitle(title: String): Companion {
            pendingTitle = title
            return this
        }

        fun withSubtitle(subtitle: String): Companion {
            pendingSubtitle = subtitle
            return this
        }

        fun withButtonText(btnText: String): Companion {
            pendingButtonText = btnText
            return this
        }

        fun withButtonListener(btnListener: View.OnClickListener?): Companion {
            pendingButtonListener = btnListener
            return this
        }

        /**
         * Strings go into the arguments so they can be read again after a rebuild, while the
         * listener can only live on this one instance.
         */
        fun create(): AlertDialogFragment {
            return AlertDialogFragment().apply {
                arguments = bundleOf("title" to pendingTitle, "subtitle" to pendingSubtitle, "button" to pendingButtonText)
                buttonClickListener = pendingButtonListener
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil
        .inflate<PromoBinding>(inflater, R.layout.fragment_dialog_alert, container, false)?.run {
            setHtmlText(titleView, titleText)
            bodyView.text = subtitleText
            cancelButton.text = buttonText
            // With no listener supplied, the button closes the dialog.
            cancelButton.setOnClickListener(buttonClickListener ?: View.OnClickListener { dismiss() })
            root
        }

    override fun onResume() {
        super.onResume()
        val size = Point().also {
            (this.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(it)
        }
        // The window is the screen width minus whatever dpToPx gives for 40f, e.g. a 1080 px
        // screen and a result of 120 leave a 960 px wide dialog.
        val width = (size.x) - dpToPx(requireContext(), 40f)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
