/*
 * Defines one shared set of seven UserActivity event types, built once at class load.
 */
package app.activity;

import com.torsano.domain.entities.UserActivity;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class InteractionEventTypes {
    /**
     * Kotlin's setOf gives a read-only Set, and every reader shares this same instance.
     */
    public static final Set eventTypes = SetsKt.setOf(
            UserActivity.EventType.QUIZ_QUESTION_ANSWER,
            UserActivity.EventType.OPENED_CLIP,
            UserActivity.EventType.OPENED_PAGE,
            UserActivity.EventType.VOTED_POLL,
            UserActivity.EventType.LIKED_CLIP,
            UserActivity.EventType.UNLIKED_CLIP,
            UserActivity.EventType.SHARE_BUTTON_TAPPED
    );
}
