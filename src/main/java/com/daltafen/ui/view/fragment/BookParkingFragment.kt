/*
 * A fragment that lets the user pick an arrival and an exit date and time for parking. It keeps
 * these in a HomeTrayViewModel shared across the parking navigation graph. User edits in the date
 * and time pickers go into the ViewModel through the setters, and the ViewModel's picker events
 * come back to move the matching widgets. The order is: inject in onAttach, reset and start the
 * ViewModel in onCreate, then inflate, bind and wire the pickers in onCreateView. Pickers count
 * months 0-11 while the ViewModel counts 1-12, so each crossing adds or subtracts one.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import app.databinding.DateTimeBinding
import app.di5.ViewModelFactory
import app.ui.inject.TimeInfo
import app.viewmodel.HomeTrayViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BookParkingFragment : BaseTopBarFragment(),
    TimeInfo {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the parking_navigation graph, so every screen in that graph gets the same
     * instance. The factory lambda runs only on first access, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModelLazy = navGraphViewModels<HomeTrayViewModel>(R.id.parking_navigation) { viewModelFactory }
    private val viewModel: HomeTrayViewModel
    get() = viewModelLazy.value

    private fun bindFirstPickers(datePicker: DatePicker, timePicker: TimePicker) {
        // Falls back to the provider's current time when no start time is stored yet.
        val start = viewModel.timeParams.value?.startTime ?: viewModel.dateProvider.now
        // For March, monthValue is 3 and the picker gets 2. When the user picks March, the
        // callback sees m = 2 and calls setStartDate with 3.
        datePicker.init(start.year, start.monthValue - 1, start.dayOfMonth) { _, y, m, d ->
            viewModel.setStartDate(y, m + 1, d)
        }
        datePicker.updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
        timePicker.hour = start.hour
        timePicker.minute = start.minute
        timePicker.setOnTimeChangedListener { _, h, m -> viewModel.setStartTime(h, m) }
    }
    private fun bindSecondPickers(datePicker: DatePicker, timePicker: TimePicker) {
        // Same as the arrival side but reads endTime and writes through the end setters.
        val end = viewModel.timeParams.value?.endTime ?: viewModel.dateProvider.now
        datePicker.init(end.year, end.monthValue - 1, end.dayOfMonth) { _, y, m, d ->
            viewModel.setEndDate(y, m + 1, d)
        }
        datePicker.updateDate(end.year, end.monthValue - 1, end.dayOfMonth)
        timePicker.hour = end.hour
        timePicker.minute = end.minute
        timePicker.setOnTimeChangedListener { _, h, m -> viewModel.setEndTime(h, m) }
    }

    /**
     * Each click flips the hidden panel's visibility. beginDelayedTransition is called before the
     * visibility change so the card animates the resize. Whether the panel opens or closes, the
     * ViewModel is then told to open the arrival or exit pickers.
     */
    private fun setupToggle(container: View, hiddenView: View, card: ViewGroup, isArrive: Boolean) = container.setOnClickListener {
        if (hiddenView.isVisible) {
            TransitionManager.beginDelayedTransition(card, AutoTransition())
            hiddenView.isVisible = false
        } else {
            TransitionManager.beginDelayedTransition(card, AutoTransition())
            hiddenView.isVisible = true
        }
        if (isArrive) {
            viewModel.openStartDatePicker()
            viewModel.openStartTimePicker()
        } else {
            viewModel.openEndDatePicker()
            viewModel.openEndTimePicker()
        }
    }

    /**
     * Each event looks up its widget by id when it arrives, so it needs the fragment's view to
     * exist at that moment.
     */
    private fun observeViewModel(viewModel: HomeTrayViewModel) {
        setErrorListener(viewModel.transportDetails, viewModel)
        viewModel.datePickerEvent.observe(this) { event ->
            event?.let {
                if (it.isArrivalDate) {
                    requireView().findViewById<DatePicker>(R.id.arrivalDatePicker).updateDate(
                        it.year,
                        it.month - 1, // DatePicker uses 0-11 for months
                        it.day
                    )
                } else {
                    requireView().findViewById<DatePicker>(R.id.exitDatePicker).updateDate(
                        it.year,
                        it.month - 1, // DatePicker uses 0-11 for months
                        it.day
                    )
                }
            }
        }
        viewModel.timePickerEvent.observe(this) { event ->
            event?.let {
                if (it.isArrivalTime) {
                    requireView().findViewById<TimePicker>(R.id.arrivalTimePicker).apply {
                        hour = it.hour
                        minute = it.minute
                    }
                } else {
                    requireView().findViewById<TimePicker>(R.id.exitTimePicker).apply {
                        hour = it.hour
                        minute = it.minute
                    }
                }
            }
        }
        // A no-op observer keeps this LiveData active while the fragment is started, even though
        // its values go unused.
        viewModel.transportMethod.observe(this, VoidObserver)
    }

    override fun onGetSpot() {
        // The click is logged even when no activity or navigator is present to open the map.
        analytics.trackButtonClick(value = "get a parking spot")
        gswActivity?.gswNavigator?.openParkingMap()
    }

    /**
     * Discards every value it receives and exists only to keep a subscription alive.
     */
    private object VoidObserver : Observer<Any?> {
        override fun onChanged(value: Any?): Unit = Unit
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so analytics and the factory are set before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(BookParkingFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
        viewModel.apply {
            // Default times are reset before start, so each new instance of this screen begins
            // from the defaults.
            resetDefaultTimes()
            start()

            observeViewModel(this)
            // Every emission of cardList, including the first one, clears all cards.
            cardList.observe(this@BookParkingFragment) {
                viewModel.deleteAllCards()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: DateTimeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_book_parking,
            container,
            false
        )

        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        binding.setDateInfo(viewModel) // Bind the ViewModel here
        binding.setTimeInfo(this)

        binding.dateContainer.apply {
            // The date container toggles the date options with the arrival flag set, while the
            // date row below toggles the time options for the exit side.
            setupToggle(this, binding.dateOptions, binding.dateCard, true)
        }

        binding.dateRow.apply {
            setupToggle(this, binding.timeOptions, binding.timeCard, false)
        }

        // Initialize DatePicker and TimePicker listeners
        binding.startDatePicker.apply {
            bindFirstPickers(this, binding.startTimePicker)
        }

        binding.endDatePicker.apply {
            bindSecondPickers(this, binding.endTimePicker)
        }
        viewModel.start()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen is counted again.
        analytics.trackScreenView(this, screenName = "Parking Time Selection")
        analytics.trackPageView(pageName = "book-parking")
    }

    override fun onClose() {
        // Steps back first, then logs the close as its own screen view.
        gswActivity?.gswNavigator?.stepBack()
        analytics.trackScreenView(this, screenName = "Parking close")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
