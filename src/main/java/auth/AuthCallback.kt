package auth

/**
 * Interface to implement to receive OAuth2 credentials
 */
internal interface AuthCallback {
    /**
     * Called on successfully code retrieved from authentication
     *
     * @param code generated authorization key, which can exchanged to token
     * @param authorization2 value of Authorization header
     */
    fun onCodeReceived(code: String, authorization2: String)

    /**
     * Called on OAuth2 authentication cancellation
     */
    fun onCancelled()
}
