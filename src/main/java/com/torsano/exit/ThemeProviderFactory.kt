package com.torsano.exit

import android.os.Parcelable
import androidx.core.content.IntentCompat
import app.di2.AppComponent
import app.di2.ComponentHolder2
import com.torsano.ui.link.LinkActivity
import theme2.ThemeHolder

/**
 * The theme of the scope the link was opened from while that scope is live; otherwise the global
 * theme.
 */
class ThemeProviderFactory(private val activity: LinkActivity) : () -> ThemeHolder {
    override fun invoke(): ThemeHolder {
        val scope = IntentCompat.getParcelableExtra(activity.intent, "ARG_SCOPE_ID", Parcelable::class.java)
        val manager = (ComponentHolder2.storytellerComponent() as AppComponent).storytellerDatasourceManager()
        return manager.getItems().firstOrNull { it.context == scope }?.themeHolder ?: ThemeHolder()
    }
}
