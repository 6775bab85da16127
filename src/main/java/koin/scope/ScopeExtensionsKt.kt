package koin.scope

import android.content.ComponentCallbacks
import locator.KoinLocator
import org.koin.core.scope.Scope
import identity.ScopeIdentity

/**
 * Returns the scope of this component, creating it if it does not exist yet.
 * @param source optional
 * @receiver T
 * @return Scope
 */
fun <T : ComponentCallbacks> T.resolveScope(source: Any? = null): Scope =
    KoinLocator.koin(this).getOrCreateScope(ScopeIdentity.scopeId(this), ScopeIdentity.qualifierOf(this), source)

/** Returns the existing scope of this component, if any. */
fun <T : ComponentCallbacks> T.currentScope(): Scope? =
    KoinLocator.koin(this).getScopeOrNull(ScopeIdentity.scopeId(this))
