package com.torsano.ui

/**
 * Thrown where the SDK needs the activity's lifecycle and the activity is no LifecycleOwner.
 */
class NotLifecycleOwnerException : IllegalStateException("The activity is not a LifecycleOwner")
