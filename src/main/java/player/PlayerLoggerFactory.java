/*
 * Wraps one CoroutineScope provider and, on each get(), makes a new InteractionEventHandlingImpl
 * with the scope that provider returns. create() builds a new factory on every call.
 */
package player;

import com.torsano.ui.list.delegate.InteractionEventHandlingImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * The clip delegate controller's handling of interaction events, in the given scope.
 */
public final class PlayerLoggerFactory implements Factory<InteractionEventHandlingImpl> {
  private final Provider<CoroutineScope> coroutineScope;

  public PlayerLoggerFactory(Provider<CoroutineScope> coroutineScope) {
    this.coroutineScope = coroutineScope;
  }

  @Override
  public InteractionEventHandlingImpl get() {
    // The scope is fetched at each get(), so a provider that returns different scopes gives
    // handlers bound to different scopes.
    return new InteractionEventHandlingImpl(coroutineScope.get());
  }

  public static PlayerLoggerFactory create(Provider<CoroutineScope> coroutineScope) {
    return new PlayerLoggerFactory(coroutineScope);
  }
}
