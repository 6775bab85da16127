package com.torsano.pager

class DisableLoadingLambda(
    val viewModel: ClipFragment
) : () -> Unit {

    override fun invoke() {

        // Reading the lazy value creates the actions view model on first call.
        val shareViewModel = viewModel.actionsViewModelLazy.value

        shareViewModel.shareContent(false)
    }

}
