/* Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which no registry here serves. */
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
