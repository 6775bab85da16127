/*
 * Presents a screen that asks the user to sign in to Ticketmaster or to skip that step, with the
 * signed-in user's photo shown above the choices. The photo is loaded once Firebase hands back an
 * ID token, and a companion helper pairs that token with a photo URL. A back-press callback
 * registered in onCreate opens a confirm dialog. Confirming disables the callback, resets the host
 * activity and navigates home, which is the same reset-then-navigate order that onUserLoggedIn
 * follows. The binding is given the fragment itself, so the layout can reach onSignInClicked and
 * onSkipClicked.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.belravel.nba.warriors.R
import app.databinding.QuestionnaireInterestsBindingBase
import app.ui.loadImage
import dagger.android.support.AndroidSupportInjection
import app.data3.stringOrEmpty

class LoginTicketMasterQuestionnaireFragment : BaseTicketFragment() {

    /**
     * Starts false and is overwritten from the tmEmailLinked argument in onCreate. postValue
     * delivers the new value later on the main thread, so a read straight after onCreate can still
     * see false.
     */
    private val emailLinked: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(java.lang.Boolean.valueOf(false))


    // Loads the signed-in user's photo once a Firebase ID token is available
    private fun loadProfilePhoto(view: ImageView) {
        if (this.firebaseAuth.currentUser != null) {
            val currentUser: FirebaseUser? = this.firebaseAuth.currentUser
            if (currentUser != null) {
                // Passing false lets Firebase return a cached token that has not expired instead
                // of forcing a refresh.
                val idToken: Task<GetTokenResult>? = currentUser.getIdToken(false)
                if (idToken != null) {
                    // The listener runs on both success and failure; loadPhotoWithToken ignores
                    // failed tasks.
                    idToken.addOnCompleteListener { task -> loadPhotoWithToken(view, task) }
                }
            }
        }
    }

    private fun showSkipDialog() {
        val context: Context = this.requireContext()
        context.showConfirmDialog(
            R.string.account_skip_dialog_header,
            R.string.login_skip_ticket_master_dialog_message,
            R.string.dialog_positive_yes,
            R.string.dialog_negative_no,
            { dialog, which ->
                onSkipConfirmed(this, dialog, which)
            })

    }

    override fun onUserLoggedOut() {

    }

    /**
     * The host activity is reset before navigating home, matching the order used when a skip is
     * confirmed.
     */
    override fun onUserLoggedIn() {
        this.resetHostActivity()
        gswActivity?.gswNavigator?.openLoginTicketMasterToHome()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, the order dagger-android expects, so injected
        // members are set before later lifecycle callbacks use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val activity: GSWActivity? = this.gswActivity
        if (activity != null) {
            activity.appendClassTrail(LoginTicketMasterQuestionnaireFragment::class.simpleName)
        }

        super.onCreate(savedInstanceState)
        val args: Bundle? = this.getArguments()
        if (args != null) {
            // getBoolean yields false when the argument is absent, so a missing tmEmailLinked
            // keeps the initial value.
            val linked: Boolean = args.getBoolean("tmEmailLinked")
            this.emailLinked.postValue(linked)
        }

        val onBackPressedDispatcher: OnBackPressedDispatcher = this.requireActivity().onBackPressedDispatcher

        // Back press asks whether to skip the Ticketmaster sign-in
        this.backPressedCallback = (
            onBackPressedDispatcher.addCallback(this) {
                // The callback stays enabled after the dialog opens, so each back press shows the
                // dialog again until a skip is confirmed.
                showSkipDialog()
                isEnabled = true
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: QuestionnaireInterestsBindingBase? = DataBindingUtil.inflate<QuestionnaireInterestsBindingBase>(
            inflater,
            R.layout.fragment_login_ticketmaster_questionnaire,
            container,
            false
        )
        val root: View?
        if (binding != null) {
            binding.setQuestionnaireFragment(this)
            // Without a lifecycle owner, LiveData bound in the layout would not push updates to
            // the views.
            binding.setLifecycleOwner(this)
            val imageView: AppCompatImageView = binding.imageView
            this.loadProfilePhoto(imageView)
            root = binding.getRoot()
        } else {
            root = null
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        this.analytics.trackScreenView(this, "Query - Ticket Master")

        val analytics: Analytics = this.analytics
        analytics.trackPageView("ticket-holder")
    }

    /**
     * Logs out of Ticketmaster first, then makes sure the back-press callback is on before the
     * inherited updateBackCallbackEnabled recomputes its state.
     */
    fun onSignInClicked() {

        val analytics: Analytics = this.analytics
        analytics.trackButtonClick("Sign In: Ticket Master")
        this.logOutFromTicketMaster()
        val callback: OnBackPressedCallback? = this.backPressedCallback
        if (callback != null) {
            callback.isEnabled = true
        }
        this.updateBackCallbackEnabled()
    }

    fun onSkipClicked() {
        val analytics: Analytics = this.analytics
        analytics.trackButtonClick("skip")
        gswActivity?.gswNavigator?.openLoginTicketMasterToHome()
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {

    }

    companion object {

        /**
         * Does nothing when the token task failed, so the image view keeps its current content. On
         * success the photo URL is the api_base_url string resource with the users photo path
         * appended. A null result or token reaches loadImage through stringOrEmpty rather than as
         * null.
         */
        private fun loadPhotoWithToken(view: ImageView, task: Task<GetTokenResult>) {
            if (task.isSuccessful()) {
                val host: String = view.context.getString(R.string.api_base_url)

                val photoUrl: String = host + "/users/photo?key=YOUR_API_KEY"

                val result: GetTokenResult? = task.getResult()
                loadImage(view, stringOrEmpty(if (result != null) result.getToken() else null), photoUrl)
            }
        }

        /**
         * Disabling the callback first means the next back press takes the default path instead of
         * reopening the dialog. Navigation is skipped without error if the activity or its
         * navigator is null.
         */
        private fun onSkipConfirmed(fragment: LoginTicketMasterQuestionnaireFragment, dialog: DialogInterface?, which: Int) {
            val callback: OnBackPressedCallback? = fragment.backPressedCallback
            if (callback != null) {
                callback.isEnabled = false
            }

            fragment.resetHostActivity()
            val activity = fragment.gswActivity
            if (activity != null) {
                val navigator = activity.gswNavigator
                if (navigator != null) {
                    navigator.openLoginTicketMasterToHome()
                }
            }
        }
    }


}
