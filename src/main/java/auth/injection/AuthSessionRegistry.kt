package auth.injection

object AuthSessionRegistry {
    /**
     * Components created so far, keyed by API key. This is the live map, not a copy, so every
     * caller sees each write.
     */
    val clients: MutableMap<String, AuthComponentBase> = LinkedHashMap()
}
