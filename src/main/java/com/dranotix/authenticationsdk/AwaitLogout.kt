package com.dranotix.authenticationsdk

/**
 * Logs out and waits for completion, discarding the result.
 */
internal suspend fun TMAuthentication.awaitLogout() { logout() }
