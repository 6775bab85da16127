package app.ui.inject

interface SignUpActions {
    fun onBack()
    fun onTermsAccepted()
    fun onNext()
}
