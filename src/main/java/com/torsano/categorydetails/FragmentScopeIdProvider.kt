/*
 * Recovers the scope stored under ARG_SCOPE_ID in the fragment's arguments. It tries ClipsScope,
 * then StoriesScope, then SearchScope. It falls back to EmptyScope.instance when there are no
 * arguments or when none of those types match.
 */
package com.torsano.categorydetails

import androidx.core.os.BundleCompat
import app.flow.factory.Endpoint
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.pager.clips.categorydetails.CategoryDetailsFragment

internal class FragmentScopeIdProvider(
    private val fragment: CategoryDetailsFragment,
) : () -> Endpoint {

    override fun invoke(): Endpoint {
        val bundle = fragment.arguments ?: return EmptyScope.instance

        // Each typed lookup returns null when the stored value is not of the requested class, so
        // the first matching type in the chain wins.
        val scopeId: Endpoint? = BundleCompat.getParcelable(
            /* bundle = */ bundle,
            /* key = */ "ARG_SCOPE_ID",
            /* clazz = */ ClipsScope::class.java,
        ) ?: BundleCompat.getParcelable(
            /* bundle = */ bundle,
            /* key = */ "ARG_SCOPE_ID",
            /* clazz = */ StoriesScope::class.java,
        ) ?: BundleCompat.getParcelable(
            /* bundle = */ bundle,
            /* key = */ "ARG_SCOPE_ID",
            /* clazz = */ SearchScope::class.java,
        )

        return scopeId ?: EmptyScope.instance
    }
}
