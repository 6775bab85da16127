package com.torsano.categorydetails

/**
 * Where a follow or unfollow was tapped; the label is what analytics reports.
 */
enum class TrackingLocation(val label: String) {
    CategoryDetailsScreen("categoryDetails"),
}
