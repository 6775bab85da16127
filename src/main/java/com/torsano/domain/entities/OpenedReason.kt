/*
 * Enumerates the ways content can be opened. Each constant carries a fixed string in
 * serializedValue, which can differ from its name, as STORY_CLIP_NAVIGATION does with swipe.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
enum class OpenedReason(val serializedValue: String) {
    STORY_LIST_TAPPED("storyListTap"),
    CLIP_LIST_TAPPED("clipListTap"),
    CATEGORY_LIST_TAP("categoryListTap"),
    CATEGORY_BACK_TAP("categoryBackTap"),
    STORY_CLIP_DEEPLINK("deepLink"),
    STORY_CLIP_NAVIGATION("swipe"),
    STORY_AUTO_PLAYBACK("automaticPlayback"),
    SEARCH_TAP("searchTap"),
    TAP("tap"),
    EMBEDDED_CLIPS_OPEN("embeddedClipsOpen"),
    RELOAD_METHOD("reloadMethod"),
    PULL_TO_REFRESH("pullToRefresh"),

    ;

    companion object
}
