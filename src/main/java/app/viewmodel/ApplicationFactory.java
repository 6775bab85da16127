/*
 * Produces a view model purely by constructor injection. get() pulls one value from each of five
 * providers and passes them, in constructor order, to newInstance, which calls the constructor
 * directly. create() and the public constructor are two equal ways to wire the providers. The
 * static newInstance lets callers build the view model from values they already hold.
 */
package app.viewmodel;

import android.app.Application;

import app.usecase2.FetchTeamUseCase;
import app.usecase2.RemoveEvent;
import app.location.AuthManager;
import app.venue.DaltaFenApi;

import javax.inject.Provider;

public final class ApplicationFactory implements dagger.internal.Factory<TicketMasterViewModel> {
    /**
     * Field numbers follow constructor positions one to four; the fifth slot, the AuthManager, is
     * held in viewModelInjectorProvider.
     */
    private final Provider<DaltaFenApi> dependencyProvider1;

    private final Provider<Application> dependencyProvider2;

    private final Provider<FetchTeamUseCase> dependencyProvider3;

    private final Provider<RemoveEvent> dependencyProvider4;

    private final Provider<AuthManager> viewModelInjectorProvider;

    public ApplicationFactory(Provider<DaltaFenApi> dependencyProvider1,
                              Provider<Application> dependencyProvider2,
                              Provider<FetchTeamUseCase> dependencyProvider3,
                              Provider<RemoveEvent> dependencyProvider4,
                              Provider<AuthManager> viewModelInjectorProvider) {
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
        this.dependencyProvider3 = dependencyProvider3;
        this.dependencyProvider4 = dependencyProvider4;
        this.viewModelInjectorProvider = viewModelInjectorProvider;
    }

    public static ApplicationFactory create(Provider<DaltaFenApi> dependencyProvider1, Provider<Application> dependencyProvider2, Provider<FetchTeamUseCase> dependencyProvider3, Provider<RemoveEvent> dependencyProvider4, Provider<AuthManager> viewModelInjectorProvider) {
        // Nothing is checked here: a null provider is stored as is and fails with a
        // NullPointerException only when get() calls it.
        return new ApplicationFactory(dependencyProvider1, dependencyProvider2, dependencyProvider3, dependencyProvider4, viewModelInjectorProvider);
    }

    /**
     * Argument order matches TicketMasterViewModel's constructor: DaltaFenApi, Application,
     * FetchTeamUseCase, RemoveEvent, then AuthManager.
     */
    public static TicketMasterViewModel newInstance(DaltaFenApi venueApi, Application application, FetchTeamUseCase fetchTeamUseCase, RemoveEvent removeEventUseCase, AuthManager authManager) {
        return new TicketMasterViewModel(venueApi, application, fetchTeamUseCase, removeEventUseCase, authManager);
    }

    /**
     * Java evaluates arguments left to right, so the providers are asked in constructor order, and
     * a failure in one stops the later ones from being called.
     */
    @Override
    public TicketMasterViewModel get() {
        // No member injection follows. The returned instance carries only these five dependencies,
        // and AppConfigState is never set by this factory.
        return newInstance(dependencyProvider1.get(), dependencyProvider2.get(), dependencyProvider3.get(), dependencyProvider4.get(), viewModelInjectorProvider.get());
    }
}
