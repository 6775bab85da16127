package app.pager

/** The story pager's UI state that ComponentFactory builds anew on each get. */
class PagerUiState
