/*
 * Presents profile-picture actions and passes each one to ProfilePictureViewModel, which decides
 * the outcome. Taking a photo fires navigateEvent, and its observer asks CameraFragment for camera
 * access. Choosing a photo fires cancelEvent, and its observer asks for gallery access. The chosen
 * file path comes back through onPhotoCaptured or onImagePicked, which set pictureUrl and start
 * the upload. When completedState emits, the parent fragment gets request code 1001 with RESULT_OK
 * for true and RESULT_CANCELED otherwise, and then this dialog dismisses itself.
 */
package com.daltafen.ui.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.CameraFragment
import com.belravel.nba.warriors.R
import app.databinding.ActionButtonsBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.inject.ButtonViewModel
import app.viewmodel.ProfilePictureViewModel

class UpdateProfilePictureFragment : CameraFragment(), ButtonViewModel {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to this fragment and built on first access, so viewModelFactory must already be
     * injected; onAttach does that before onCreate reads this.
     */
    private val viewModel: ProfilePictureViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfilePictureViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the lateinit fields are set before any
        // base-class or lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getGSWActivity().appendClassTrail(UpdateProfilePictureFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        viewModel.navigateEvent.observe(this) {
            super.requestCameraAccess(getGSWActivity())
        }

        viewModel.cancelEvent.observe(this) {
            super.requestGalleryAccess(getGSWActivity())
        }

        // A null emission counts as not completed, so only an explicit true reports RESULT_OK. The
        // empty Intent carries no extras, so the parent can read only the result code.
        viewModel.completedState.observe(this) { completed ->
            when (completed) {
                true -> parentFragment?.onActivityResult(1001, Activity.RESULT_OK, Intent())
                else -> parentFragment?.onActivityResult(1001, Activity.RESULT_CANCELED, Intent())
            }
            dismiss()
        }

        // Retry from the error dialog calls uploadPicture again with whatever pictureUrl was last
        // assigned.
        setErrorListener(viewModel.updateState, positiveListener = { _, _ -> viewModel.uploadPicture() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ActionButtonsBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_update_profile_pic, container, false)

        binding?.run {
            // The layout is bound both to the view model and to this fragment's click handlers;
            // lifecycleOwner lets bound LiveData refresh the views.
            setButtonData(viewModel)
            buttonViewModel = this@UpdateProfilePictureFragment
            lifecycleOwner = this@UpdateProfilePictureFragment
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPhotoCaptured(currentPhotoPath: String, icon: Bitmap?) {
        viewModel.run {
            // The capture and gallery paths share this order: store the path first, then start the
            // upload.
            pictureUrl = currentPhotoPath
            uploadPicture()
        }
    }

    override fun onImagePicked(currentPhotoPath: String) {
        viewModel.run {
            pictureUrl = currentPhotoPath
            uploadPicture()
        }
    }

    /* Click Handlers */
    override fun deletePhoto() {
        analytics.trackButtonClick("delete photo")
        viewModel.uploadDefaultPicture()
    }

    override fun takePhoto() {
        analytics.trackButtonClick("take a photo")
        viewModel.fireNavigate()
    }

    override fun cancel() {
        analytics.trackButtonClick("cancel")
        // Cancel does not dismiss the dialog itself; dismissal happens only in the completedState
        // observer.
        viewModel.resetCompleted()
    }

    override fun choosePhoto() {
        analytics.trackButtonClick("choose a photo")
        viewModel.fireCancel()
    }
}
