package com.torsano.ads

/**
 * Logged when the host app fails to deliver a requested client ad.
 */
internal object ClientAdFetchError : Exception("Client ad could not be fetched")
