package app.pager

import android.content.res.Configuration

/**
 * A configuration change published to the story pager.
 */
class ConfigurationHolder(val config: Configuration)
