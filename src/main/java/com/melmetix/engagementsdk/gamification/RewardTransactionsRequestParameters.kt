/*
 * Holds optional filter criteria for requesting reward transactions, grouped into one immutable
 * value.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.engagementsdk.widget.WidgetType
import org.threeten.bp.ZonedDateTime

/**
 * Every field defaults to an empty collection or null, so callers can name only the filters they
 * need.
 */
data class RewardTransactionsRequestParameters(
    val widgetIds: Set<String> = setOf(),
    val widgetKindFilter: Set<WidgetType> = setOf(),
    val profileIds: List<String> = listOf(),
    val rewardItemIds: List<String> = listOf(),
    val rewardActionKeys: List<String> = listOf(),
    val createdSince: ZonedDateTime? = null,
    val createdUntil: ZonedDateTime? = null
)
