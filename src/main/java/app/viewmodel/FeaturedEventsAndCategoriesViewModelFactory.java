/*
 * On each get(), four providers are read in constructor-argument order: GetProfileData,
 * SetEventAttendance, Application, SetEventReminder. The view model is built from those values,
 * and then the fifth provider's AppConfigState is passed with it to BaseViewModelInjector. The
 * factory keeps only providers, so it holds no view model between calls. create() builds a new
 * factory just as the constructor does.
 */
package app.viewmodel;

import android.app.Application;

import com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel;

import model.BaseViewModelInjector;

import app.ui.AppConfigState;
import app.usecase2.GetProfileData;
import app.usecase2.SetEventAttendance;
import app.usecase2.SetEventReminder;

import javax.inject.Provider;

/**
 * Produces a FeaturedEventsAndCategoriesViewModel from four constructor dependencies, including
 * the Application. AppConfigState is set afterwards, and each get() creates a new instance.
 */
public final class FeaturedEventsAndCategoriesViewModelFactory implements dagger.internal.Factory<FeaturedEventsAndCategoriesViewModel> {
  private final Provider<GetProfileData> contentRepositoryProvider;

  /**
   * Supplies the SetEventAttendance passed second to the constructor.
   */
  private final Provider<SetEventAttendance> categoryRepositoryProvider;

  /**
   * The android.app.Application goes in third, between SetEventAttendance and SetEventReminder.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the SetEventReminder used as the fourth constructor argument.
   */
  private final Provider<SetEventReminder> ticketRepositoryProvider;

  /**
   * Read only after construction, never as a constructor argument.
   */
  private final Provider<AppConfigState> baseInjectorProvider;

  public FeaturedEventsAndCategoriesViewModelFactory(
      Provider<GetProfileData> contentRepositoryProvider,
      Provider<SetEventAttendance> categoryRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SetEventReminder> ticketRepositoryProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.baseInjectorProvider = baseInjectorProvider;
  }

  @Override
  public FeaturedEventsAndCategoriesViewModel get() {
    // Arguments are evaluated left to right. A provider that throws stops the build, so the later
    // providers and the AppConfigState step are skipped.
    FeaturedEventsAndCategoriesViewModel instance = newInstance(contentRepositoryProvider.get(), categoryRepositoryProvider.get(), applicationProvider.get(), ticketRepositoryProvider.get());
    // AppConfigState reaches the instance only after its constructor has finished.
    BaseViewModelInjector.injectAppConfigDataHolder(instance, baseInjectorProvider.get());
    return instance;
  }

  public static FeaturedEventsAndCategoriesViewModelFactory create(
      Provider<GetProfileData> contentRepositoryProvider,
      Provider<SetEventAttendance> categoryRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SetEventReminder> ticketRepositoryProvider,
      Provider<AppConfigState> baseInjectorProvider) {
    return new FeaturedEventsAndCategoriesViewModelFactory(contentRepositoryProvider, categoryRepositoryProvider, applicationProvider, ticketRepositoryProvider, baseInjectorProvider);
  }

  /**
   * A view model made here has not had BaseViewModelInjector.injectAppConfigDataHolder applied. Only get()
   * applies it.
   */
  public static FeaturedEventsAndCategoriesViewModel newInstance(
      GetProfileData contentRepository, SetEventAttendance categoryRepository,
      Application application, SetEventReminder ticketRepository) {
    return new FeaturedEventsAndCategoriesViewModel(contentRepository, categoryRepository, application, ticketRepository);
  }
}
