package session

/**
 * The session helper AppModule provides as a singleton; it is created through newInstance.
 */
class SessionHelper private constructor() {
    companion object {
        fun newInstance(): SessionHelper = SessionHelper()
    }
}
