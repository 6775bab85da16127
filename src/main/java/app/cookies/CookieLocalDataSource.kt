package app.cookies

/** Writes cookies for the given hosts and suspends until they are stored. */
interface CookieLocalDataSource {
    suspend fun setMaCookies(cookieNames: List<String>, cookieValue: String)

    suspend fun setSotcCookies(cookieNames: List<String>, cookieValue: String)
}
