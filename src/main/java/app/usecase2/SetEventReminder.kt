package app.usecase2

import app.venue.UserRepository
import datasource.ValueSource
import em.a_2
import javax.inject.Inject
import usecase.CompletableUseCase

class SetEventReminder @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : CompletableUseCase<SetEventReminder.Params>(postExecutionThread) {


    override fun buildCompletable(params: Params?): a_2 {
        // Both fields are nullable in Params, so this check also smart-casts them to non-null for
        // the repository call.
        if (params?.eventID==null||params.remind==null) throw IllegalArgumentException("Params can't be null!")
        return userRepository.setEventReminder(params.eventID, params.remind)
    }



    data class Params(val eventID: String?, val remind: Boolean?) {
        companion object
    }

}
