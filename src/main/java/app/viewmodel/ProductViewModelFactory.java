/*
 * Builds a SupportFeedbackViewModel on each get() from six providers. FetchConfig3 and
 * HomeModuleViewModelMapper are read in that order for the constructor. Then AppConfigState goes
 * through BaseViewModelInjector, and AuthManager, GetPlaces and GetProfile go through
 * ViewModelInjector, each read just before its own call. create() builds a factory like the
 * constructor, and newInstance() does construction alone.
 */
package app.viewmodel;

import dagger.internal.Factory;
import model.ViewModelInjector;
import model.BaseViewModelInjector;

import app.location.AuthManager;
import app.ui.AppConfigState;
import app.usecase2.FetchConfig3;
import app.usecase2.GetPlaces;
import app.usecase2.GetProfile;
import app.viewmodel3.HomeModuleViewModelMapper;

import javax.inject.Provider;

public final class ProductViewModelFactory implements Factory<SupportFeedbackViewModel> {
  private final Provider<FetchConfig3> repositoryProvider;

  /**
   * Supplies the HomeModuleViewModelMapper passed as the second constructor argument.
   */
  private final Provider<HomeModuleViewModelMapper> productRepositoryProvider;

  /**
   * This and the three providers below feed only the post-construction steps.
   */
  private final Provider<AppConfigState> baseInjectorProvider;

  private final Provider<AuthManager> mapperProvider;

  private final Provider<GetPlaces> trackerProvider;

  private final Provider<GetProfile> loggerProvider;

  public ProductViewModelFactory(Provider<FetchConfig3> repositoryProvider,
      Provider<HomeModuleViewModelMapper> productRepositoryProvider,
      Provider<AppConfigState> baseInjectorProvider, Provider<AuthManager> mapperProvider,
      Provider<GetPlaces> trackerProvider, Provider<GetProfile> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.baseInjectorProvider = baseInjectorProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SupportFeedbackViewModel get() {
    // FetchConfig3 is read before HomeModuleViewModelMapper. If either throws, no injection step
    // runs.
    SupportFeedbackViewModel instance = newInstance(repositoryProvider.get(), productRepositoryProvider.get());
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    // The three ViewModelInjector calls run after AppConfigState in a fixed order, and a failure
    // in one leaves the later ones unrun.
    ViewModelInjector.injectAuthManager(instance, mapperProvider.get());
    ViewModelInjector.injectGetPlaces(instance, trackerProvider.get());
    ViewModelInjector.injectGetProfile(instance, loggerProvider.get());
    return instance;
  }

  public static ProductViewModelFactory create(Provider<FetchConfig3> repositoryProvider,
      Provider<HomeModuleViewModelMapper> productRepositoryProvider,
      Provider<AppConfigState> baseInjectorProvider, Provider<AuthManager> mapperProvider,
      Provider<GetPlaces> trackerProvider, Provider<GetProfile> loggerProvider) {
    return new ProductViewModelFactory(repositoryProvider, productRepositoryProvider, baseInjectorProvider, mapperProvider, trackerProvider, loggerProvider);
  }

  /**
   * Leaves all four post-construction values unset.
   */
  public static SupportFeedbackViewModel newInstance(FetchConfig3 repository,
      HomeModuleViewModelMapper productRepository) {
    return new SupportFeedbackViewModel(repository, productRepository);
  }
}
