/*
 * Assembles the authentication object graph by hand, creating nested component classes in place of
 * annotation-driven code. ComponentBuilder collects six required values and, in build, passes them
 * to AuthComponentImpl. AuthComponentImpl fills a TMAuthentication.Builder and hands out builders
 * for login, refresh, logout and user-details subcomponents, each holding a reference back to it.
 * Those subcomponents read the parent's Retrofit, client id, api key and context, and call its
 * private create methods. Nothing is cached in fields, so each getter or inject call builds a
 * fresh chain of repositories and services.
 */
package auth.injection;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.auth.AuthTokenSaver;
import app.auth.SessionCleaner;
import app.auth.TokenFetcher;
import app.auth.services.LoginComponent;
import app.auth.services.LoginServiceFactory;
import app.auth.services.LogoutComponent;
import app.auth.services.LogoutServiceFactory;
import app.auth.services.RefreshComponent;
import app.auth.services.RefreshServiceFactory;
import app.auth.services.UserDetailsComponent;
import app.auth4.HeaderProvider;
import app.auth5.LogoutUseCase;
import app.auth5.MemberInfoFetcher;
import app.auth5.SportXRLoginUrlBuilder;
import app.prefs.KeyValueStore;
import auth.mfa.MfaVerifier;
import auth.module.UserDetailsModule;
import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRLogoutWrapper;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenFetcher;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefresh;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefreshWrapper;
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUserDetailsFetcher;
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen;
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRViewModel;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository;

import retrofit2.Retrofit;

import userdetails.LocalUserDetailsWrapperImpl;
import userdetails.UserDetailsFetcher;

public final class DaggerSportXRComponent {
  /**
   * The class cannot be instantiated; the only entry point is the static builder method.
   */
  private DaggerSportXRComponent() {

  }

  /**
   * Each call returns an independent builder with no values set, so a caller must set all six
   * values before build.
   */
  public static SportXRComponent.SportXRComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Root graph holding the builder's values. Its create methods build new objects on each call, so
   * two consumers never share a repository instance created here. The `self` reference is handed
   * to each subcomponent builder so subcomponents can reach these private fields and create
   * methods.
   */
  private static final class AuthComponentImpl implements SportXRComponent {
    private final Context context;

    private final String clientId;

    private final TMAuthentication.ThemeColors callback;

    private final Retrofit retrofit;

    private final String apiKey;

    private final AuthComponentImpl self = this;

    private AuthComponentImpl(
        Retrofit retrofitParam,
        String clientIdParam,
        String apiKeyParam,
        TMXDeploymentEnvironment environment,
        Context contextParam,
        TMAuthentication.ThemeColors callbackParam) {


      this.context = contextParam;
      this.clientId = clientIdParam;
      this.callback = callbackParam;
      this.retrofit = retrofitParam;
      this.apiKey = apiKeyParam;

    }

    // Field injection into the builder through the SDK's generated injector
    private TMAuthentication.Builder injectTMAuthenticationBuilder(TMAuthentication.Builder builder) {
      // createAuthRepository runs here and again inside createLogoutWrapper through
      // createTokenStore. The builder and the logout wrapper therefore hold separate
      // AuthRepositoryImpl objects, both built over the same context and preferences name. The MFA
      // verifier is always the no-op variant.
      com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector.injectAuthRepository(builder, createAuthRepository());
      com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector.injectLogoutWrapper(builder, createLogoutWrapper());
      com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector.injectUserDetailsWrapper(builder, createUserDetailsHelper());
      com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector.injectTokenRefreshWrapper(builder, createTokenRefreshWrapper());
      com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector.injectMfaVerifier(builder, new MfaVerifier.NoOpMfaVerifier());
      com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector.injectLocalUserDetailsWrapper(builder, createUserDetailsDeps());
      return builder;
    }

    /**
     * The SessionCleaner receives its own AuthRepositoryImpl plus the client id set through
     * setConsumerKey.
     */
    private SessionCleaner createTokenStore() {
      return new SessionCleaner(createAuthRepository(), clientId);
    }

    /**
     * The preferences name comes from the same AuthModule provider that DefaultStringProvider
     * wraps.
     */
    private AuthRepository.AuthRepositoryImpl createAuthRepository() {
      return new AuthRepository.AuthRepositoryImpl(this.context, AuthModule.PreferencesNameModule.providePreferencesName());
    }

    /**
     * Built over the application context only; the user-details wrapper and the user-details
     * subcomponent each get a separate instance from here.
     */
    private KeyValueStore.SharedPreferencesStore createNetworkSource() {
      return new KeyValueStore.SharedPreferencesStore(this.context);
    }

    private LocalUserDetailsWrapperImpl createUserDetailsDeps() {
      return new LocalUserDetailsWrapperImpl(createNetworkSource());
    }

    /**
     * The fetcher receives an unbuilt builder, so the user-details subcomponent is only created
     * when that builder's build is called.
     */
    private MemberInfoFetcher createUserDetailsHelper() {
      return new MemberInfoFetcher(new UserDetailsSubcomponentBuilder(self));
    }

    private SportXRLogoutWrapper createLogoutWrapper() {
      // The logout builder starts without a SportXR; the wrapper must bind one before build, or
      // build throws.
      return new SportXRLogoutWrapper(new LogoutSubcomponentBuilder(self), createTokenStore());
    }

    private SportXRTokenRefreshWrapper createTokenRefreshWrapper() {
      return new SportXRTokenRefreshWrapper(new RefreshSubcomponentBuilder(self));
    }

    /**
     * A new builder each call; bindSportXR must come before build, and each build yields a new
     * login subcomponent.
     */
    @Override
    public LoginComponent.Builder getSportXRSubcomponent() {
      return new LoginSubcomponentBuilder(self);
    }

    @Override
    public TMAuthentication.ThemeColors getAuthenticationColors() {
      return callback;
    }

    @Override
    public TokenFetcher getTokenRefreshWrapper() {
      // Returns a new wrapper on every call rather than one shared with the configured
      // TMAuthentication.Builder.
      return createTokenRefreshWrapper();
    }

    @Override
    public void configureBuilder(TMAuthentication.Builder builder) {
      // The builder passed in is filled in place; the returned reference is discarded.
      injectTMAuthenticationBuilder(builder);
    }
  }

  /**
   * Graph for one login screen and one SportXR. The screen gets a ViewModelFactory built from a
   * login URL builder and a token fetcher. That fetcher combines a login repository, whose service
   * is made from the parent's Retrofit, with an AuthTokenSaver.
   */
  private static final class SportXRLoginSubcomponent implements LoginComponent {
    private final AuthComponentImpl parent;

    private final SportXR sportXR;

    private final SportXRLoginSubcomponent self = this;

    private SportXRLoginSubcomponent(AuthComponentImpl parent, SportXR sportXRParam) {
      this.parent = parent;
      this.sportXR = sportXRParam;

    }

    private SportXRLoginScreen injectSportXRLoginScreen(SportXRLoginScreen screen) {
      // Sets the screen's view model field with a freshly built factory; the screen must exist
      // before inject is called.
      com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreenMembersInjector.injectViewModel(screen, createViewModelFactory());
      return screen;
    }

    private AuthTokenSaver createSessionRepo() {
      // Uses a new AuthRepositoryImpl and the parent's client id, the same pair the SessionCleaner
      // uses.
      return new AuthTokenSaver(parent.createAuthRepository(), parent.clientId);
    }

    private SportXRTokenFetcher.Impl createTokenFetcher() {
      return new SportXRTokenFetcher.Impl(createLoginRepository(), createSessionRepo());
    }

    private SportXRLoginRepository.Impl createLoginRepository() {
      return new SportXRLoginRepository.Impl(createLoginService(), sportXR);
    }

    private SportXRLoginRepository.Service createLoginService() {
      // The service is obtained from LoginServiceFactory using the parent's Retrofit and the
      // SportXR bound to this subcomponent.
      return LoginServiceFactory.provideService(parent.retrofit, sportXR);
    }

    private SportXRLoginUrlBuilder createLoginDataSource() {
      return new SportXRLoginUrlBuilder(sportXR);
    }

    private SportXRViewModel.ViewModelFactory createViewModelFactory() {
      return new SportXRViewModel.ViewModelFactory(createLoginDataSource(), createTokenFetcher());
    }

    @Override
    public void inject(SportXRLoginScreen screen) {
      injectSportXRLoginScreen(screen);
    }
  }

  /**
   * Graph for token refresh with a bound SportXR: a refresh repository and an AuthTokenSaver are
   * combined into a SportXRTokenRefresh.
   */
  private static final class SportXRRefreshSubcomponent implements RefreshComponent {
    private final AuthComponentImpl parent;

    private final SportXR sportXR;

    private final SportXRRefreshSubcomponent self = this;

    private SportXRRefreshSubcomponent(AuthComponentImpl parent, SportXR sportXRParam) {
      this.parent = parent;
      this.sportXR = sportXRParam;

    }

    private AuthTokenSaver createSessionRepo() {
      return new AuthTokenSaver(parent.createAuthRepository(), parent.clientId);
    }

    private SportXRRefreshRepository.Impl createRefreshRepository() {
      // The repository and the token saver built in getTokenRefresh each get their own
      // AuthRepositoryImpl.
      return new SportXRRefreshRepository.Impl(createRefreshService(), parent.clientId, parent.createAuthRepository(), sportXR);
    }

    private SportXRRefreshRepository.Service createRefreshService() {
      return RefreshServiceFactory.provideService(parent.retrofit, sportXR);
    }

    @Override
    public SportXRTokenRefresh getTokenRefresh() {
      // Builds a new refresh object, with new repositories, on every call.
      return new SportXRTokenRefresh(createRefreshRepository(), createSessionRepo());
    }
  }

  /**
   * Graph for user details, needing no SportXR. The fetcher combines a repository, an
   * AuthRepositoryImpl and the client id. The repository takes a Retrofit service, a
   * HeaderProvider and a SharedPreferencesStore.
   */
  private static final class UserDetailsSubcomponent implements UserDetailsComponent {
    private final AuthComponentImpl parent;

    private final UserDetailsSubcomponent self = this;

    private UserDetailsSubcomponent(AuthComponentImpl parent) {
      this.parent = parent;

    }

    private SportXRUserDetailsFetcher createUserDetailsFetcher() {
      return new SportXRUserDetailsFetcher(createUserDetailsRepo(), parent.createAuthRepository(), parent.clientId);
    }

    private UserDetailsRepository.UserDetailsRepoImpl createUserDetailsRepo() {
      return new UserDetailsRepository.UserDetailsRepoImpl(createUserDetailsService(), createEventTracker(), createUserDetailsLocal());
    }

    private UserDetailsRepository.Service createUserDetailsService() {
      // Only the parent's Retrofit is needed here, unlike the login, refresh and logout services,
      // which also take a SportXR.
      return auth.module.UserDetailsModule.ServiceProvider.provideUserDetailsService(parent.retrofit);
    }

    private HeaderProvider createEventTracker() {
      // The api key is the value given to setUniqueId, and the client id is the value given to
      // setConsumerKey.
      return new HeaderProvider(parent.apiKey, parent.clientId);
    }

    private KeyValueStore createUserDetailsLocal() {
      // Delegates to the parent, so this store is a new SharedPreferencesStore over the same
      // context.
      return parent.createNetworkSource();
    }

    @Override
    public UserDetailsFetcher getUserDetailsFetcher() {
      return createUserDetailsFetcher();
    }
  }

  /**
   * Has no required inputs, so build never fails for a missing value and returns a new
   * subcomponent each time.
   */
  private static final class UserDetailsSubcomponentBuilder implements UserDetailsComponent.Builder {
    private final AuthComponentImpl parent;

    private UserDetailsSubcomponentBuilder(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public UserDetailsComponent build() {
      return new UserDetailsSubcomponent(parent);
    }
  }

  /**
   * Graph for logout with a bound SportXR: a service and a new AuthRepositoryImpl feed the
   * repository, which is adapted to LogoutUseCase.
   */
  private static final class LogoutSubcomponent implements LogoutComponent {
    private final AuthComponentImpl parent;

    private final SportXR sportXR;

    private final LogoutSubcomponent self = this;

    private LogoutSubcomponent(AuthComponentImpl parent, SportXR sportXRParam) {
      this.parent = parent;
      this.sportXR = sportXRParam;

    }

    private LogoutUseCase.LogoutRepositoryAdapter createLogoutWrapper() {
      return new LogoutUseCase.LogoutRepositoryAdapter(createLogoutRepository());
    }

    private SportXRLogoutRepository.Impl createLogoutRepository() {
      return new SportXRLogoutRepository.Impl(createLogoutService(), parent.createAuthRepository(), parent.clientId, sportXR);
    }

    private SportXRLogoutRepository.Service createLogoutService() {
      return LogoutServiceFactory.provideService(parent.retrofit, sportXR);
    }

    @Override
    public LogoutUseCase getInteractor() {
      // Each call builds a new adapter, repository and service.
      return createLogoutWrapper();
    }
  }

  /**
   * bindSportXR rejects null at once, and build throws if bindSportXR was never called. One
   * builder can build several subcomponents that share the same SportXR, and a later bind replaces
   * it for the builds that follow.
   */
  private static final class LoginSubcomponentBuilder implements LoginComponent.Builder {
    private final AuthComponentImpl parent;

    private SportXR sportXR;

    private LoginSubcomponentBuilder(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public LoginSubcomponentBuilder bindSportXR(SportXR sportXRParam) {
      this.sportXR = checkNotNull(sportXRParam);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Dagger's checkBuilderRequirement throws IllegalStateException naming SportXR when it is
      // still null.
      checkBuilderRequirement(sportXR, SportXR.class);
      return new SportXRLoginSubcomponent(parent, sportXR);
    }
  }

  /**
   * Same contract as the login builder: a non-null SportXR must be bound before build.
   */
  private static final class RefreshSubcomponentBuilder implements RefreshComponent.Builder {
    private final AuthComponentImpl parent;

    private SportXR sportXR;

    private RefreshSubcomponentBuilder(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public RefreshSubcomponentBuilder bindSportXR(SportXR sportXRParam) {
      this.sportXR = checkNotNull(sportXRParam);
      return this;
    }

    @Override
    public RefreshComponent build() {
      checkBuilderRequirement(sportXR, SportXR.class);
      return new SportXRRefreshSubcomponent(parent, sportXR);
    }
  }

  /**
   * Same contract as the login builder, producing logout subcomponents.
   */
  private static final class LogoutSubcomponentBuilder implements LogoutComponent.Builder {
    private final AuthComponentImpl parent;

    private SportXR sportXR;

    private LogoutSubcomponentBuilder(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public LogoutSubcomponentBuilder bindSportXR(SportXR sportXRParam) {
      this.sportXR = checkNotNull(sportXRParam);
      return this;
    }

    @Override
    public LogoutComponent build() {
      checkBuilderRequirement(sportXR, SportXR.class);
      return new LogoutSubcomponent(parent, sportXR);
    }
  }

  /**
   * Each setter rejects null when called and replaces any earlier value. The builder keeps its
   * values after build, so it can build again.
   */
  private static final class ComponentBuilder implements SportXRComponent.SportXRComponentBuilder {
    private Retrofit retrofit;

    private String clientId;

    private String apiKey;

    private TMXDeploymentEnvironment environment;

    private Context context;

    private TMAuthentication.ThemeColors callback;

    @Override
    public ComponentBuilder setRetrofit(Retrofit retrofitParam) {
      this.retrofit = checkNotNull(retrofitParam);
      return this;
    }

    @Override
    public ComponentBuilder setConsumerKey(String consumerKey) {
      // The consumer key becomes the component's clientId.
      this.clientId = checkNotNull(consumerKey);
      return this;
    }

    @Override
    public ComponentBuilder setUniqueId(String uniqueId) {
      // The unique id becomes the component's apiKey.
      this.apiKey = checkNotNull(uniqueId);
      return this;
    }

    @Override
    public ComponentBuilder setEnvironment(TMXDeploymentEnvironment environmentParam) {
      this.environment = checkNotNull(environmentParam);
      return this;
    }

    @Override
    public ComponentBuilder setApplicationContext(Context contextParam) {
      this.context = checkNotNull(contextParam);
      return this;
    }

    @Override
    public ComponentBuilder setAuthenticationColors(
        TMAuthentication.ThemeColors callbackParam) {
      this.callback = checkNotNull(callbackParam);
      return this;
    }

    @Override
    public SportXRComponent build() {
      // Checks run in this order, so the first value still unset is the one reported.
      checkBuilderRequirement(retrofit, Retrofit.class);
      checkBuilderRequirement(clientId, String.class);
      checkBuilderRequirement(apiKey, String.class);
      checkBuilderRequirement(environment, TMXDeploymentEnvironment.class);
      checkBuilderRequirement(context, Context.class);
      checkBuilderRequirement(callback, TMAuthentication.ThemeColors.class);
      // Values are passed by reference into the new component; the environment goes to the
      // constructor, which does not store it.
      return new AuthComponentImpl(retrofit, clientId, apiKey, environment, context, callback);
    }
  }
}
