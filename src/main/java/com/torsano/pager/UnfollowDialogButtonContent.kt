/*
 * Draws the confirmation dialog's unfollow button with a transparent container and blue label
 * text, calling the given callback on each click.
 */
package com.torsano.pager

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.torsano.R

@Composable
internal fun UnfollowDialogButtonContent(self: () -> Unit) {
  // With a transparent container, only the colored label stands out against the dialog.
  val colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color(0xFF1C62EB))
  Button(onClick = { self() }, colors = colors, content = { Text(stringResource(R.string.storyteller_unfollow)) })
}
