package com.torsano.pager

class DisableLoadingLambda(
    val viewModel: ClipFragment
) : () -> Unit {

    override fun invoke() {

        // Reading the view model creates it on first call.
        val shareViewModel = viewModel.clipShareViewModel

        shareViewModel.shareContent(false)
    }

}
