/*
 * Shows the selected gallery item full screen, with its overlay controls shown or hidden by
 * tapping the image. The item and the controls' visibility flag live in a ListSelectionViewModel
 * scoped to the activity, so the flag outlasts this fragment's views and is reapplied each time
 * the view is built. onCreate switches the window to fullscreen with sensor rotation, and onDetach
 * clears fullscreen and locks portrait, so the two must stay paired. Injection in onAttach must
 * come before any use of the lazy view model, because building it needs the factory.
 */
package com.daltafen.ui.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.databinding.ImageFullscreenBindingBase
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.setVisibleWithFade
import app.ui.setVisibleWithSlide
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel.ListSelectionViewModel

class ImageFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for this class gets
     * the same instance; it is created on first access in onCreateView.
     */
    private val galleryFragmentViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[ListSelectionViewModel::class.java]
    }

    private var previewView: View? = null
    private var fullscreenView: View? = null
    private var closeButton: View? = null

    private fun goBack() {
        analytics.trackButtonClick("back")
        gswActivity?.gswNavigator?.stepBack()
    }

    private fun toggleVisibility() {
        // The flag is inverted first, so each tap shows the state it asks for.
        galleryFragmentViewModel.isEnabled = !galleryFragmentViewModel.isEnabled
        updateControlsVisibility()
    }

    private fun updateControlsVisibility() {
        // The caption panel is animated only when the item has a non-blank caption; otherwise it
        // keeps whatever state the layout gave it.
        if (galleryFragmentViewModel.selectedItem.value?.caption?.isNotBlank() == true) {
            previewView?.setVisibleWithSlide(galleryFragmentViewModel.isEnabled)
        }
        if (galleryFragmentViewModel.selectedItem.value?.shareUrl?.isEmpty().booleanOrFalse()) {
            closeButton?.setVisibleWithFade(galleryFragmentViewModel.isEnabled)
        }
        // Unlike the two controls above, this one follows isEnabled whatever the selected item
        // holds.
        fullscreenView?.setVisibleWithFade(galleryFragmentViewModel.isEnabled)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ImageFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        gswActivity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        gswActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ImageFullscreenBindingBase? = DataBindingUtil.inflate(
            inflater, R.layout.fragment_image, container, false
        )
        return binding?.let {
            it.setViewerState(galleryFragmentViewModel)
            previewView = it.controlsLayout
            // closeButton holds zoomOutButton, whose tap shares the item's link; fullscreenView
            // below holds zoomInButton, whose tap navigates back.
            closeButton = it.zoomOutButton.also { button ->
                button?.setOnClickListener {
                    shareMedia()
                }
            }
            fullscreenView = it.zoomInButton.also { button ->
                button?.setOnClickListener {
                    goBack()
                }
            }
            it.imageView.isClickable = true
            it.imageView.setOnClickListener { toggleVisibility() }
            // Applies the view model's current flag at once, so a rebuilt view shows the controls
            // as they were left.
            updateControlsVisibility()
            it.root
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDetach() {
        super.onDetach()
        gswActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Locks the activity to portrait once this screen detaches; the lint suppression above
        // covers this lock.
        gswActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Image Media Viewer")
    }

    private fun shareMedia() {
        gswActivity?.shareLink(galleryFragmentViewModel.selectedItem.value?.shareUrl.stringOrEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
