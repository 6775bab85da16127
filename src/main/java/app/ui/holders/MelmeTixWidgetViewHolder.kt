/*
 * Each bind turns off the widget view's default transition, installs a fresh factory, and then
 * shows the holder's widget through the engagement SDK given to the constructor. The factory is
 * set before displayWidget, so the widget shown there can be built by it. Seven creators build app
 * custom views from the holder view's context, each with timeLine set to true. The other five
 * return null. Image-capable widgets also get the isImage flag. If the holder has no widget, the
 * factory stays installed but nothing is displayed.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.WidgetBinding
import app.tickets.MelmeTixWidgetHolder
import com.daltafen.ui.view.custom.customwidgets.CustomAlert
import com.daltafen.ui.view.custom.customwidgets.CustomCheerMeter
import com.daltafen.ui.view.custom.customwidgets.CustomEmojiSlider
import com.daltafen.ui.view.custom.customwidgets.CustomPredictionFollowUpWidget
import com.daltafen.ui.view.custom.customwidgets.CustomPredictionWidget
import com.daltafen.ui.view.custom.customwidgets.CustomQuizView
import com.daltafen.ui.view.custom.customwidgets.poll.CustomPollWidget
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.melmetix.engagementsdk.widget.MelmeTixWidgetViewFactory
import com.melmetix.engagementsdk.widget.widgetModel.AlertWidgetModel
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
 * Binds one MelmeTix widget row. It installs a factory that maps each widget model to an app
 * custom view, then shows the holder's widget if it has one.
 */
class MelmeTixWidgetViewHolder(val view: View, private val engagementSDK: EngagementSDK) :

    BaseBindingViewHolder<MelmeTixWidgetHolder<MelmeTixWidget>>(view) {

    override fun bind(item: MelmeTixWidgetHolder<MelmeTixWidget>) {

        // If bind returns null, the whole block is skipped: no factory is installed and no widget
        // is displayed.
        DataBindingUtil.bind<WidgetBinding>(view)?.apply {
            widgetView.setEnableDefaultWidgetTransition(false)
            // A new factory object is built on every bind. It captures the holder's view so each
            // custom view uses that view's context.
            widgetView.widgetViewFactory = object : MelmeTixWidgetViewFactory {
                // This creator and the next four return null, so no app view is built for number
                // prediction, its follow-up, social embed, text ask or video alert widgets.
                override fun createNumberPredictionWidgetView(numberPredictionWidgetModel: NumberPredictionWidgetModel, isImage: Boolean): View? {
                    return null
                }

                override fun createNumberPredictionFollowupWidgetView(followUpWidgetViewModel: NumberPredictionFollowUpWidgetModel, isImage: Boolean): View? {
                    return null
                }

                override fun createSocialEmbedWidgetView(socialEmbedWidgetModel: SocialEmbedWidgetModel): View? {
                    return null
                }

                override fun createTextAskWidgetView(imageSliderWidgetModel: TextAskWidgetModel): View? {
                    return null
                }

                override fun createVideoAlertWidgetView(videoAlertWidgetModel: VideoAlertWidgetModel): View? {
                    return null
                }

                // The alert is the only custom view that also sets sponsor; both sponsor and
                // timeLine are true.
                override fun createAlertWidgetView(alertWidgetModel: AlertWidgetModel): View {
                    return CustomAlert(view.context).apply {
                        alertModel = alertWidgetModel
                        sponsor = true
                        timeLine = true
                    }

                }


                // The cheer meter creator receives no isImage argument, so only the model and
                // timeLine are set.
                override fun createCheerMeterView(cheerMeterWidgetModel: CheerMeterWidgetmodel): View {
                    return CustomCheerMeter(view.context).apply {
                        this.cheerMeterWidgetmodel = cheerMeterWidgetModel
                        timeLine = true

                    }
                }

                // Image slider models are shown in the app's emoji slider view.
                override fun createImageSliderWidgetView(imageSliderWidgetModel: ImageSliderWidgetModel): View {
                    return CustomEmojiSlider(view.context).apply {
                        this.imageSliderWidgetModel = imageSliderWidgetModel
                        timeLine = true
                    }
                }

                // The poll keeps isImage as its image flag, so one view class serves both text and
                // image polls.
                override fun createPollWidgetView(pollWidgetModel: PollWidgetModel, isImage: Boolean): View {
                    return CustomPollWidget(view.context).apply {
                        this.pollWidgetModel = pollWidgetModel
                        this.image = isImage
                        timeLine = true
                    }
                }

                // Prediction follow-ups use the same pattern as polls: model, timeLine, and the
                // image flag.
                override fun createPredictionFollowupWidgetView(followUpWidgetViewModel: FollowUpWidgetViewModel, isImage: Boolean): View {
                    return CustomPredictionFollowUpWidget(view.context).apply {
                        this.followUpWidgetViewModel = followUpWidgetViewModel
                        timeLine = true
                        this.image = isImage
                    }
                }

                // Predictions are handled the same way as their follow-ups, with their own view
                // class.
                override fun createPredictionWidgetView(predictionViewModel: PredictionWidgetViewModel, isImage: Boolean): View {
                    return CustomPredictionWidget(view.context).apply {
                        this.predictionWidgetViewModel = predictionViewModel
                        timeLine = true
                        this.image = isImage
                    }
                }


                // Quizzes also carry the image flag from the SDK.
                override fun createQuizWidgetView(quizWidgetModel: QuizWidgetModel, isImage: Boolean): View {
                    return CustomQuizView(view.context).apply {
                        this.quizWidgetModel = quizWidgetModel
                        this.image = isImage
                        timeLine = true
                    }
                }

            }

            // A null widget skips the display; otherwise it is rendered through the SDK instance
            // held by this holder.
            item.getWidget()?.let {
                widgetView.displayWidget(engagementSDK, it)
            }
        }


    }
}
