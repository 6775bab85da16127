/*
 * Loads the user's profile events, drops attended events that need a ticket unless
 * ticketRequiredFlag is set, and publishes the rest as event card view models. start and refresh
 * each post a loading state and then run GetProfileData with a FeaturedEventsSubscriber. That
 * subscriber posts success or error into featuredEventsResult, and card clicks come back out
 * through clickEvents.
 */
package com.daltafen.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.model.UserData
import app.usecase2.GetProfileData
import app.usecase2.SetEventAttendance
import app.usecase2.SetEventReminder
import app.util.booleanOrFalse
import app.viewmodel.EventCardViewModel
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

class FeaturedEventsAndCategoriesViewModel @Inject constructor(
    private val featuredEvents: GetProfileData,
    private val attending: SetEventAttendance,
    private val application: Application,
    private val remindMe: SetEventReminder
) : model.BaseViewModel() {

    val featuredEventsResult = MutableLiveData<Resource<List<EventCardViewModel>>>()
    val clickEvents = SingleEventLiveData<Event?>()
    val ticketRequiredFlag = ObservableBoolean(false)
    val categoryTitle = MutableLiveData<String>()

    /**
     * True only when the app config reports ready and its sponsorLogoImageEventCalendar value is
     * present and non-empty; before the config is ready it is false whatever the value.
     */
    val hasDescription: Boolean
        get() = when {
            appConfigDataHolder.isReady -> appConfigDataHolder.value?.sponsorLogoImageEventCalendar?.isNotEmpty().booleanOrFalse()
            else -> false
        }

    override fun start() {
        featuredEventsResult.postValue(Resource.loading())
        // start passes true to GetProfileData.Params and refresh passes false; that flag is the
        // only difference between the two loads.
        featuredEvents.execute(FeaturedEventsSubscriber(), GetProfileData.Params(true))
        // Reads the config value without the isReady check that hasDescription uses, so the posted
        // title may be null.
        categoryTitle.postValue(appConfigDataHolder.value?.sponsorLogoImageEventCalendar)
    }

    // Attended events that need a ticket are shown only while the flag is set
    private fun isEventVisible(attending: Boolean, ticketRequired: Boolean): Boolean {
        // Example: flag false, ticket required and attending gives false; a set flag, or either
        // other input false, gives true.
        return when {
            (!ticketRequiredFlag.get() && ticketRequired && attending) -> false
            else -> true
        }
    }

    private fun emitClick(event: Event?) {
        clickEvents.postValue(event)
    }

    fun refresh() {
        featuredEventsResult.postValue(Resource.loading())
        featuredEvents.execute(FeaturedEventsSubscriber(), GetProfileData.Params(false))
    }

    inner class FeaturedEventsSubscriber : DisposableSingleObserver<UserData>() {

        override fun onSuccess(data: UserData) {
            val eventItemViewModels = mutableListOf<EventCardViewModel>()
            // Only the two chase event types are filtered; any other event type always passes, and
            // the source order is kept.
            data.events.filter {
                when (it) {
                    is ChaseEventGameObject -> isEventVisible(it.isAttending, it.isTicketRequired)
                    is ChaseEventObject -> isEventVisible(it.isAttending, it.ticketRequired)
                    else -> true
                }
            }.forEach {
                // Each card shares the attendance and reminder use cases and the application
                // context, and its callback forwards clicks to emitClick.
                eventItemViewModels.add(
                    EventCardViewModel(
                        it,
                        attending,
                        remindMe,
                        application.applicationContext
                    ) { emitClick(it) }
                )
            }
            featuredEventsResult.postValue(Resource.success(eventItemViewModels))
        }

        override fun onError(error: Throwable) {
            featuredEventsResult.postValue(Resource.error(error))
        }
    }
}
