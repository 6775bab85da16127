package app.categorydetails

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity

/**
 * Shows a confirmation dialog for unfollowing a Category.
 *
 * @param context The Android context required for the dialog.
 * @param onUnfollowConfirmed Callback executed when the user confirms the unfollow action.
 * @param onDismissed Callback executed when the user declines or cancels the dialog.
 */
fun showUnfollowDialog(
    context: ClipCategoryDetailsActivity,
    onUnfollowConfirmed: () -> Unit,
    onDismissed: () -> Unit,
) {
    val onDismiss = onDismissed
    val onConfirm = onUnfollowConfirmed

    // Both callbacks are captured once here, and each listener calls exactly one of them.
    MaterialAlertDialogBuilder(context)
        .setMessage("Are you sure you want to unfollow?")
        .setPositiveButton("Yes") { _, _ ->
            onConfirm()
        }
        .setNegativeButton("No") { _, _ ->
            onDismiss()
        }
        .setOnCancelListener {
            // Cancelling the dialog, such as with back, reports the same outcome as "No", so the
            // caller sees any non-confirm as a dismissal.
            onDismiss()
        }
        .show()
}
