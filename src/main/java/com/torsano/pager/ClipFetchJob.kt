/*
 * Asks the view model's select-clip use case to select the given clip by id. A
 * ClipNotFoundException is printed and swallowed, so run returns normally.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipPagerViewModel
import com.torsano.clips.ClipNotFoundException
import kotlinx.coroutines.CoroutineScope
import com.torsano.domain.entities.clips.Clip

class ClipFetchJob(
    val viewModel: ClipPagerViewModel,
    val item: Clip
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.selectClipUseCase.selectClip(item.id)
        } catch (e: ClipNotFoundException) {
            e.printStackTrace()
        }
    }
}
