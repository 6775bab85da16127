/*
 * Builds the object graph for federated login. A builder collects six required inputs and yields a
 * root component. The root's factory methods turn those inputs into repositories, token savers and
 * header providers. The login, refresh and user details subcomponents keep a reference to the root
 * and read its fields and factory methods, so every graph uses the same Retrofit, context, client
 * id and API key. configureBuilder fills a TMAuthentication.Builder with wrappers that receive
 * sub-builders, not built subcomponents, so those graphs are only made when build() is called on a
 * sub-builder.
 */
package auth.injection;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.auth.AuthTokenSaver;
import app.auth.SessionCleaner;
import app.auth.TokenFetcher;
import app.auth4.HeaderProvider;
import app.prefs.KeyValueStore;
import auth.mfa.MfaVerifier;
import auth.module.UserDetailsModule;
import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector;
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment;
import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository;
import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenFetcher;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefresh;
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper;
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen;
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreenMembersInjector;
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginViewModel;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository;
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcherImpl;
import federated.domain.FederatedLogoutWrapper;
import federated.domain.FederatedUserDetailsWrapper;
import retrofit2.Retrofit;
import ticketmaster.federated.di.FederatedLoginSubcomponent;
import ticketmaster.federated.di.FederatedRefreshSubcomponent;
import ticketmaster.federated.di.ViewSubcomponent;
import userdetails.LocalUserDetailsWrapperImpl;
import userdetails.UserDetailsFetcher;

/**
 * The Dagger component of the federated login flow, in the form the annotation processor gives
 * it. Like the SportXR one, it caches nothing: every dependency is built anew on each request.
 */
public final class DaggerFederatedComponent {
  private DaggerFederatedComponent() {
  }

  public static FederatedComponent.FederatedComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Root graph. It holds the builder inputs as final fields, which the subcomponents below read
   * directly instead of keeping their own copies.
   */
  private static final class AuthComponentImpl implements FederatedComponent {
    private final Context context;

    private final String clientId;

    private final TMAuthentication.ThemeColors callback;

    private final Retrofit retrofit;

    private final String apiKey;

    /**
     * Same object as this. It is handed to every sub-builder so that children reach the root's
     * fields and factory methods.
     */
    private final AuthComponentImpl self = this;

    /**
     * Arguments come in the order retrofit, clientId, apiKey, environment, context, callback,
     * matching ComponentBuilder.build(). clientId and apiKey are both Strings, so swapping them
     * would still compile.
     */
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

    /**
     * Sets six members of the caller's builder in place, each to a newly made object, and returns
     * the same reference.
     */
    private TMAuthentication.Builder injectTMAuthenticationBuilder(TMAuthentication.Builder builder) {
      TMAuthenticationBuilderMembersInjector.injectAuthRepository(builder, createAuthRepository());
      TMAuthenticationBuilderMembersInjector.injectLogoutWrapper(builder, createLogoutWrapper());
      TMAuthenticationBuilderMembersInjector.injectUserDetailsWrapper(builder, createUserDetailsWrapper());
      TMAuthenticationBuilderMembersInjector.injectTokenRefreshWrapper(builder, createTokenRefreshWrapper());
      // The federated flow has no MFA step.
      TMAuthenticationBuilderMembersInjector.injectMfaVerifier(builder, new MfaVerifier.NoOpMfaVerifier());
      TMAuthenticationBuilderMembersInjector.injectLocalUserDetailsWrapper(builder, new LocalUserDetailsWrapperImpl(createPreferences()));
      return builder;
    }

    /**
     * Every call builds a new AuthRepositoryImpl from the context and the preferences name. The
     * token saver, the session cleaner and the refresh and user details graphs therefore each hold
     * a separate instance.
     */
    AuthRepository.AuthRepositoryImpl createAuthRepository() {
      return new AuthRepository.AuthRepositoryImpl(context, AuthModule.PreferencesNameModule.providePreferencesName());
    }

    KeyValueStore.SharedPreferencesStore createPreferences() {
      return new KeyValueStore.SharedPreferencesStore(context);
    }

    /**
     * Both the login graph and the refresh graph call this, and each call makes its own saver and
     * auth repository.
     */
    AuthTokenSaver createTokenSaver() {
      return new AuthTokenSaver(createAuthRepository(), clientId);
    }

    private FederatedLogoutWrapper createLogoutWrapper() {
      return new FederatedLogoutWrapper(new SessionCleaner(createAuthRepository(), clientId));
    }

    /**
     * The wrapper is given a builder. A ViewSubcomponentImpl exists only once build() is called on
     * it, and each build() makes a new one.
     */
    private FederatedUserDetailsWrapper createUserDetailsWrapper() {
      return new FederatedUserDetailsWrapper(new ViewSubcomponentBuilderImpl(self));
    }

    private FederatedTokenRefreshWrapper createTokenRefreshWrapper() {
      return new FederatedTokenRefreshWrapper(new RefreshSubcomponentBuilderImpl(self));
    }

    /**
     * Returns a new builder for the login subcomponent, bound to this root.
     */
    @Override
    public FederatedLoginSubcomponent.FederatedLoginSubcomponentBuilder getProfileSubcomponent() {
      return new LoginSubcomponentBuilderImpl(self);
    }

    /**
     * Returns a new builder for the refresh subcomponent. This is the same builder type that the
     * token refresh wrapper holds.
     */
    @Override
    public FederatedRefreshSubcomponent.FederatedRefreshSubcomponentBuilder getLoginSubcomponent() {
      return new RefreshSubcomponentBuilderImpl(self);
    }

    @Override
    public TMAuthentication.ThemeColors getAuthenticationColors() {
      return callback;
    }

    /**
     * Each call returns a new wrapper holding a new refresh builder.
     */
    @Override
    public TokenFetcher getTokenRefreshWrapper() {
      return createTokenRefreshWrapper();
    }

    /**
     * The return value is not needed because the builder is changed in place.
     */
    @Override
    public void configureBuilder(TMAuthentication.Builder builder) {
      injectTMAuthenticationBuilder(builder);
    }
  }

  /**
   * Login screen graph. It needs no input beyond the root's, so its builder has no setters.
   */
  private static final class LoginSubcomponentImpl implements FederatedLoginSubcomponent {
    private final AuthComponentImpl parent;

    private LoginSubcomponentImpl(AuthComponentImpl parent) {
      this.parent = parent;
    }

    private FederatedLoginViewModel.TokenFetcherFactory createViewModelFactory() {
      // HeaderProvider takes apiKey first, then clientId. The login service is made from the
      // root's Retrofit.
      FederatedLoginRepository.Impl repository = new FederatedLoginRepository.Impl(
          FederatedLoginSubcomponent.FederatedLoginModule.FederatedLoginModuleProviders.provideService(parent.retrofit),
          new HeaderProvider(parent.apiKey, parent.clientId));
      return new FederatedLoginViewModel.TokenFetcherFactory(
          new FederatedTokenFetcher(repository, parent.createTokenSaver()));
    }

    /**
     * Only the view model factory is injected. The repository, token fetcher and token saver
     * behind it are built anew on each inject call.
     */
    @Override
    public void inject(FederatedLoginScreen federatedScreen) {
      FederatedLoginScreenMembersInjector.injectViewModel(federatedScreen, createViewModelFactory());
    }
  }

  private static final class RefreshSubcomponentImpl implements FederatedRefreshSubcomponent {
    private final AuthComponentImpl parent;

    private RefreshSubcomponentImpl(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public FederatedTokenRefresh getTokenRefresh() {
      // The refresh repository gets its own auth repository, clientId and service.
      // FederatedTokenRefresh then gets a token saver that holds yet another auth repository.
      FederatedRefreshRepository.Impl repository = new FederatedRefreshRepository.Impl(
          parent.createAuthRepository(),
          parent.clientId,
          FederatedRefreshSubcomponent.FederatedRefreshModule.FederatedRefreshModuleProviders.provideService(parent.retrofit));
      return new FederatedTokenRefresh(repository, parent.createTokenSaver());
    }
  }

  private static final class ViewSubcomponentImpl implements ViewSubcomponent {
    private final AuthComponentImpl parent;

    private ViewSubcomponentImpl(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public UserDetailsFetcher getScreen() {
      // The repository gets a service, headers and a key-value store. The fetcher gets a second,
      // separate auth repository together with clientId.
      UserDetailsRepository.UserDetailsRepoImpl repository = new UserDetailsRepository.UserDetailsRepoImpl(
          UserDetailsModule.ServiceProvider.provideUserDetailsService(parent.retrofit),
          new HeaderProvider(parent.apiKey, parent.clientId),
          parent.createPreferences());
      return new UserDetailsFetcherImpl(repository, parent.createAuthRepository(), parent.clientId);
    }
  }

  /**
   * The three sub-builders have no setters, so build() cannot fail. Each call makes a new
   * subcomponent bound to the same root.
   */
  private static final class LoginSubcomponentBuilderImpl
      implements FederatedLoginSubcomponent.FederatedLoginSubcomponentBuilder {
    private final AuthComponentImpl parent;

    private LoginSubcomponentBuilderImpl(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public FederatedLoginSubcomponent build() {
      return new LoginSubcomponentImpl(parent);
    }
  }

  private static final class RefreshSubcomponentBuilderImpl
      implements FederatedRefreshSubcomponent.FederatedRefreshSubcomponentBuilder {
    private final AuthComponentImpl parent;

    private RefreshSubcomponentBuilderImpl(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public FederatedRefreshSubcomponent build() {
      return new RefreshSubcomponentImpl(parent);
    }
  }

  private static final class ViewSubcomponentBuilderImpl implements ViewSubcomponent.ViewSubcomponentBuilder {
    private final AuthComponentImpl parent;

    private ViewSubcomponentBuilderImpl(AuthComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ViewSubcomponent build() {
      return new ViewSubcomponentImpl(parent);
    }
  }

  /**
   * Root builder. Each setter rejects null at once with NullPointerException. Calling a setter
   * again replaces the earlier value, and only the last one reaches build().
   */
  private static final class ComponentBuilder implements FederatedComponent.FederatedComponentBuilder {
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
      // The consumer key is stored as clientId. It goes to HeaderProvider as the second argument
      // and, on its own, to token savers, the session cleaner and the user details fetcher.
      this.clientId = checkNotNull(consumerKey);
      return this;
    }

    @Override
    public ComponentBuilder setUniqueId(String uniqueId) {
      // The unique id is stored as apiKey and reaches HeaderProvider as its first argument.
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
    public ComponentBuilder setAuthenticationColors(TMAuthentication.ThemeColors callbackParam) {
      this.callback = checkNotNull(callbackParam);
      return this;
    }

    /**
     * Each check throws IllegalStateException naming the type whose setter was never called. The
     * order only decides which missing input is reported first.
     */
    @Override
    public FederatedComponent build() {
      checkBuilderRequirement(retrofit, Retrofit.class);
      checkBuilderRequirement(clientId, String.class);
      checkBuilderRequirement(apiKey, String.class);
      checkBuilderRequirement(environment, TMXDeploymentEnvironment.class);
      checkBuilderRequirement(context, Context.class);
      checkBuilderRequirement(callback, TMAuthentication.ThemeColors.class);
      // All six inputs are set by now. A builder may call build() more than once, and each call
      // makes a new root component from the current values.
      return new AuthComponentImpl(retrofit, clientId, apiKey, environment, context, callback);
    }
  }
}
