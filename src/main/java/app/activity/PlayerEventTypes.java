/*
 * Shared set holding only VIDEO_CURRENT_PLAYER_CHANGED, built once when the class loads.
 */
package app.activity;

import com.torsano.domain.entities.UserActivity;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class PlayerEventTypes {
    public static final Set playerEventTypes = SetsKt.setOf(
            UserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED
    );
}
