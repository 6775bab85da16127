package app.usecase2

import app.model.PlayersObject
import app.venue.UserRepository
import datasource.ValueSource
import reactive.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchOnboardingStatus @Inject constructor(
    private val repository: UserRepository,
    postExecutionThread: ValueSource
) : SingleUseCase<PlayersObject, FetchOnboardingStatus.Params>(postExecutionThread) {

    override fun execute(params: Params?): Observable2<PlayersObject> {
        // A null isOnboarding is rejected like null params; false is a valid value and is passed
        // through to getOnboardingSteps.
        return params?.isOnboarding?.let {
            repository.getOnboardingSteps(it)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(val isOnboarding: Boolean?) {
        companion object Factory
    }
}
