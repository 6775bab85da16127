package com.torsano.pager

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.pager.PagerComposables

@Composable
internal fun UnfollowDialogButtonContent(self: () -> Unit) {
  // A transparent container leaves only the opaque blue content colour visible, so this reads as a
  // text button.
  val colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color(0xFF1C62EB))
  Button(onClick = { self() }, colors = colors, content = PagerComposables.unfollowButtonContent)
}
