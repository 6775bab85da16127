/*
 * Dagger factory for ClipsManager.ClipsControllerHolder, which needs 18 dependencies. The
 * constructor and create only store providers and resolve nothing. Each get call resolves all 18
 * providers in order and passes them to newInstance, which builds the holder. newInstance can also
 * be called directly with ready-made objects, for example in tests. The fields are named loosely,
 * for example tracker yields a ClipsReader and clockSource a ClipOpener. When adding, removing or
 * reordering a dependency, go by the types and change all four parameter lists together.
 */
package app.clips2;

import app.analytics2.ClipAnalyticsTracker;

import app.clips4.ClipOpener;
import app.clips4.ClipStateWriter;
import app.clips4.ClipsCounter;
import app.clips4.ClipsHolder;
import app.clips4.ClipsListFlow;
import app.clips4.ClipsReader;
import app.clips4.CollectionRemover;
import app.clips4.ExternalIdSelector;
import app.clips4.ResolveClipUseCase;
import app.clips4.SelectClipUseCase;

import app.factory2.LoggingStatusHolder;
import app.factory2.ReadStatusUseCase;

import app.preload.VideoPreloadService;

import app.stories.ContentStatusRepository;

import ads.OrderClipsUseCase;

import com.torsano.ui.list.delegate.ClipDelegateController;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

/**
 * The factory keeps no cached holder, so each get builds a new one.
 */
public final class ScreenFactory implements Factory<ClipsManager.ClipsControllerHolder> {
  private final Provider<VideoPreloadService> dataSource;

  private final Provider<ClipAnalyticsTracker> itemSource;

  private final Provider<ClipsHolder> playlistSource;

  private final Provider<SelectClipUseCase> sessionSource;

  private final Provider<ExternalIdSelector> settingsSource;

  private final Provider<OrderClipsUseCase> authSource;

  private final Provider<ClipOpener> clockSource;

  private final Provider<ClipDelegateController> clipController;

  private final Provider<ResolveClipUseCase> storeSource;

  private final Provider<CoroutineScope> eventSource;

  private final Provider<CollectionRemover> navigatorSource;

  private final Provider<ClipStateWriter> resourceSource;

  private final Provider<ClipsListFlow> analyticsSource;

  private final Provider<ClipsCounter> networkSource;

  private final Provider<ReadStatusUseCase> imageSource;

  private final Provider<ContentStatusRepository> logSource;

  private final Provider<LoggingStatusHolder> listSource;

  private final Provider<ClipsReader> tracker;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public ScreenFactory(Provider<VideoPreloadService> dataSource,
      Provider<ClipAnalyticsTracker> itemSource, Provider<ClipsHolder> playlistSource,
      Provider<SelectClipUseCase> sessionSource, Provider<ExternalIdSelector> settingsSource,
      Provider<OrderClipsUseCase> authSource, Provider<ClipOpener> clockSource,
      Provider<ClipDelegateController> clipController, Provider<ResolveClipUseCase> storeSource,
      Provider<CoroutineScope> eventSource, Provider<CollectionRemover> navigatorSource,
      Provider<ClipStateWriter> resourceSource, Provider<ClipsListFlow> analyticsSource,
      Provider<ClipsCounter> networkSource, Provider<ReadStatusUseCase> imageSource,
      Provider<ContentStatusRepository> logSource, Provider<LoggingStatusHolder> listSource,
      Provider<ClipsReader> tracker) {
    this.dataSource = dataSource;
    this.itemSource = itemSource;
    this.playlistSource = playlistSource;
    this.sessionSource = sessionSource;
    this.settingsSource = settingsSource;
    this.authSource = authSource;
    this.clockSource = clockSource;
    this.clipController = clipController;
    this.storeSource = storeSource;
    this.eventSource = eventSource;
    this.navigatorSource = navigatorSource;
    this.resourceSource = resourceSource;
    this.analyticsSource = analyticsSource;
    this.networkSource = networkSource;
    this.imageSource = imageSource;
    this.logSource = logSource;
    this.listSource = listSource;
    this.tracker = tracker;
  }

  /**
   * Takes the same 18 providers in the same order as the constructor and simply forwards them.
   */
  public static ScreenFactory create(Provider<VideoPreloadService> dataSource,
      Provider<ClipAnalyticsTracker> itemSource, Provider<ClipsHolder> playlistSource,
      Provider<SelectClipUseCase> sessionSource, Provider<ExternalIdSelector> settingsSource,
      Provider<OrderClipsUseCase> authSource, Provider<ClipOpener> clockSource,
      Provider<ClipDelegateController> clipController, Provider<ResolveClipUseCase> storeSource,
      Provider<CoroutineScope> eventSource, Provider<CollectionRemover> navigatorSource,
      Provider<ClipStateWriter> resourceSource, Provider<ClipsListFlow> analyticsSource,
      Provider<ClipsCounter> networkSource, Provider<ReadStatusUseCase> imageSource,
      Provider<ContentStatusRepository> logSource, Provider<LoggingStatusHolder> listSource,
      Provider<ClipsReader> tracker) {
    return new ScreenFactory(dataSource, itemSource, playlistSource, sessionSource, settingsSource, authSource, clockSource, clipController, storeSource, eventSource, navigatorSource, resourceSource, analyticsSource, networkSource, imageSource, logSource, listSource, tracker);
  }

  /**
   * Each parameter's position must match the ClipsManager.ClipsControllerHolder constructor. The
   * 18 types in this file are all different, so a swap here is likely to show up as a compile
   * error rather than a silent mix-up.
   */
  public static ClipsManager.ClipsControllerHolder newInstance(VideoPreloadService dataSource,
      ClipAnalyticsTracker itemSource, ClipsHolder playlistSource, SelectClipUseCase sessionSource,
      ExternalIdSelector settingsSource, OrderClipsUseCase authSource, ClipOpener clockSource,
      ClipDelegateController clipController, ResolveClipUseCase storeSource, CoroutineScope eventSource,
      CollectionRemover navigatorSource, ClipStateWriter resourceSource,
      ClipsListFlow analyticsSource, ClipsCounter networkSource, ReadStatusUseCase imageSource,
      ContentStatusRepository logSource, LoggingStatusHolder listSource, ClipsReader tracker) {
    // Every argument goes to the holder constructor in the same position as it arrived.
    return new ClipsManager.ClipsControllerHolder(dataSource, itemSource, playlistSource, sessionSource, settingsSource, authSource, clockSource, clipController, storeSource, eventSource, navigatorSource, resourceSource, analyticsSource, networkSource, imageSource, logSource, listSource, tracker);
  }

  @Override
  public ClipsManager.ClipsControllerHolder get() {
    // Resolves the providers from left to right, each exactly once per call, so any provider that
    // creates a new object gives a fresh one to each holder.
    return newInstance(dataSource.get(), itemSource.get(), playlistSource.get(), sessionSource.get(), settingsSource.get(), authSource.get(), clockSource.get(), clipController.get(), storeSource.get(), eventSource.get(), navigatorSource.get(), resourceSource.get(), analyticsSource.get(), networkSource.get(), imageSource.get(), logSource.get(), listSource.get(), tracker.get());
  }
}
