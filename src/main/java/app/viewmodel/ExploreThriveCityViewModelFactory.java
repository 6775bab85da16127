/*
 * Wires ExploreThriveCityViewModel for dependency injection: the FetchAccounts provider feeds the
 * constructor and the AppConfigState provider is read only after the instance exists. create() and
 * the constructor store both providers, and get() combines newInstance() with
 * BaseViewModelInjector.
 */
package app.viewmodel;

import app.ui.AppConfigState;
import app.usecase2.FetchAccounts;
import dagger.internal.Factory;
import javax.inject.Provider;
import model.BaseViewModelInjector;

/**
 * Every get() call yields an ExploreThriveCityViewModel from FetchAccounts, with a AppConfigState
 * injected after construction.
 */
public final class ExploreThriveCityViewModelFactory implements Factory<ExploreThriveCityViewModel> {
  private final Provider<FetchAccounts> fetchAccountsProvider;

  private final Provider<AppConfigState> eventBusProvider;

  public ExploreThriveCityViewModelFactory(Provider<FetchAccounts> fetchAccountsProvider,
      Provider<AppConfigState> eventBusProvider) {
    this.fetchAccountsProvider = fetchAccountsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ExploreThriveCityViewModel get() {
    // The FetchAccounts provider is queried before the AppConfigState provider, so a failure in it
    // stops get() before any injection happens.
    ExploreThriveCityViewModel instance = newInstance(fetchAccountsProvider.get());
    // Must stay after newInstance(), since it needs the built instance to inject into.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, eventBusProvider.get());
    return instance;
  }

  public static ExploreThriveCityViewModelFactory create(Provider<FetchAccounts> fetchAccountsProvider,
      Provider<AppConfigState> eventBusProvider) {
    return new ExploreThriveCityViewModelFactory(fetchAccountsProvider, eventBusProvider);
  }

  /**
   * Constructs only. Callers using this directly do not get the AppConfigState injection.
   */
  public static ExploreThriveCityViewModel newInstance(FetchAccounts fetchAccounts) {
    return new ExploreThriveCityViewModel(fetchAccounts);
  }
}
