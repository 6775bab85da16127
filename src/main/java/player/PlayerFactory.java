/*
 * A Dagger Factory that holds seven providers captured at construction. On each get() it pulls one
 * value from every provider and passes them to a new ClipDelegateController. Whether those
 * dependencies are shared or fresh therefore depends on the providers, not on this class. create()
 * is a static alternative to the constructor.
 */
package player;

import app.inject.ClipsSessionProvider;
import app.inject.EventBusApi;
import app.inject.FeedEvents;
import com.torsano.ui.list.delegate.ClipDelegateController;
import handlers.ClipEventHandling;
import handlers.ClipPagerEventHandling;
import handlers.InteractionEventHandling;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the scope's ClipDelegateController from its seven dependencies, in the order of its
 * constructor; every provider is queried on each get().
 */
public final class PlayerFactory implements Factory<ClipDelegateController> {
  /**
   * Each provider is stored unchanged and is not called until get().
   */
  private final Provider<FeedEvents> storyRepoDelegate;

  private final Provider<EventBusApi> interactionRepoDelegate;

  private final Provider<ClipsSessionProvider> storyPagerActivityDelegate;

  private final Provider<ClipPagerEventHandling> clipPagerEventHandler;

  private final Provider<ClipEventHandling> clipEventHandling;

  private final Provider<InteractionEventHandling> interactionEventHandler;

  private final Provider<CoroutineScope> coroutineScope;

  /**
   * Only stores the providers, so nothing is resolved or built while the graph is being wired.
   */
  public PlayerFactory(Provider<FeedEvents> storyRepoDelegate,
      Provider<EventBusApi> interactionRepoDelegate,
      Provider<ClipsSessionProvider> storyPagerActivityDelegate,
      Provider<ClipPagerEventHandling> clipPagerEventHandler,
      Provider<ClipEventHandling> clipEventHandling,
      Provider<InteractionEventHandling> interactionEventHandler,
      Provider<CoroutineScope> coroutineScope) {
    this.storyRepoDelegate = storyRepoDelegate;
    this.interactionRepoDelegate = interactionRepoDelegate;
    this.storyPagerActivityDelegate = storyPagerActivityDelegate;
    this.clipPagerEventHandler = clipPagerEventHandler;
    this.clipEventHandling = clipEventHandling;
    this.interactionEventHandler = interactionEventHandler;
    this.coroutineScope = coroutineScope;
  }

  @Override
  public ClipDelegateController get() {
    // Arguments are positional, so their order has to follow the ClipDelegateController
    // constructor. A new controller comes back on every call.
    return new ClipDelegateController(storyRepoDelegate.get(), interactionRepoDelegate.get(),
        storyPagerActivityDelegate.get(), clipPagerEventHandler.get(), clipEventHandling.get(),
        interactionEventHandler.get(), coroutineScope.get());
  }

  public static PlayerFactory create(Provider<FeedEvents> storyRepoDelegate,
      Provider<EventBusApi> interactionRepoDelegate,
      Provider<ClipsSessionProvider> storyPagerActivityDelegate,
      Provider<ClipPagerEventHandling> clipPagerEventHandler,
      Provider<ClipEventHandling> clipEventHandling,
      Provider<InteractionEventHandling> interactionEventHandler,
      Provider<CoroutineScope> coroutineScope) {
    // Unlike the factories with no arguments, each create() call makes a new factory instance.
    return new PlayerFactory(storyRepoDelegate, interactionRepoDelegate, storyPagerActivityDelegate,
        clipPagerEventHandler, clipEventHandling, interactionEventHandler, coroutineScope);
  }
}
