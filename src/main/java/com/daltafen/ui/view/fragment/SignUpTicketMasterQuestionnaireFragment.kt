/*
 * Shows a post-sign-up questionnaire that offers to sign in to a ticketing account or skip, and
 * moves on to the benefits screen either way. It shares CompleteSignUpViewModel with the activity
 * and binds itself into the layout so the layout can call onSignInTicketMasterClicked and
 * onSkipClicked. Back presses are intercepted: an enabled backPressedCallback from the base class
 * handles them, otherwise a dialog asks to confirm skipping. A login reported through
 * onUserLoggedIn resets the host activity and goes forward with the "from" argument.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel
import com.belravel.nba.warriors.R
import app.databinding.SignUpQuestionnaireBinding
import app.data3.stringOrEmpty
import app.ui.loadImage
import dagger.android.support.AndroidSupportInjection
import app.util.booleanOrFalse

class SignUpTicketMasterQuestionnaireFragment : BaseTicketFragment() {

    private val completeSignUpViewModel: CompleteSignUpViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CompleteSignUpViewModel::class.java)
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {}

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SignUpTicketMasterQuestionnaireFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback only receives back
        // presses while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // A null callback counts as disabled, which sends the press to the skip dialog.
            if (backPressedCallback?.isEnabled.booleanOrFalse()) {
                backPressedCallback?.handleOnBackPressed()
            } else {
                requireContext().showConfirmDialog(
                    R.string.account_skip_dialog_header,
                    R.string.account_skip_dialog_message,
                    R.string.dialog_positive_yes,
                    R.string.dialog_negative_no,
                    DialogInterface.OnClickListener { _, _ -> onSkipClicked() }
                )
            }
            isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bind = DataBindingUtil.inflate<SignUpQuestionnaireBinding>(inflater, R.layout.fragment_signup_ticketmaster_questionnaire, container, false)?.apply {
            setViewModel(completeSignUpViewModel)
            setQuestionnaireFragment(this@SignUpTicketMasterQuestionnaireFragment)
            // Needed for LiveData-backed expressions in the layout to update.
            lifecycleOwner = this@SignUpTicketMasterQuestionnaireFragment
            // Starts an asynchronous token request; the image appears later, once the request
            // completes.
            loadProfilePicture(this@apply.infoIcon)
        }
        return bind?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Query - Ticket Master")
        analytics.trackPageView("ticket-holder")
    }

    override fun onUserLoggedIn() {
        resetHostActivity()
        // With no arguments bundle the destination gets Int.MIN_VALUE; with a bundle lacking
        // "from", Bundle.getInt yields 0.
        gswActivity?.gswNavigator?.openSignupTicketMasterToChaseBenefits(arguments?.getInt("from") ?: Int.MIN_VALUE)
    }

    override fun onUserLoggedOut() {}

    private fun loadProfilePicture(view: ImageView) {
        // When no user is signed in nothing is requested and the icon keeps its layout image.
        firebaseAuth.currentUser?.getIdToken(false)?.run {
            addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The photo URL is built from the api_base_url resource, and the token travels
                    // separately to loadImage; a failed task leaves the image unloaded.
                    val host = view.context.getString(R.string.api_base_url)
                    val url = "$host/users/photo?key=YOUR_API_KEY"
                    loadImage(view, task.result?.token.stringOrEmpty(), url)
                }
            }
        }
    }

    fun onSignInTicketMasterClicked() {
        analytics.trackButtonClick("Sign In: Ticket Master")
        // Enabled before the login starts, so a back press during ticketing login reaches the base
        // callback instead of the skip dialog.
        backPressedCallback?.isEnabled = true
        gswActivity?.logInToTicketing()
    }

    fun onSkipClicked() {
        analytics.trackButtonClick("skip")
        // Same destination as onUserLoggedIn, but without resetting the host activity.
        gswActivity?.gswNavigator?.openSignupTicketMasterToChaseBenefits(arguments?.getInt("from") ?: Int.MIN_VALUE)
    }
}
