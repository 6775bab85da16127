/*
 * Shows a card-style dialog whose layout is inflated through data binding, with the fragment as
 * the binding's lifecycle owner. The window background is made transparent when the dialog is
 * created. On every resume the window width is set to the screen width minus 40dp. The close
 * button dismisses the dialog even if state has already been saved.
 */
package com.daltafen.ui.view.dialog

import android.widget.ImageView
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.CardDialogBindingBase
import com.daltafen.ui.utils.dpToPx
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection

class PrideAboutDialogFragment : DialogFragment() {
    /**
     * Looked up on every access through requireView, so it only works between onCreateView and
     * onDestroyView.
     */
    private val closeButton: ImageView
        get() = requireView().requireViewById(R.id.closeButton)


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<CardDialogBindingBase>(inflater, R.layout.fragment_pride_toolbar_dialog, container, false)
        // With the fragment as lifecycle owner, LiveData used in binding expressions updates the
        // views while the fragment is active.
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        val point = Point()
        @Suppress("DEPRECATION")
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).
            defaultDisplay.getSize(point)

        // Screen width minus a 40dp margin
        val width = point.x - dpToPx(requireContext(), 40f)

        // For example, a 1080px-wide screen at 2.625 density loses 105px, so the window is 975px
        // wide. Its height wraps the content.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeButton.setOnClickListener(::dismissOnClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun dismissOnClick(view: View) {
        // Allowing state loss keeps a click that lands after onSaveInstanceState from throwing.
        this.dismissAllowingStateLoss()
    }
}
