/*
 * Holds composable lambdas as properties of nested objects, so each one is created once and every
 * caller shares that same instance.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
    object ModernAccountsLoginScreenKt {
        val linkAccountsTextLambda: @Composable () -> Unit = {
            Text("Link Accounts to access your Acme tickets")
        }

        /**
         * The RowScope receiver lets this lambda serve as button content, which is laid out in a
         * row; the OK button lambda below has the same shape.
         */
        val confirmButtonLambda: @Composable RowScope.() -> Unit = {
            Text("OK")
        }

        val okButtonLambda: @Composable RowScope.() -> Unit = {
            Text("OK")
        }

        val errorMessageLambda: @Composable () -> Unit = {
            Text("Something wrong happen")
        }
    }

    object QuickLoginScreenLambdas {
        /**
         * Renders the quick login screen with fixed sample names and click handlers that ignore
         * every click.
         */
        val quickLoginLambda: @Composable () -> Unit = {
            QuickLoginScreen(
                clientName = "Acme",
                landingPageNameAndVersion = "Tickets v3.1.2",
                onLearnMoreClick = {
                    // Do nothing
                }, onClick = {
                    // Do nothing
                }
            )
        }
    }
}
