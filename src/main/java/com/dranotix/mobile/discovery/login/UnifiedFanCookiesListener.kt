package com.dranotix.mobile.discovery.login

/** Hears the sign-in requests that a web page makes through its script bridge. */
interface UnifiedFanCookiesListener {
    fun onShowSignIn(json: String)
    fun onShowSignIn()
    fun onLoginStatusRequested()
    fun onInitMFA(json: String)
    fun onUpdateLogin()
}
