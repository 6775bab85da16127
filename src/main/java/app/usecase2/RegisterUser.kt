package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

/**
 * A Completable use case implementation which calls the [DaltaFenApi]
 * to register a user account.
 *
 * @property userRepository the repository that performs the registration.
 */
class RegisterUser @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<RegisterUser.Params>(postExecutionThread) {

    /**
     * Call the [DaltaFenApi].registerUser() method, make sure to check that
     * params are nonnull.
     *
     * @param params [Params] object with the values for the [DaltaFenApi]
     * request.
     */
    override fun buildCompletable(params: Params?): Completable {
        // A null params throws IllegalArgumentException while the completable is being built, so
        // no registration request is made.
        params?.let {
            // Arguments are passed by position, so their order must match registerUser.
            // phoneNumber, zipCode and countryCode may be null.
            return userRepository.registerUser(it.firstName,
                    it.lastName,
                    it.email,
                    it.password,
                    it.phoneNumber,
                    it.zipCode,
                    it.countryCode,
                    it.wantsMarketingEmails)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    /**
     * The values passed to the [DaltaFenApi].registerUser request.
     *
     * @property firstName the user's first name.
     * @property lastName the user's last name.
     * @property email the user's email.
     * @property password the user's password.
     * @property phoneNumber the user's phone number.
     * @property zipCode the user's zip code.
     * @property countryCode the user's country code.
     * @property wantsMarketingEmails whether the user wants marketing emails.
     */
    data class Params
    (
            val firstName: String,
            val lastName: String,
            val email:String,
            val password: String,
            val phoneNumber: String?,
            val zipCode: String?,
            val countryCode: String?,
            val wantsMarketingEmails: Boolean) {
        // Factory.create only forwards to the constructor, so both routes give equal Params
        // instances.
        companion object Factory {
            fun create(firstName: String,
                       lastName: String,
                       email: String,
                       password: String,
                       phoneNumber: String?,
                       zipCode: String?,
                       countryCode: String?,
                       wantsMarketingEmails: Boolean): Params =
                    Params(firstName, lastName, email, password, phoneNumber,
                            zipCode, countryCode, wantsMarketingEmails)
        }
    }
}
