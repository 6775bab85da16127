/*
 * Fetches startup data from the repository, passing the onboarding flag from Params, and emits it
 * as an InterestsObject2.
 */
package app.usecase2

import app.model.InterestsObject2
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class UpdateOnboardingStatus @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<InterestsObject2, UpdateOnboardingStatus.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<InterestsObject2> {
        // Switching on params?.isOnboarding sends both a null params and a null flag to the
        // throwing branch, so the !! in the else branch cannot fail.
        return when (params?.isOnboarding) {
            null -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.getStartupData(params!!.isOnboarding!!)
        }
    }

    data class Params(val isOnboarding: Boolean?) {
        companion object {
            fun create(isOnboarding: Boolean?): Params {
                return Params(isOnboarding)
            }
        }
    }
}
