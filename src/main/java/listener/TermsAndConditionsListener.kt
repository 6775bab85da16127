package listener

/** Opens the terms and conditions of a screen, when the user taps their link. */
interface TermsAndConditionsListener {
    fun showTermsAndConditions()
}
