/* Stand-in for Firebase App Check's Kotlin accessor (com.google.firebase:firebase-appcheck), which no registry here serves. */
package com.google.firebase.appcheck

import com.google.firebase.Firebase

val Firebase.appCheck: FirebaseAppCheck
    get() = FirebaseAppCheck.getInstance()
