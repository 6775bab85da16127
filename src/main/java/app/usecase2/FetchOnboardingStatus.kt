/*
 * Requests onboarding steps from the repository for an isOnboarding flag and emits the
 * PlayersObject it returns.
 */
package app.usecase2

import app.model.PlayersObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchOnboardingStatus @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<PlayersObject, FetchOnboardingStatus.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<PlayersObject> {
        // Throws when either Params or its isOnboarding flag is null, so Params(null) fails the
        // same way as a missing Params, with the same message.
        return params?.isOnboarding?.let {
            repository.getOnboardingSteps(it)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(val isOnboarding: Boolean?) {
        companion object Factory
    }
}
