package com.torsano.ui.list

import androidx.annotation.Keep
import com.torsano.domain.entities.Error

/**
 * Callbacks of a stories or clips list view: when its data starts and finishes loading, and when
 * the player that it opened is dismissed.
 */
@Keep
interface StorytellerListViewDelegate {

    /**
     * The list started loading its data.
     */
    fun onDataLoadStarted()

    /**
     * The list finished loading: whether it succeeded, the error if it failed, and how many items
     * it holds.
     */
    fun onDataLoadComplete(success: Boolean, error: Error?, dataCount: Int)

    /**
     * The player opened from this list was dismissed.
     */
    fun onPlayerDismissed()
}
