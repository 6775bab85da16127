/*
 * Wraps a system chooser around a share intent and lets callers add options before showing it.
 * withEmailText adds separate entries for matching email apps, withBroadcastReceiver rebuilds the
 * chooser so the picked component is reported to a receiver, and start grants read access to any
 * streamed content before launching. The builder methods mutate chooserIntent and return this, so
 * start must come last; withBroadcastReceiver keeps extras set earlier, so the builders can run in
 * either order.
 */
package sharing

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.inject.queryActivities
import resources.R.string as StringResIds

/**
 * A wrapper for displaying a "chooser" for a given intent
 */
class ShareChooser(
    private val context: Context,
    private val intent: Intent,
    private val title: String,
) {
    /**
     * Uses the shared title string resource when no title is given.
     */
    constructor(context: Context, intent: Intent) : this(context, intent, context.getString(StringResIds.shareChooserTitle))

    @Suppress("MemberVisibilityCanBePrivate")
    var chooserIntent = Intent.createChooser(intent, title)

    /**
     * From Android 12 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
     * there; FLAG_UPDATE_CURRENT makes a later call for the same receiver replace the stored
     * extras.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    fun withEmailText(emailShareText: String): ShareChooser {
        // Add a separate intent for emails in which we add the text
        context.packageManager.queryActivities(intent).mapNotNull { activity ->
            val packageName = activity.activityInfo.packageName

            // A package matches when its name contains an emailPackages entry, ignoring case; each
            // match gets a plain-text ACTION_SEND aimed at that exact activity, with the label and
            // icon of the original.
            val intent = if (emailPackages.any { packageName.contains(it, ignoreCase = true) }) {
                val emailIntent = Intent(Intent.ACTION_SEND)
                    .setComponent(ComponentName(packageName, activity.activityInfo.name))
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, emailShareText)
                LabeledIntent(emailIntent, packageName, activity.loadLabel(context.packageManager), activity.icon)
            } else {
                null
            }
            return@mapNotNull intent
        }.takeIf { it.isNotEmpty() }?.let { intents ->
            // if we have at least one email client, exclude email clients from main list, add a separate entry per app with the e-mail text.
            chooserIntent.putExtra(
                Intent.EXTRA_EXCLUDE_COMPONENTS,
                context.packageManager.queryActivities(intent)
                    .map { it.activityInfo }
                    .mapNotNull { activity ->
                        val packageName = activity.packageName
                        val componentName = activity.name
                        return@mapNotNull if (emailPackages.any { packageName.contains(it, ignoreCase = true) }
                        ) {
                            ComponentName(packageName, componentName)
                        } else {
                            null
                        }
                    }
                    .toTypedArray()
            )
            // The excluded email apps return through these initial intents, which carry only
            // emailShareText and none of the original intent's extras.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
        }

        return this
    }

    fun start() {
        // The assignment replaces any earlier flags; NEW_TASK is needed to start an activity from
        // a non-Activity context.
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Let every app the chooser may open access the shared content
        val contentUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        if (contentUri != null) {
            // Read access goes to the package of every activity matching the original intent, not
            // just the one picked.
            for (resolveInfo in context.packageManager.queryActivities(intent)) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        context.startActivity(chooserIntent)
    }

    fun withBroadcastReceiver(broadcastReceiverClass: Class<*>, params: Bundle): ShareChooser {
        val broadcastIntent = Intent(context, broadcastReceiverClass)
        broadcastIntent.replaceExtras(params)
        val pendingIntent =
            PendingIntent.getBroadcast(context, 0, broadcastIntent, pendingIntentFlags)

        // Existing extras, such as the email exclusions and initial intents, are saved before the
        // chooser is recreated. Any earlier chosen-component sender is dropped so it cannot
        // overwrite the new one.
        val chooserExtras = chooserIntent.extras ?: Bundle()
        chooserExtras.remove(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
        chooserIntent =
            Intent.createChooser(intent, title, pendingIntent.intentSender)
        chooserIntent.putExtras(chooserExtras)
        return this
    }

    companion object {
        private val emailPackages = listOf("com.microsoft.office.outlook", "com.google.android.gm")
    }
}
