/*
 * Declares the digital goods calls for the current user: paged listing of redemption keys, with an
 * optional status filter, and redeeming a single key either by its id or by its code. Every call
 * answers through a MelmeTixCallback rather than a return value.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
import com.melmetix.engagementsdk.publicapis.MelmeTixCallback

/** Lists the current user's redemption keys and redeems them. */
interface MelmeTixDigitalGoodsClient {
    fun getRedemptionKeys(
        melmeTixPagination: MelmeTixPagination,
        melmeTixCallback: MelmeTixCallback<LLPaginatedResult<RedemptionKey>>
    )

    /**
     * The pagination picks the FIRST, NEXT or PREVIOUS page; requestParams is nullable here,
     * unlike in the other overload, where it is absent.
     */
    fun getRedemptionKeys(
        melmeTixPagination: MelmeTixPagination,
        requestParams: GetRedemptionKeyRequestOptions?,
        melmeTixCallback: MelmeTixCallback<LLPaginatedResult<RedemptionKey>>
    )

    fun redeemKeyWithId(redemptionKeyId: String, melmeTixCallback: MelmeTixCallback<RedemptionKey>)

    fun redeemKeyWithCode(code: String, melmeTixCallback: MelmeTixCallback<RedemptionKey>)
}
