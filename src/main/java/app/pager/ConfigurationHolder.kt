package app.pager

import android.content.res.Configuration

/**
 * Always passes 0 to BravoProduct, whatever the configuration holds.
 */
internal class ConfigurationHolder(config: Configuration) : BravoProduct(0)
