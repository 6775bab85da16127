package app.discovery2

/** Holds the discovery API key; the interceptor adds it to every request. */
class ApiKey(private var apiKey: String) {

    fun getApiKey(): String = apiKey

    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }
}
