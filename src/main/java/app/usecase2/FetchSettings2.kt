package app.usecase2

import app.model.CountryList
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchSettings2 @Inject constructor(private val repository: UserRepository,
                                         postExecutionThread: ValueSource) : SingleUseCase<CountryList, Void?>(postExecutionThread) {

    /**
     * Takes no input. params is ignored, and the CountryList comes unchanged from
     * repository.getSponsors.
     */
    override fun buildSingle(params: Void?): Observable2<CountryList> {
        return fetchSettings(params)
    }

    private fun fetchSettings(params: Void?): Observable2<CountryList> {
        return repository.getSponsors()
    }
}
