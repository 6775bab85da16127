package com.dranotix.purchase.exception

/** The activity's fragment factory is not the one the purchase screens need. */
class TMFragmentFactoryNotFound(message: String) : IllegalStateException(message)
