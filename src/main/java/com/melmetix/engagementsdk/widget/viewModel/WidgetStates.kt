package com.melmetix.engagementsdk.widget.viewModel

/** The steps a shown widget goes through. */
enum class WidgetStates {
    READY,
    INTERACTING,
    RESULTS,
    FINISHED
}
