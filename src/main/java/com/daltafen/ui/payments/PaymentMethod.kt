/*
 * Models the payment choices as a sealed hierarchy: each subclass hands an id to the base as
 * methodId, and PaymentMethodType names the same kinds plus NONE.
 */
package com.daltafen.ui.payments

import app.model.StoredCards
import sqip.CardDetails

sealed class PaymentMethod private constructor(val methodId: Int) {
  enum class PaymentMethodType{
    GOOGLE_PAY,
    SQUARE_CARD,
    STORED_CARD,
    NONE
  }

  data class GooglePayMethod(private val id: Int): PaymentMethod(id)

  /**
   * Passes 0 as methodId; equality compares cardDetails and id instead.
   */
  class SquareCardMethod: PaymentMethod(0){
    var cardDetails: CardDetails? = null
      private set
    var id: Int = 0
      private set

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SquareCardMethod) return false
      if (cardDetails != other.cardDetails) return false
      return id == other.id
    }

    /**
     * A null cardDetails hashes to 0, so null details with id 0 give 0 * 31 + 0 = 0.
     */
    override fun hashCode(): Int = cardDetails.hashCode() * 31 + id.hashCode()

    override fun toString(): String = "SquareCreditCard(cardDetails=$cardDetails, id=$id)"
  }

  data class StoredCardMethod(val cardDetails: StoredCards.StoredCard, private val id: Int): PaymentMethod(id) {
    override fun toString(): String = "StoredCreditCard(cardDetails=$cardDetails, id=$id)"
  }

}
