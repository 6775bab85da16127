/*
 * Wraps one quiz widget: quizResults exposes the shared result stream, and lockInAnswer posts to
 * the chosen option's answer URL, not a vote URL, with no body.
 */
package com.melmetix.engagementsdk.widget.widgetModel

import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.core.utils.Stream
import com.melmetix.engagementsdk.core.utils.SubscriptionManager
import com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult

/** A text or image quiz: the user answers with one choice. */
class QuizWidgetModel internal constructor(
    widget: MelmeTixWidget,
    sdk: EngagementSDK,
    results: SubscriptionManager<MelmeTixWidgetResult>
) : BaseWidgetModel(widget, sdk, results) {
    val widgetData: MelmeTixWidget get() = widget

    val quizResults: Stream<MelmeTixWidgetResult> get() = results

    /**
     * An unknown choice id hands postInteraction a null URL.
     */
    fun lockInAnswer(choiceId: String) {
        postInteraction(option(choiceId)?.answerUrl)
    }
}
