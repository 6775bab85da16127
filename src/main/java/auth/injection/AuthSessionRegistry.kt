package auth.injection

object AuthSessionRegistry {
    // Components created so far, keyed by API key
    private val clients: MutableMap<String, AuthComponentBase> = LinkedHashMap()
    /**
     * Returns the live map, not a copy, so every caller sees each write.
     */
    fun getClients(): MutableMap<String, AuthComponentBase> {
        return clients
    }
}
