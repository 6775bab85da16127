package app.device

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import javax.inject.Inject

/** Keeps the device verification token of a passed MFA check for the consumer key. */
interface DeviceVerificationRepository {
    fun saveToken(token: String)

    class Impl @Inject constructor(
        private val authRepository: AuthRepository,
        private val consumerKey: String
    ) : DeviceVerificationRepository {
        override fun saveToken(token: String) {
            authRepository.saveMfaDvtToken(consumerKey, token)
        }
    }
}
