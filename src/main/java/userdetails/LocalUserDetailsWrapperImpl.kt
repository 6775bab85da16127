package userdetails

import app.prefs.KeyValueStore
import javax.inject.Inject
import ui.LocalUserDetailsWrapper

/**
 * The session ids that the details and MFA calls store on the device: the SID first, the BID
 * second.
 */
class LocalUserDetailsWrapperImpl @Inject constructor(
    private val userDetailsLocalRepository: KeyValueStore
) : LocalUserDetailsWrapper {
    override fun primaryDetails(): String? = userDetailsLocalRepository.getValue("USER_DETAILS_SID")

    override fun secondaryDetails(): String? = userDetailsLocalRepository.getValue("USER_DETAILS_BID")
}
