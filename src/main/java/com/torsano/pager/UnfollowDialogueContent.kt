/*
 * Composable callable that draws a Material 3 button labelled with the unfollow string, with a
 * transparent container and fixed text colour, calling onConfirm when tapped.
 */
package com.torsano.pager

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.torsano.R

class UnfollowDialogueContent(val onConfirm: () -> Unit, flags: Int) {
    @Composable
    operator fun invoke() {
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color(0xFF1C62EB)
        )
        Button(
            onClick = remember(onConfirm) { { onConfirm() } },
            colors = buttonColors,
            content = { Text(stringResource(R.string.storyteller_unfollow)) }
        )
    }
}
