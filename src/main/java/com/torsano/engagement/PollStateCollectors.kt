package com.torsano.engagement

import poll.ui.PollPageView

/** Lets the poll take votes only while its page model says it is enabled. */
internal class PollEnabledStateCollector(private val pollView: PollPageView) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) = pollView.setEnabled(enabled)
}

/** Shows the poll's answered state (thanks text, selector) whenever it changes. */
internal class PollAnsweredStateCollector(private val pollView: PollPageView) : suspend (Boolean) -> Unit {
    override suspend fun invoke(answered: Boolean) = pollView.showAnswered(answered)
}
