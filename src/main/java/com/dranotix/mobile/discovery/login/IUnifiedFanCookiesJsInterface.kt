package com.dranotix.mobile.discovery.login

/** The calls that the fan pages make to the app through the unified cookies bridge. */
interface IUnifiedFanCookiesJsInterface {
    fun appviewShowSignIn(json: String)

    fun appviewShowSignIn()

    fun appviewGetLoginStatus()

    fun appviewInitMFA(json: String)

    fun appviewUpdateLogin()
}
