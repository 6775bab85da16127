package app.pager

/** The pager's feature bindings, which PagerFeatureBinding holds. */
interface PagerBinder
