package connectivity

/**
 * Tells whether the device has a network connection right now.
 */
interface InternetChecker {
    fun isConnected(): Boolean
}
