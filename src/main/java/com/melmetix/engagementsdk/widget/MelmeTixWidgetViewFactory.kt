/*
 * Turns a MelmeTixWidget into an app view in two steps: createWidgetModel picks the model class
 * from the widget's type, and createView picks the factory method from the model's class. Text and
 * image variants of poll, quiz, prediction and prediction follow-up share one model class, so
 * createView derives isImage from the widget's kind to tell the factory which one it is. A null at
 * either step means the widget is not shown.
 */
package com.melmetix.engagementsdk.widget

import android.view.View
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.BaseWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.CheerMeterWidgetmodel
import com.melmetix.engagementsdk.widget.widgetModel.FollowUpWidgetViewModel
import com.melmetix.engagementsdk.widget.widgetModel.ImageSliderWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.NumberPredictionFollowUpWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.NumberPredictionWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.PollWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.PredictionWidgetViewModel
import com.melmetix.engagementsdk.widget.widgetModel.QuizWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.SocialEmbedWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.TextAskWidgetModel
import com.melmetix.engagementsdk.widget.widgetModel.VideoAlertWidgetModel

/**
 * The app's views for the widgets: a WidgetView asks it for the view of each widget it shows, and
 * shows nothing for a widget whose method answers null. isImage tells the image kinds from the
 * text kinds.
 */
interface MelmeTixWidgetViewFactory {
    /**
     * Methods without isImage serve kinds that have only one variant in WidgetType.
     */
    fun createCheerMeterView(cheerMeterWidgetModel: CheerMeterWidgetmodel): View?
    fun createAlertWidgetView(alertWidgetModel: AlertWidgetModel): View?
    fun createQuizWidgetView(quizWidgetModel: QuizWidgetModel, isImage: Boolean): View?
    fun createPredictionWidgetView(predictionViewModel: PredictionWidgetViewModel, isImage: Boolean): View?
    fun createPredictionFollowupWidgetView(followUpWidgetViewModel: FollowUpWidgetViewModel, isImage: Boolean): View?
    fun createPollWidgetView(pollWidgetModel: PollWidgetModel, isImage: Boolean): View?
    fun createImageSliderWidgetView(imageSliderWidgetModel: ImageSliderWidgetModel): View?
    fun createVideoAlertWidgetView(videoAlertWidgetModel: VideoAlertWidgetModel): View?
    fun createTextAskWidgetView(imageSliderWidgetModel: TextAskWidgetModel): View?
    fun createSocialEmbedWidgetView(socialEmbedWidgetModel: SocialEmbedWidgetModel): View?
    fun createNumberPredictionWidgetView(numberPredictionWidgetModel: NumberPredictionWidgetModel, isImage: Boolean): View?
    fun createNumberPredictionFollowupWidgetView(followUpWidgetViewModel: NumberPredictionFollowUpWidgetModel, isImage: Boolean): View?
}

/** The model of the widget's type, or null for a kind the SDK does not know. */
internal fun createWidgetModel(
    widget: com.melmetix.engagementsdk.MelmeTixWidget,
    sdk: com.melmetix.engagementsdk.EngagementSDK,
    results: com.melmetix.engagementsdk.core.utils.SubscriptionManager<com.melmetix.engagementsdk.widget.model.MelmeTixWidgetResult>
): BaseWidgetModel? = when (widget.getWidgetType()) {
    // The when covers every WidgetType entry plus null and has no else, so adding an entry to
    // WidgetType fails to compile until it gets a branch here.
    WidgetType.ALERT -> AlertWidgetModel(widget, sdk, results)
    WidgetType.VIDEO_ALERT -> VideoAlertWidgetModel(widget, sdk, results)
    // Both poll kinds share PollWidgetModel; the text or image difference reaches the factory only
    // through isImage in createView.
    WidgetType.TEXT_POLL, WidgetType.IMAGE_POLL -> PollWidgetModel(widget, sdk, results)
    WidgetType.TEXT_QUIZ, WidgetType.IMAGE_QUIZ -> QuizWidgetModel(widget, sdk, results)
    WidgetType.TEXT_PREDICTION, WidgetType.IMAGE_PREDICTION -> PredictionWidgetViewModel(widget, sdk, results)
    WidgetType.TEXT_PREDICTION_FOLLOW_UP, WidgetType.IMAGE_PREDICTION_FOLLOW_UP ->
        FollowUpWidgetViewModel(widget, sdk, results)
    WidgetType.IMAGE_NUMBER_PREDICTION -> NumberPredictionWidgetModel(widget, sdk, results)
    WidgetType.IMAGE_NUMBER_PREDICTION_FOLLOW_UP -> NumberPredictionFollowUpWidgetModel(widget, sdk, results)
    WidgetType.CHEER_METER -> CheerMeterWidgetmodel(widget, sdk, results)
    WidgetType.IMAGE_SLIDER -> ImageSliderWidgetModel(widget, sdk, results)
    WidgetType.TEXT_ASK -> TextAskWidgetModel(widget, sdk, results)
    WidgetType.SOCIAL_EMBED -> SocialEmbedWidgetModel(widget, sdk, results)
    // A widget whose type is not known gets no model; WidgetView.show has already cleared the
    // previous view by then and shows nothing.
    null -> null
}

/** The factory's view for the model. */
internal fun MelmeTixWidgetViewFactory.createView(model: BaseWidgetModel): View? {
    // Kind image-poll gives true and text-poll gives false; a null kind gives false, because the
    // safe call yields null and null == true is false.
    val isImage = model.widget.kind?.startsWith("image-") == true
    // Branches are tried in order with is checks. else is reached only by a BaseWidgetModel
    // subclass that is not listed, which createWidgetModel never builds, and it gives no view.
    return when (model) {
        is AlertWidgetModel -> createAlertWidgetView(model)
        is VideoAlertWidgetModel -> createVideoAlertWidgetView(model)
        is PollWidgetModel -> createPollWidgetView(model, isImage)
        is QuizWidgetModel -> createQuizWidgetView(model, isImage)
        is PredictionWidgetViewModel -> createPredictionWidgetView(model, isImage)
        is FollowUpWidgetViewModel -> createPredictionFollowupWidgetView(model, isImage)
        is NumberPredictionWidgetModel -> createNumberPredictionWidgetView(model, isImage)
        is NumberPredictionFollowUpWidgetModel -> createNumberPredictionFollowupWidgetView(model, isImage)
        is CheerMeterWidgetmodel -> createCheerMeterView(model)
        is ImageSliderWidgetModel -> createImageSliderWidgetView(model)
        is TextAskWidgetModel -> createTextAskWidgetView(model)
        is SocialEmbedWidgetModel -> createSocialEmbedWidgetView(model)
        else -> null
    }
}
