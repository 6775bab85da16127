/*
 * Draws an email and password form that keeps both fields in local saveable state and passes them
 * out only through onSignIn. Everything else arrives as parameters: the client name, the error and
 * progress flags, and the version caption. The caller owns the sign-in outcome and must set
 * signInInProgress and error itself, since nothing here changes them. The sign-up, reset and terms
 * links only invoke the callbacks they are given.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Email and password sign-in form of the federated flow, with links to sign up, reset the password
 * and read the terms.
 */
@Composable
internal fun FederatedScreen(
    clientName: String,
    error: Boolean,
    signInInProgress: Boolean,
    landingPageNameAndVersion: String,
    onSignIn: (FederatedLoginScreen.LoginCredentials) -> Unit,
    onSignUp: () -> Unit,
    onForgotPassword: () -> Unit,
    onTerms: () -> Unit
) {
    // rememberSaveable keeps the typed text across recreation such as rotation, and the password
    // is kept along with the email.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(clientName, style = MaterialTheme.typography.h6)
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                label = { Text("Email") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = { Text("Password") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth()
            )
            // The message shows whenever the caller passes true. Editing the fields does not hide
            // it; only the caller passing false does.
            if (error) {
                Text("Sign in failed. Check your email and password.", color = MaterialTheme.colors.error)
            }
            // While sign-in runs, the spinner replaces the button so it cannot be pressed twice.
            // The fields and links stay usable.
            if (signInInProgress) {
                CircularProgressIndicator()
            } else {
                // The button is enabled only when both fields hold non-whitespace text. For
                // example, email "a@b" with password "   " leaves it disabled. The values are
                // passed on untrimmed.
                Button(
                    onClick = { onSignIn(FederatedLoginScreen.LoginCredentials(email, password)) },
                    enabled = email.isNotBlank() && password.isNotBlank(),
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Sign In") }
            }
            // These links stay active during sign-in, so they can fire while a request is in
            // progress.
            TextButton(onClick = onForgotPassword) { Text("Forgot password?") }
            TextButton(onClick = onSignUp) { Text("Create account") }
            TextButton(onClick = onTerms) { Text("Terms of use") }
            Text(landingPageNameAndVersion, style = MaterialTheme.typography.caption)
        }
    }
}
