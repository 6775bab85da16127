/*
 * Use case that sends a card id, code name and type to redeemCode on the injected DaltaFenApi and
 * returns the resulting Discount as a Single.
 */
package app.usecase2

import app.model.Discount
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class SaveCardCode @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<Discount, SaveCardCode.Params>(postExecutionThread) {


    override fun buildSingle(params: Params?): Single<Discount> {
        if (params == null) throw IllegalArgumentException("Parameter businessId can't be null!")
        // Only Params is checked, and its three fields are all nullable, so a null cardId,
        // codeName or type reaches redeemCode unchanged.
        return userRepository.redeemCode(params.cardId, params.codeName, params.type)
    }


    data class Params(val cardId: String?, val codeName: String?, val type: String?)

}
