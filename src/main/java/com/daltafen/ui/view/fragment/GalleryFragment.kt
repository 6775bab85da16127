/*
 * Shows a full-screen swipeable gallery over the items held in an activity-scoped
 * ListSelectionViewModel. On creation the first item becomes selectedItem; the view turns on
 * fullscreen and sensor orientation, which onDetach reverts to non-fullscreen portrait. Paging
 * updates selectedItem and the page indicator. The callback given to GalleryAdapter runs
 * toggleControls, which shows or hides the caption, the info button that shares the selected
 * item's link and the back button from isEnabled before flipping it. Caption and info button start
 * hidden when the selected item has nothing for them.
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
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.databinding.CarouselBinding
import app.di5.ViewModelFactory
import app.ui.adapter.GalleryAdapter
import app.ui.setVisibleWithFade
import app.ui.setVisibleWithSlide
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel.ListSelectionViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class GalleryFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so items and selectedItem are shared with the activity's instance;
     * this fragment only reads items and never loads them.
     */
    private val viewModel: ListSelectionViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[ListSelectionViewModel::class.java]

    }

    /**
     * Kept for toggleControls and cleared in onDestroyView so no view is held after the view is
     * gone.
     */
    private var captionView: View? = null
    private var infoButton: View? = null
    private var backButton: View? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(GalleryFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // If items is null or empty, selectedItem keeps whatever value it already had.
        viewModel.items.value?.firstOrNull()?.also { viewModel.selectedItem.value = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Applied on every onCreateView and only cleared in onDetach, so it stays on while the
        // fragment is attached.
        gswActivity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        gswActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        val binding = DataBindingUtil.inflate<CarouselBinding>(
            inflater,
            R.layout.fragment_gallery,
            container,
            false
        ) ?: return null
        binding.lifecycleOwner = this
        binding.viewModel= viewModel
        captionView = binding.container
        infoButton = binding.nextButton
        backButton = binding.previousButton
        // nextButton is held as infoButton and previousButton as backButton.
        binding.nextButton?.setOnClickListener(::onInfoClicked)
        binding.previousButton?.setOnClickListener(::onBackClicked)

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // postValue applies the change on a later main-thread pass, so selectedItem
                // briefly lags the visible page.
                val item = viewModel.items.value?.get(position)
                if (item != null) {
                    viewModel.selectedItem.postValue(item)
                    binding.pageIndicator.setSelection(position)
                }
            }
        })

        viewModel.items.value?.let { items ->
            val adapter = GalleryAdapter(items, this::toggleControls)
            binding.pager.adapter = adapter

            // A single item hides the indicator; with 3 items the count becomes 3, selection
            // starts at 0 and it is shown.
            binding.pageIndicator.isVisible = if (items.size == 1) {
                false
            }
            else {
                binding.pageIndicator.setCount(items.size)
                binding.pageIndicator.setSelection(0)
                true
            }
        }

        // These checks use the item selected when the view is built; later paging does not rerun
        // them, only toggleControls consults the newly selected item.
        if (viewModel.selectedItem.value?.caption.isNullOrBlank()) {
            captionView?.visibility = View.GONE
        }

        // Hides the info button when the selected item's share URL is missing or empty, as judged
        // through booleanOrFalse.
        if (!viewModel.selectedItem.value?.shareUrl?.isNotEmpty().booleanOrFalse()) {
            infoButton?.visibility = View.GONE
        }

        return binding.root
    }

    private fun onBackClicked(ignore: View) {
        goBack()
    }

    private fun goBack() {
        analytics.trackButtonClick("back")
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        captionView = null
        infoButton = null
        backButton = null
    }

    /**
     * Restores the window on detach rather than in onDestroyView, matching the flags set in
     * onCreateView.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDetach() {
        super.onDetach()
        gswActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        gswActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this,"Photo Gallery Media Viewer")
    }

    private fun onInfoClicked(ignore: View) {
        showMediaInfo()
    }

    private fun showMediaInfo() {
        // stringOrEmpty turns a missing share URL into a value shareLink can take.
        gswActivity?.shareLink(viewModel.selectedItem.value?.shareUrl.stringOrEmpty())
    }

    /**
     * Visibility is applied from the old isEnabled and then flipped: with isEnabled false the
     * controls are shown and it becomes true, so the next call hides them again.
     */
    private fun toggleControls() {
        updateControlVisibility()
        viewModel.isEnabled = !viewModel.isEnabled
    }

    // Shows or hides the overlay controls, skipping those the selected item has no use for
    private fun updateControlVisibility() {
        if (!viewModel.selectedItem.value?.caption.isNullOrBlank()) {
            captionView?.setVisibleWithFade(!viewModel.isEnabled)
        }
        if (viewModel.selectedItem.value?.shareUrl?.isNotEmpty().booleanOrFalse()) {
            infoButton?.setVisibleWithSlide(!viewModel.isEnabled)
        }
        // The back button is toggled for every item, unlike the caption and info button.
        backButton?.setVisibleWithSlide(!viewModel.isEnabled)
    }
}
