/*
 * Drives the ticket account flow from login SDK callbacks. A login on the ARCHTICS backend uploads
 * the token with the current team, a HOST login only fires an event, and a logout resets the
 * status and payment state. Two inner Rx observers return the upload and payment-post results and
 * write them to the LiveData fields exposed by the getters. The team abbreviation starts as "GSW"
 * and is read when the upload starts, so setTeam must run before the login callback for the upload
 * to use another team.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.analytics.TMPurchaseOrder
import app.data2.Resource
import app.location.AuthManager
import app.location.SingleEventLiveData
import app.model.UserObject
import app.usecase2.FetchTeamUseCase
import app.usecase2.RemoveEvent
import app.venue.DaltaFenApi
import app.data3.stringOrEmpty
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.tickets.login.TMLoginApi
import javax.inject.Inject
import logging.Logger2
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class TicketMasterViewModel @Inject constructor(
    private val userRepository: DaltaFenApi,
    private val application: Application,
    private val uploadTicketMasterToken: FetchTeamUseCase,
    private val postTicketData: RemoveEvent,
    authenticator: AuthManager
) : AndroidViewModel(application) {
    /**
     * TokenUploadObserver sets this to true or false, and it stays false until an upload finishes.
     */
    private val tokenUploaded = MutableLiveData(false)

    private val hostLoginEvent = SingleEventLiveData<Void?>()
    private val teamEvent = SingleEventLiveData<String>()
    private val logoutEvent = SingleEventLiveData<Void?>()
    private val statusText = MutableLiveData("")
    private val paymentResult = MutableLiveData<Resource<Pair<String, Boolean>>>()
    private val uploadResult = SingleEventLiveData<Resource<Unit>>()
    val loggedInEmail = SingleEventLiveData<String>()

    /**
     * Last backend reported by onLoginSuccessful, null included.
     */
    private var backendName: TMLoginApi.BackendName? = null

    private val isAuthenticated = authenticator.isAnonymousUser()
    private var teamAbbr = "GSW" // always default to this

    /**
     * setTeam keeps this in step with teamAbbr: it is true only while the team is exactly "GSW".
     */
    private var isDefaultTeam = true


    
    private fun isHostBackend(name: TMLoginApi.BackendName?): Boolean {
        return name == TMLoginApi.BackendName.HOST
    }


    private fun uploadToken(token: String, backendName: TMLoginApi.BackendName, team: String) {
        uploadTicketMasterToken.execute(
            TokenUploadObserver(backendName),
            FetchTeamUseCase.Params.create(token, team)
        )
    }

    fun onLoginSuccessful(backendName: TMLoginApi.BackendName?, s: String?) {
        Logger2.instance.tag("TicketMasterViewModel").log("onLoginSuccessful $s ${backendName?.name}")

        this.backendName = backendName

        // Null, and any backend other than HOST and ARCHTICS, does nothing beyond recording
        // backendName.
        when (backendName) {
            TMLoginApi.BackendName.HOST -> {
                // Host logins need no token upload

                hostLoginEvent.postValue(null)
            }

            TMLoginApi.BackendName.ARCHTICS -> {
                // A null token skips the upload, so no upload result is ever posted.
                s?.let {
                    uploadToken(it, TMLoginApi.BackendName.ARCHTICS, teamAbbr)
                }
            }
            else -> {}
        }
    }

    fun onLogoutSuccessful(backendName: TMLoginApi.BackendName?) {
        Logger2.instance.tag("TicketMasterViewModel").log("onLogoutSuccessful")

        statusText.postValue("")
        // Posts a success holding null data, so paymentResult is reset rather than left showing
        // the previous account.
        paymentResult.postValue(Resource.success(null))
        logoutEvent.postValue(null)
    }



    /**
     * Only the event half of the pair is used. Its discoveryId becomes the parameter for
     * postTicketData, and the outcome lands in uploadResult.
     */
    fun onPaymentSuccessful(successfulPayment: Pair<TMPurchaseOrder, DiscoveryEvent>) {
        postTicketData.execute(
            PaymentObserver(),
            RemoveEvent.Params(successfulPayment.second.discoveryId.stringOrEmpty())
        )
    }

    fun setTeam(team: String) {
        // The match is case-sensitive, so "gsw" counts as a non-default team.
        isDefaultTeam = "GSW" == team
        teamAbbr = team
        userRepository.setTeam(team)
    }

    fun getStatusText(): MutableLiveData<String> {
        return statusText
    }

    fun getPaymentResult(): MutableLiveData<Resource<Pair<String, Boolean>>> {
        return paymentResult
    }

    fun getTeamEvent(): SingleEventLiveData<String> = teamEvent

    fun getHostLoginEvent(): SingleEventLiveData<Void?> = hostLoginEvent

    fun getLogoutEvent(): SingleEventLiveData<Void?> = logoutEvent

    fun getTeam(): String = teamAbbr

    fun getUploadResult() = uploadResult

    fun getTokenUploaded(): MutableLiveData<Boolean> {
        return tokenUploaded
    }

    fun isDefaultTeam(): Boolean = isDefaultTeam

    companion object {
    }

    inner class PaymentObserver : DisposableCompletableObserver() {
        override fun onComplete() {
            uploadResult.postValue(Resource.success(Unit))
        }

        override fun onError(e: Throwable) {
            uploadResult.postValue(Resource.error(e))
        }
    }

    inner class TokenUploadObserver(private val backendName: TMLoginApi.BackendName?) :
        DisposableSingleObserver<UserObject>() {
        override fun onSuccess(t: UserObject) {
            tokenUploaded.postValue(true)
            Logger2.instance.tag("TicketMasterViewModel").log("Token Upload Success")

            // The flag says whether this observer's backend is HOST. onLoginSuccessful starts
            // uploads only for ARCHTICS, so the flag is false for those uploads.
            paymentResult.postValue(
                Resource.success(
                    Pair(
                        t.tmEmailAddress,
                        isHostBackend(backendName)
                    )
                )
            )
        }

        /**
         * A failure updates three fields at once: the flag becomes false, the status text is
         * emptied and the error goes to paymentResult.
         */
        override fun onError(e: Throwable) {
            tokenUploaded.postValue(false)
            statusText.postValue("")
            paymentResult.postValue(Resource.error(e))
        }
    }
}
