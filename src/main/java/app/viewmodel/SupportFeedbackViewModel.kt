/*
 * Loads support contact details once a signed-in user is known and exposes them as three lists of
 * home module item view models. resultState is a MediatorLiveData fed by userLiveData from
 * SessionViewModel. Each user emission with data posts the uid text and starts a FetchConfig3
 * request. start posts LOADING first. The observer posts SUCCESS and maps the phone, email and
 * arena entries through HomeModuleViewModelMapper; errors are logged and become ERROR. The use
 * case is disposed in onCleared.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.SupportContactInfo
import app.model.UserObject
import app.ui.StringResource
import app.usecase2.FetchConfig3
import app.util.booleanOrFalse
import app.viewmodel3.HomeModuleViewModelMapper
import com.daltafen.ui.state.ResourceState
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.SessionViewModel
import timber.log.Timber
import io.reactivex.observers.DisposableSingleObserver

class SupportFeedbackViewModel @Inject constructor(
    private val getSupportContactInformation: FetchConfig3,
    private val homeModuleMapper: HomeModuleViewModelMapper
) : SessionViewModel() {
    /**
     * As with any MediatorLiveData, the userLiveData source is observed only while resultState has
     * an active observer. Without one, no fetch is ever triggered.
     */
    val resultState: MediatorLiveData<Resource<Any>> =
        MediatorLiveData<Resource<Any>>()
    val feedbackOptions: MutableLiveData<List<HomeModuleItemViewModel>> =
        MutableLiveData<List<HomeModuleItemViewModel>>()
    val feedbackTopics: MutableLiveData<List<HomeModuleItemViewModel>> =
        MutableLiveData<List<HomeModuleItemViewModel>>()
    val feedbackCategories: MutableLiveData<List<HomeModuleItemViewModel>> =
        MutableLiveData<List<HomeModuleItemViewModel>>()
    val appVersion: String = "6.3.1"
    val uidText: MutableLiveData<StringResource> = MutableLiveData<StringResource>()

    init {
        resultState.addSource(userLiveData) {
            onUserUpdated(it)
        }
    }

    /**
     * This reads userLiveData.value instead of the passed resource. A resource whose data is null
     * does nothing.
     */
    private fun onUserUpdated(resource: Resource<UserObject?>) {
        val userObject = userLiveData.value
        if (userObject != null) {
            val user = userObject.data
            if (user != null) {
                uidText.postValue(StringResource(R.string.uid, user.id))
                // Every non-null user emission starts a new fetch.
                loadFeedback()
            }
        }
    }

    fun hasPhoneNumber(): Boolean {
        // This is true only when the config is ready and the field is non-empty. A missing config
        // value gives null, which booleanOrFalse turns into false.
        return appConfigDataHolder.isReady&& appConfigDataHolder.value?.sponsorLogoImageArenaFeedback?.isNotEmpty().booleanOrFalse()
    }

    fun hasEmail(): Boolean {
        return appConfigDataHolder.isReady&& appConfigDataHolder.value?.sponsorLogoImageTicketSupport?.isNotEmpty().booleanOrFalse()
    }

    override fun start() {
        super.start();
        resultState.postValue(Resource(ResourceState.LOADING, null, null))
    }

    private fun loadFeedback() {
        getSupportContactInformation.execute(SupportFeedbackObserver())
    }

    inner class SupportFeedbackObserver :
        DisposableSingleObserver<SupportContactInfo>() {
        override fun onSuccess(t: SupportContactInfo) {
            resultState.postValue(Resource(ResourceState.SUCCESS, null, null))
            // Mapping is phone to feedbackTopics, email to feedbackCategories and arena to
            // feedbackOptions. Each mapper result is cast to List<HomeModuleItemViewModel>.
            feedbackTopics.postValue(homeModuleMapper.toViewModels(t.phone) as List<HomeModuleItemViewModel>)
            feedbackCategories.postValue(homeModuleMapper.toViewModels(t.email) as List<HomeModuleItemViewModel>)
            feedbackOptions.postValue(homeModuleMapper.toViewModels(t.arena) as List<HomeModuleItemViewModel>)
        }

        override fun onError(e: Throwable) {
            // The error is logged and posted without its Throwable, so observers only see the
            // ERROR state.
            Timber.tag("SendFeedback").d(e)
            resultState.postValue(Resource(ResourceState.ERROR, null, null))
        }

    }

    override fun onCleared() {
        // This disposes any pending contact info request.
        getSupportContactInformation.dispose();
    }
}
