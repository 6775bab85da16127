/*
 * Shared fragment base that turns error states from observed Resource LiveData into confirm
 * dialogs and signs the user out when an error reads "Not Authorized". It also wires retry buttons
 * to restart view models and routes a request-1005 activity result to the Chase Pay callback. Both
 * error paths share the single dialog field: a new dialog is shown only when none is showing, and
 * onDestroy dismisses and clears it. One setErrorListener overload shows caller-given string
 * resources; the other goes through observeAuthError and shows a message built from the error
 * itself.
 */
package com.daltafen.ui.view.fragment.base

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import auth.AuthCallback
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.utils.showTextConfirmDialog
import com.daltafen.ui.view.GSWActivity
import com.google.firebase.auth.FirebaseAuth
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.errors.ErrorMessageFactory
import javax.inject.Inject
import model.BaseViewModel
import app.data3.stringOrEmpty

abstract class BaseFragment : Fragment() {
    /**
     * At most one error dialog is tracked; the handlers check it before showing another.
     */
    var dialog: AppCompatDialog? = null

    @Inject
    lateinit var firebaseAuth: FirebaseAuth

    /**
     * Never assigned in this class; onActivityResult checks isInitialized before calling it.
     */
    internal lateinit var chasePayInterface: AuthCallback

    val gswActivity: GSWActivity?
        get() = if (!isAdded || activity == null) null else requireActivity() as GSWActivity

    /**
     * Shows a dialog with the fixed message resource, not the error's own text. When no
     * positiveListener is given, retry calls viewModel?.start(), which does nothing if viewModel
     * is null.
     */
    protected fun <T> setErrorListener(
        liveData: LiveData<Resource<T>>,
        viewModel: BaseViewModel? = null,
        @StringRes headerTitle: Int,
        @StringRes message: Int,
        @StringRes positiveMessage: Int,
        @StringRes negativeMessage: Int? = null,
        positiveListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ ->
            viewModel?.start()
        },
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        liveData.observe(
            this,
            Observer { a ->
                handleError(
                    headerTitle,
                    message,
                    positiveMessage,
                    negativeMessage,
                    positiveListener,
                    negativeListener,
                    a
                )
            })
    }

    /**
     * Fixes the header to error_header and the buttons to retry and cancel; the body comes from
     * ErrorMessageFactory via observeAuthError.
     */
    protected fun <T> setErrorListener(
        liveData: LiveData<Resource<T>>,
        viewModel: BaseViewModel? = null,
        positiveListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ ->
            viewModel?.start()
        },
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        observeAuthError(
            liveData,
            viewModel,
            R.string.error_header,
            R.string.button_retry,
            R.string.view_profile_cancel_button,
            positiveListener,
            negativeListener
        )
    }

    // An unauthorized error signs the user out; any other error shows a dialog with the mapped message.
    private fun <T> handleAuthError(
        @StringRes headerTitle: Int,
        @StringRes positiveMessage: Int,
        @StringRes negativeMessage: Int?,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener?,
        a: Resource<T>?
    ) {
        // Null emissions are ignored, and so is any status other than ERROR.
        if (a != null) {
            if (a.status == ResourceState.ERROR) {
                val message = a.message
                // Exact string match on the error's localized message. For example, "Not
                // Authorized" signs out and clears the navigation stack with no dialog, while "not
                // authorized" falls through to the dialog.
                if (message?.localizedMessage == "Not Authorized") {
                    firebaseAuth.signOut()
                    gswActivity?.gswNavigator?.clearStack()
                } else {
                    // Skipped while a dialog is up, so repeated errors don't stack dialogs; the
                    // later error is dropped, not queued.
                    if (!isDialogShowing()) {
                        dialog = requireContext().showTextConfirmDialog(
                            headerTitle,
                            ErrorMessageFactory.toUserMessage(requireContext(), a.message),
                            positiveMessage,
                            negativeMessage, positiveListener,
                            negativeListener
                        )
                    }
                }
            }
        }
    }

    /**
     * Same sign-out rule as handleAuthError, but the dialog body is the caller's message resource
     * rather than text from the error.
     */
    private fun <T> handleError(
        @StringRes headerTitle: Int,
        @StringRes message: Int,
        @StringRes positiveMessage: Int,
        @StringRes negativeMessage: Int?,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener?,
        a: Resource<T>
    ) {
        if (a.status == ResourceState.ERROR) {
            val serverMessage = a.message
            if (serverMessage?.localizedMessage == "Not Authorized") {
                firebaseAuth.signOut()
                gswActivity?.gswNavigator?.clearStack()
            } else {
                if (!isDialogShowing()) {
                    dialog = requireContext().showConfirmDialog(
                        headerTitle,
                        message,
                        positiveMessage,
                        negativeMessage,
                        positiveListener,
                        negativeListener
                    )
                }
            }
        }
    }

    /**
     * Restarts each view model in array order on a single retry click.
     */
    private fun startViewModels(viewModels: Array<out BaseViewModel>, v: View) {
        viewModels.forEach { startViewModel(it, v) }
    }

    private fun startViewModel(viewModel: BaseViewModel, v: View) {
        viewModel.start()
    }

    /**
     * Both loading helpers delegate to the host activity and do nothing when the fragment is
     * detached.
     */
    protected fun showLoading() {
        gswActivity?.showWatchAndListen()
    }

    protected fun hideLoading() {
        gswActivity?.resetBottomSheet()
    }

    /**
     * Uses the app-config error text and passes no view model, so retry runs only the caller's
     * listener.
     */
    protected fun <T> showRetryDialog(
        liveData: LiveData<Resource<T>>,
        positiveListener: DialogInterface.OnClickListener
    ) {
        setErrorListener(
            liveData,
            null,
            R.string.app_config_error,
            R.string.app_config_error_message,
            R.string.button_retry,
            R.string.view_profile_cancel_button,
            positiveListener,
            null
        )
    }

    /**
     * Observed with the fragment as lifecycle owner, so the observer is removed when the fragment
     * is destroyed.
     */
    protected fun <T> observeAuthError(
        liveData: LiveData<Resource<T>>, viewModel: BaseViewModel?,
        @StringRes headerTitle: Int,
        @StringRes positiveMessage: Int,
        @StringRes negativeMessage: Int?,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        liveData.observe(
            this,
            Observer { a ->
                handleAuthError(
                    headerTitle,
                    positiveMessage,
                    negativeMessage,
                    positiveListener,
                    negativeListener,
                    a
                )
            })
    }

    /**
     * Expects rootView to contain a button_try_again_base button; one click restarts all the given
     * view models.
     */
    protected fun setRetryListeners(rootView: View, vararg viewModels: BaseViewModel) {
        rootView.findViewById<Button>(R.id.button_try_again_base)
            .setOnClickListener { v -> startViewModels(viewModels, v) }
    }

    /**
     * Single-view-model form of setRetryListeners on the same button; a later call replaces the
     * earlier click listener.
     */
    protected fun setRetryListener(viewModel: BaseViewModel, rootView: View) {
        rootView.findViewById<Button>(R.id.button_try_again_base)
            .setOnClickListener { v -> startViewModel(viewModel, v) }
    }

    // Hands the authorization result back to the Chase Pay callback, or cancels it when no data came back.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1005 with an initialized callback is handled. A result other than
        // RESULT_OK, or a null intent, counts as cancellation. Missing query
        // parameters are passed on as empty strings.
        if (requestCode == 1005 && ::chasePayInterface.isInitialized) {
            if (resultCode == Activity.RESULT_OK) {
                data?.run {
                    chasePayInterface.onCodeReceived(
                        data.data?.getQueryParameter("code").stringOrEmpty(),
                        data.data?.getQueryParameter("authorization2").stringOrEmpty()
                    )
                } ?: chasePayInterface.onCancelled()
            } else {
                chasePayInterface.onCancelled()
            }
        }
    }

    fun isDialogShowing(): Boolean {
        // False when no dialog was created or the last one has been dismissed.
        return dialog != null && dialog?.isShowing == true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissed here so the dialog cannot outlive the fragment, then cleared so the field
        // drops its reference.
        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
