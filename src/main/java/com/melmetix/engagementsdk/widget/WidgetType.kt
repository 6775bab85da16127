/*
 * Maps each widget kind to the event string the server uses for it; createWidgetModel has a branch
 * for every entry.
 */
package com.melmetix.engagementsdk.widget

/** The kinds of engagement widget, with the name the server gives each kind. */
enum class WidgetType(val event: String) {
    ALERT("alert"),
    VIDEO_ALERT("video-alert"),
    TEXT_POLL("text-poll"),
    IMAGE_POLL("image-poll"),
    TEXT_QUIZ("text-quiz"),
    IMAGE_QUIZ("image-quiz"),
    TEXT_PREDICTION("text-prediction"),
    IMAGE_PREDICTION("image-prediction"),
    TEXT_PREDICTION_FOLLOW_UP("text-prediction-follow-up"),
    IMAGE_PREDICTION_FOLLOW_UP("image-prediction-follow-up"),
    IMAGE_NUMBER_PREDICTION("image-number-prediction"),
    IMAGE_NUMBER_PREDICTION_FOLLOW_UP("image-number-prediction-follow-up"),
    CHEER_METER("cheer-meter"),
    /**
     * This wire name has no image- prefix, so createView's isImage check is false for a widget
     * whose kind is this name.
     */
    IMAGE_SLIDER("emoji-slider"),
    TEXT_ASK("text-ask"),
    SOCIAL_EMBED("social-embed")
}
