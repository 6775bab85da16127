package com.torsano.domain.entities.polls

/**
 * How a poll's answers are shown: as text rows, or with their option images.
 */
enum class PollType {
    TEXT,
    IMAGE,
}
