package com.torsano.domain.entities.stories

/**
 * Where an ad sits, as the analytics events name it: an ad story stands between stories, an ad
 * page between the pages of a story.
 */
enum class AdPlacement(val label: String) {
    BETWEEN_STORIES("Between Stories"),
    BETWEEN_PAGES("Between Pages"),
}
