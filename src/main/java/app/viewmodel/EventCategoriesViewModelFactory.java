/*
 * Acts as a dependency-injection Factory for EventCategoriesViewModel, holding the three providers
 * that create() or the constructor receive. get() resolves the schedule and TimeProvider
 * providers, builds the view model through newInstance(), then hands over the AppConfigState
 * through BaseViewModelInjector. Code that needs a fully set up instance should go through get(),
 * since newInstance() stops after construction.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.ui.TimeProvider;
import app.usecase2.GetEventSchedule;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * New EventCategoriesViewModel per get() call. Schedule and TimeProvider go to the constructor,
 * and the AppConfigState is injected afterwards.
 */
public final class EventCategoriesViewModelFactory implements Factory<EventCategoriesViewModel> {
  private final Provider<GetEventSchedule> getEventScheduleProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public EventCategoriesViewModelFactory(Provider<GetEventSchedule> getEventScheduleProvider,
      Provider<TimeProvider> timeProvider, Provider<AppConfigState> eventBusProvider) {
    this.getEventScheduleProvider = getEventScheduleProvider;
    this.timeProvider = timeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventCategoriesViewModel get() {
    // Each get() pulls values from the providers again; whether successive view models share the
    // same schedule or TimeProvider object depends on how each provider is bound, not on this
    // class.
    EventCategoriesViewModel instance = newInstance(getEventScheduleProvider.get(), timeProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static EventCategoriesViewModelFactory create(Provider<GetEventSchedule> getEventScheduleProvider,
      Provider<TimeProvider> timeProvider, Provider<AppConfigState> eventBusProvider) {
    return new EventCategoriesViewModelFactory(getEventScheduleProvider, timeProvider, eventBusProvider);
  }

  /**
   * Skips the AppConfigState injection.
   */
  public static EventCategoriesViewModel newInstance(GetEventSchedule getEventSchedule, TimeProvider timeProvider) {
    return new EventCategoriesViewModel(getEventSchedule, timeProvider);
  }
}
