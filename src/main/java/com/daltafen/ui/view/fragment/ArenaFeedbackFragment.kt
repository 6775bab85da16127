/*
 * Presents the ways to contact support as a list and turns each tapped entry into an email, a
 * phone call, an SMS or the map image. Dependencies are injected in onAttach. The view model is
 * fetched lazily from the parent fragment when the view is built. The adapter gets the option list
 * held at that moment, plus a callback that reads the signed-in user from the same view model. A
 * back press while the view is alive asks the activity's navigator to step back.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListScreenBinding
import app.model.ContactInfo
import app.ui.adapter.ContactAdapter
import app.data3.stringOrEmpty
import app.viewmodel.SupportFeedbackViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.dialPhone
import com.daltafen.ui.utils.sendEmail
import com.daltafen.ui.utils.sendSms
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class ArenaFeedbackFragment: BaseFragment() {
    /**
     * Both injected fields are filled by the injection call in onAttach, so reading them before
     * the fragment attaches throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analytics: Analytics

    //get views models
    private val sendFeedbackViewModel: SupportFeedbackViewModel by lazy {
        // Scoped to the parent fragment, so this screen shares one view model instance with its
        // host; resolving it throws if there is no parent fragment.
        ViewModelProvider(
                requireParentFragment(),
                viewModelFactory)[SupportFeedbackViewModel::class.java]
    }

    //region [Lifecycle] Fragment lifecycle
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach here, so the fields are already set when the base
        // class's attach code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ListScreenBinding>(
                inflater,
                R.layout.fragment_arena_feedback,
                container,
                false)

        binding.setScreen(sendFeedbackViewModel)
        // The options are read once, when the view is created, and a null value gives an empty
        // list.
        binding.recyclerView.adapter = ContactAdapter(
                sendFeedbackViewModel.feedbackOptions.value ?: listOf(),
                contactInfoCallback)

        binding.lifecycleOwner = this

        // The callback is tied to this fragment's view lifecycle, so a back press steps the navigator
        // back while the fragment's view is active.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismissFeedback()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this,"Arena Feedback")
        analytics.trackPageView("feedback:arena-feedback")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    //region Navigation
    private fun dismissFeedback() {
        gswActivity?.gswNavigator?.stepBack()
    }
    //endregion

    //region Additional Methods
    private val contactInfoCallback: (ContactInfo) -> Unit = { contactInfoObject ->
        when (contactInfoObject.type) {
            "email" -> {
                // Types are matched exactly and case-sensitively, so an entry whose type is none
                // of the four strings does nothing when tapped. For email, the user's email, full
                // name and id come from the view model's current user value, each passed through
                // stringOrEmpty when the user or its data is null.
                analytics.trackButtonClick("Feedback Email")
                sendEmail(requireContext(),
                        contactInfoObject.email,
                        contactInfoObject.subjectLine,
                        sendFeedbackViewModel.userLiveData.value?.data?.email.stringOrEmpty(),
                        sendFeedbackViewModel.userLiveData.value?.data?.getFullName().stringOrEmpty(),
                        sendFeedbackViewModel.userLiveData.value?.data?.id.stringOrEmpty())
            }
            "call" -> {
                analytics.trackButtonClick("Feedback Call")
                requireContext().dialPhone(contactInfoObject.phone)
            }
            "text" -> {
                analytics.trackButtonClick("Feedback SMS Message")
                requireContext().sendSms(contactInfoObject.phone, contactInfoObject.textMessage)
            }
            "image" -> {
                analytics.trackButtonClick("Feedback Image")
                gswActivity?.gswNavigator?.openMapImage()
            }
        }
    }
    //endregion
}
