/*
 * Use case with no parameters: buildSingle delegates to a private helper that returns the
 * repository's getSponsors Single, typed CountryList.
 */
package app.usecase2

import app.model.CountryList
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetCountries @Inject constructor(private val repository: DaltaFenApi,
                                         postExecutionThread: ValueSource) : SingleUseCase<CountryList, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<CountryList> {
        return fetchSettings(params)
    }

    /**
     * The repository Single is returned unchanged, with no mapping or error handling.
     */
    private fun fetchSettings(params: Void?): Single<CountryList> {
        return repository.getSponsors()
    }
}
