/*
 * Adds a payment card: buildSingle passes every Params field, in declaration order, to the
 * repository's addPaymentCard and returns that Single of the stored card.
 */
package app.usecase2

import app.model.StoredCards
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class AddPaymentCard @Inject constructor(
    private val userRepository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<StoredCards.StoredCard, AddPaymentCard.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<StoredCards.StoredCard> {
        return when (params) {
            // Null params throws synchronously from buildSingle instead of yielding a failed
            // Single.
            null -> throw IllegalArgumentException("Params can't be null")
            else -> userRepository.addPaymentCard(params.type, params.nonce, params.cardholderName, params.zipCode, params.bin, params.isSignUpFlow, params.isGameModeCard)
        }
    }

    /**
     * Only bin and isSignUpFlow are nullable; they reach the repository unchanged.
     */
    data class Params(val type: String, val nonce: String, val cardholderName: String, val zipCode: String,
                      val bin: String?, val isSignUpFlow: Boolean?, val isGameModeCard: Boolean)
}
