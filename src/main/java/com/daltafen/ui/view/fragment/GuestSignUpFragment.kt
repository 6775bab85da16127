/*
 * Shows the guest sign-up screen with a top bar: back steps back, and skip goes home. The integer
 * "from" argument is read in onCreate, before the view is built. It decides which top bar controls
 * are shown, and whether finishing sign-up navigates anywhere.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GuestSignUpBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GuestSignUpFragment : BaseTopBarFragment() {

    /**
     * Stays -1 when the fragment has no arguments. If arguments exist but lack the key,
     * Bundle.getInt returns 0.
     */
    private var from: Int = -1

    @Inject
    lateinit var analytics: Analytics


    private val onBackClicked = View.OnClickListener {
        gswActivity?.gswNavigator?.stepBack()
    }

    private val onSkipClicked = View.OnClickListener {
        gswActivity?.gswNavigator?.openHomeFromGuestSignUp()
    }


    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(GuestSignUpFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            from = it.getInt("from")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding: GuestSignUpBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_signup, container, false)
        dataBinding?.let {
            it.lifecycleOwner = this
            it.fragment = this
            // The skip button is always wired here; the visibility calls below decide whether it
            // is shown.
            setupTopBar(title = "", backButtonClickListener = onBackClicked, rightButtonTitle = getString(R.string.menu_skip), rightButtonClickListener = onSkipClicked, it.root)

            // 1: opened from the parking selector flow
            if (from == 1) {
                setRightButtonVisibility(it.root, false)
                setIconSectionVisibility(it.root, false)
                setCloseButtonInvisible(it.root, true)
            } else {
                setRightButtonVisibility(it.root, true)
                setIconSectionVisibility(it.root, false)
                setCloseButtonInvisible(it.root, false)
            }

            return it.root
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Guest Sign Up")

    }

    fun onSignUpComplete() {
        // Only the parking-flow value navigates on completion, and it passes 1 on. Any other value
        // does nothing here.
        if (from == 1) {
            gswActivity?.gswNavigator?.openSignupFromParkingSelector(from)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
