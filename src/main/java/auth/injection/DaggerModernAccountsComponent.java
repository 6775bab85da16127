/*
 * Wires the authentication SDK's objects together by hand. A builder collects six required inputs.
 * A root component then hands out builders for the login, MFA, token-refresh, user-details and
 * logout subcomponents, and it also fills the fields of a TMAuthentication.Builder. Every
 * subcomponent keeps a reference to the root and reads its Retrofit, context, identifiers,
 * environment and theme colors straight from the root's private fields. No field stores a built
 * dependency, so each create method calls its constructors or providers again on every call. The
 * login-screen, token-refresh and logout-variant builders need a ModernAccountsData before
 * build(); the root builder needs all six of its inputs.
 */
package auth.injection;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import accounts.LoginComponent;
import accounts.LogoutComponent;
import accounts.TokenRefreshComponent;
import accounts.AccountsComponent;
import app.auth.AuthTokenSaver;
import app.auth.SessionCleaner;
import app.auth.TokenFetcher;
import app.browser.CustomTabsLauncher;
import app.device.DeviceVerificationRepository;
import app.prefs.KeyValueStore;
import app.auth4.AuthUrlBuilder;
import app.auth4.HeaderProvider;
import app.auth4.LoginUrlBuilder;
import app.auth4.LogoutUseCase;
import app.auth4.MemberInfoFetcher;
import app.auth4.MfaVerifier;
import app.auth3.AuthRepositoryDelegate;
import userdetails.LocalUserDetailsWrapperImpl;
import userdetails.UserDetailsFetcher;
import auth.mfa.MfaErrorParser;
import auth.mfa.MfaTokenFetcher;
import auth.module.AppModule;
import auth.module.UserDetailsModule;
import auth.verification.MfaComponent;
import ji.CookieResolver;
import app.network.provider.MfaTokenServiceProvider;
import app.network.provider.MfaVerificationServiceProvider;
import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.TMAuthenticationBuilderMembersInjector;
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment;
import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository;
import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository;
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor;
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenVerifier;
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity;
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivityMembersInjector;
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAViewModel;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsLogoutWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefresh;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper;
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen;
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreenMembersInjector;
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginViewModel;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository;
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsFetcherImpl;

import retrofit2.Retrofit;

// Dependency graph of the authentication SDK: the root component and all of its subcomponents.
public final class DaggerModernAccountsComponent {

    /**
     * Private, so the class is never instantiated; builder() is its only public member.
     */
    private DaggerModernAccountsComponent() {}

    /**
     * Each call returns a fresh builder with nothing set, so all six setters must run before
     * build() on that builder.
     */
    public static ModernAccountsComponent.ModernAccountsComponentBuilder builder() {
        return new AuthComponentBuilder();
    }

    /**
     * Collects the root's inputs. Each field stays null until its setter runs. Each setter rejects
     * null at once through checkNotNull, so a null argument fails at the setter with a
     * NullPointerException rather than later in build(). Calling a setter twice keeps the last
     * value.
     */
    private static final class AuthComponentBuilder implements ModernAccountsComponent.ModernAccountsComponentBuilder {
        /**
         * Filled by setUniqueId. It is used wherever the graph takes this key: as the first
         * HeaderProvider argument, in AuthUrlBuilder and in the MFA verification repository.
         */
        private String apiKey;
        private Retrofit retrofit;
        private Context context;
        /**
         * Filled by setConsumerKey. It is the second HeaderProvider argument and goes to the
         * session cleaner, token savers, MFA repositories, token refresher, user-details fetcher
         * and logout use cases.
         */
        private String clientId;
        /**
         * Holds the ThemeColors from setAuthenticationColors. Login screens turn it into a
         * CustomTabsLauncher, and getAuthenticationColors returns it unchanged.
         */
        private TMAuthentication.ThemeColors authCallback;
        private TMXDeploymentEnvironment environment;

        /**
         * Checks the inputs in a fixed order and stops at the first one still null, throwing
         * IllegalStateException naming that type. For example, with both retrofit and context
         * unset, the error names Retrofit because its check runs first. Nothing is constructed
         * unless all six are present.
         */
        @Override
        public ModernAccountsComponent build() {
            checkBuilderRequirement(retrofit, Retrofit.class);
            checkBuilderRequirement(clientId, String.class);
            checkBuilderRequirement(apiKey, String.class);
            checkBuilderRequirement(context, Context.class);
            checkBuilderRequirement(environment, TMXDeploymentEnvironment.class);
            checkBuilderRequirement(authCallback, TMAuthentication.ThemeColors.class);
            // The constructor takes clientId before apiKey. Both are Strings, so swapping them
            // here would still compile but would route each identifier to the other's consumers.
            return new AuthComponentImpl(retrofit, clientId, apiKey, context, environment, authCallback);
        }

        @Override
        public AuthComponentBuilder setApplicationContext(Context context) {
            this.context = checkNotNull(context);
            // Returning this lets the setters be chained before build().
            return this;
        }

        @Override
        public AuthComponentBuilder setAuthenticationColors(TMAuthentication.ThemeColors authCallback) {
            this.authCallback = checkNotNull(authCallback);
            return this;
        }

        /**
         * The value is stored as clientId; no other field receives it.
         */
        @Override
        public AuthComponentBuilder setConsumerKey(String clientId) {
            this.clientId = checkNotNull(clientId);
            return this;
        }

        @Override
        public AuthComponentBuilder setEnvironment(TMXDeploymentEnvironment environment) {
            this.environment = checkNotNull(environment);
            return this;
        }

        @Override
        public AuthComponentBuilder setRetrofit(Retrofit retrofit) {
            this.retrofit = checkNotNull(retrofit);
            return this;
        }

        /**
         * The value is stored as apiKey; no other field receives it.
         */
        @Override
        public AuthComponentBuilder setUniqueId(String apiKey) {
            this.apiKey = checkNotNull(apiKey);
            return this;
        }
    }

    /**
     * Root of the graph. Its six inputs are fixed at construction, and every subcomponent reads
     * them through a reference back to this object. Nothing else is stored, so repeated requests
     * produce separate object trees.
     */
    private static final class AuthComponentImpl implements ModernAccountsComponent {
        /**
         * Reference to this root that every subcomponent builder receives, so all of them read the
         * same six inputs.
         */
        private final AuthComponentImpl thisComponent = this;
        private final Retrofit retrofit;
        private final TMAuthentication.ThemeColors authCallback;
        private final TMXDeploymentEnvironment environment;
        private final Context context;
        private final String clientId;
        private final String apiKey;

        /**
         * Only stores the inputs; no dependency is built until a factory method runs.
         */
        private AuthComponentImpl(Retrofit retrofit, String clientId, String apiKey, Context context, TMXDeploymentEnvironment environment, TMAuthentication.ThemeColors authCallback) {
            this.retrofit = retrofit;
            this.authCallback = authCallback;
            this.environment = environment;
            this.clientId = clientId;
            this.apiKey = apiKey;
            this.context = context;
        }

        /**
         * Builds a new SharedPreferencesStore over the application context on each call; only
         * createUiHelper uses it.
         */
        private KeyValueStore.SharedPreferencesStore createContextModule() {
            return new KeyValueStore.SharedPreferencesStore(context);
        }

        /**
         * Wraps a fresh preferences store for injection into TMAuthentication.Builder.
         */
        private LocalUserDetailsWrapperImpl createUiHelper() {
            return new LocalUserDetailsWrapperImpl(createContextModule());
        }

        /**
         * The MfaVerifier receives an unbuilt MFA builder, not a component, so an MfaComponentImpl
         * exists only once build() is called on that builder.
         */
        private MfaVerifier createMfaVerifier() {
            return new MfaVerifier(new MfaComponentBuilder(thisComponent));
        }

        /**
         * The wrapper gets a token-refresh builder with no ModernAccountsData set. That data must
         * reach setData before build(), or build() throws IllegalStateException.
         */
        private ModernAccountsTokenRefreshWrapper createTokenRefreshWrapper() {
            return new ModernAccountsTokenRefreshWrapper(new TokenRefreshBuilder(thisComponent));
        }

        /**
         * The SessionCleaner made here gets its own AuthRepositoryDelegate, distinct from the one
         * injectBuilder injects separately.
         */
        private ModernAccountsLogoutWrapper createLogoutWrapper() {
            return new ModernAccountsLogoutWrapper(new LogoutComponentBuilder(thisComponent), createTokenHelper());
        }

        /**
         * Pairs a new AuthRepositoryDelegate with clientId.
         */
        private SessionCleaner createTokenHelper() {
            return new SessionCleaner(createAuthRepository(), clientId);
        }

        /**
         * Creates a new AuthRepositoryDelegate on every call from the context and the string
         * DefaultStringProvider supplies. Every subcomponent calls this instead of holding one, so
         * no two callers share an instance through this class.
         */
        private AuthRepositoryDelegate createAuthRepository() {
            return new AuthRepositoryDelegate(context, DefaultStringProvider.getDefaultString());
        }

        /**
         * MemberInfoFetcher gets the AccountsComponent builder rather than a built component.
         */
        private MemberInfoFetcher createAccountsModule() {
            return new MemberInfoFetcher(new UserDetailsBuilder(thisComponent));
        }

        /**
         * Fills six fields of the caller's builder in a fixed sequence and returns that same
         * object. Each call builds every dependency again, so configuring the builder twice leaves
         * it holding new instances, not the earlier ones.
         */
        private TMAuthentication.Builder injectBuilder(TMAuthentication.Builder configBuilder) {
            TMAuthenticationBuilderMembersInjector.injectAuthRepository(configBuilder, createAuthRepository());
            TMAuthenticationBuilderMembersInjector.injectLogoutWrapper(configBuilder, createLogoutWrapper());
            TMAuthenticationBuilderMembersInjector.injectUserDetailsWrapper(configBuilder, createAccountsModule());
            TMAuthenticationBuilderMembersInjector.injectTokenRefreshWrapper(configBuilder, createTokenRefreshWrapper());
            TMAuthenticationBuilderMembersInjector.injectMfaVerifier(configBuilder, createMfaVerifier());
            TMAuthenticationBuilderMembersInjector.injectLocalUserDetailsWrapper(configBuilder, createUiHelper());
            return configBuilder;
        }

        /**
         * Returns a new builder for the MFA subcomponent; it needs no further input.
         */
        @Override
        public MfaComponent.Builder getSignInSubcomponent() {
            return new MfaComponentBuilder(thisComponent);
        }

        /**
         * Returns a new token-refresh builder; setData must run before its build().
         */
        @Override
        public TokenRefreshComponent.Builder getCheckoutSubcomponent() {
            return new TokenRefreshBuilder(thisComponent);
        }

        /**
         * The caller's builder is modified in place, so the value returned by injectBuilder is not
         * needed here.
         */
        @Override
        public void configureBuilder(TMAuthentication.Builder configBuilder) {
            injectBuilder(configBuilder);
        }

        /**
         * Returns a builder for the login parent, which needs no extra input. Its three screen
         * builders each require ModernAccountsData.
         */
        @Override
        public LoginComponent.Builder getTicketSubcomponent() {
            return new LoginComponentBuilder(thisComponent);
        }

        /**
         * Returns a new wrapper as a TokenFetcher on every call, each with its own unbuilt
         * token-refresh builder.
         */
        @Override
        public TokenFetcher getTokenRefreshWrapper() {
            return createTokenRefreshWrapper();
        }

        /**
         * Returns the same ThemeColors object given to the root builder.
         */
        @Override
        public TMAuthentication.ThemeColors getAuthenticationColors() {
            return authCallback;
        }
    }

    /**
     * Parent of the three login-screen injectors. It holds no ModernAccountsData itself. It
     * supplies the repository, service and launcher that do not depend on that data, and each
     * screen builder passes this instance down.
     */
    private static final class LoginComponentImpl implements LoginComponent {
        /**
         * Root whose private inputs these helpers read directly.
         */
        private final AuthComponentImpl authComponent;
        private final LoginComponentImpl component = this;

        private LoginComponentImpl(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        /**
         * Each child injector calls this once per screen injection, building a new login service
         * and header provider every time.
         */
        private ModernAccountsLoginRepository.LoginRepository createLoginRepository() {
            return new ModernAccountsLoginRepository.LoginRepository(createLoginService(), createApiConfig());
        }

        /**
         * Turns the root's ThemeColors into the CustomTabsLauncher that each login screen receives
         * as its event handler.
         */
        private CustomTabsLauncher createAuthService() {
            return LoginComponent.LoginModule.Companion.provideColorTheme(authComponent.authCallback);
        }

        /**
         * Creates the login service from the shared Retrofit through the LoginModule companion.
         */
        private ModernAccountsLoginRepository.Service createLoginService() {
            return LoginComponent.LoginModule.Companion.provideLoginService(authComponent.retrofit);
        }

        /**
         * apiKey goes first and clientId second, the same order used by every HeaderProvider in
         * this graph.
         */
        private HeaderProvider createApiConfig() {
            return new HeaderProvider(authComponent.apiKey, authComponent.clientId);
        }

        /**
         * Each getter returns a new screen builder bound to this login component and the root. The
         * variants differ in their interactor class, and the Architcs one also in its URL builder.
         */
        @Override
        public LoginComponent.MfxLoginComponent.Builder getMfxLoginBuilder() {
            return new LoginScreenBuilder(authComponent, component);
        }

        @Override
        public LoginComponent.HostLoginComponent.Builder getHostLoginBuilder() {
            return new HostLoginScreenBuilder(authComponent, component);
        }

        @Override
        public LoginComponent.ArchitcsLoginComponent.Builder getArchitcsLoginBuilder() {
            return new ArchitcsLoginScreenBuilder(authComponent, component);
        }
    }

    /**
     * Injects a ModernAccountsLoginScreen for the host flow, using the ModernAccountsData fixed
     * when its builder was built.
     */
    private static final class HostLoginScreenInjector implements LoginComponent.HostLoginComponent {
        private final HostLoginScreenInjector self = this;
        private final AuthComponentImpl authComponent;
        /**
         * Non-null, as its builder checks; the same object goes to both the interactor and the
         * screen.
         */
        private final ModernAccountsData accountsData;
        private final LoginComponentImpl loginComponent;

        private HostLoginScreenInjector(AuthComponentImpl authComponent, LoginComponentImpl loginComponent, ModernAccountsData modernAccountsData) {
            this.authComponent = authComponent;
            this.loginComponent = loginComponent;
            this.accountsData = modernAccountsData;
        }

        private LoginUrlBuilder.HostLoginUrlBuilder createLoginFactory() {
            return new LoginUrlBuilder.HostLoginUrlBuilder(createAccountsConfig());
        }

        /**
         * Combines a new repository from the parent, this injector's ModernAccountsData and a new
         * AuthTokenSaver.
         */
        private LoginInteractor.HostLoginInteractor createLoginInteractor() {
            return new LoginInteractor.HostLoginInteractor(loginComponent.createLoginRepository(), accountsData, createLoginHelper());
        }

        /**
         * Login URLs are built from apiKey and the deployment environment; clientId is not used.
         */
        private AuthUrlBuilder createAccountsConfig() {
            return new AuthUrlBuilder(authComponent.apiKey, authComponent.environment);
        }

        /**
         * The saver gets its own AuthRepositoryDelegate, separate from any other object built in
         * this injection.
         */
        private AuthTokenSaver createLoginHelper() {
            return new AuthTokenSaver(authComponent.createAuthRepository(), authComponent.clientId);
        }

        /**
         * Sets the screen's five injected members in order and returns the same instance. The
         * view-model factory is new per injection and takes nothing from this graph.
         */
        private ModernAccountsLoginScreen injectHostLoginScreen(ModernAccountsLoginScreen instance) {
            ModernAccountsLoginScreenMembersInjector.injectViewModel(instance, new ModernAccountsLoginViewModel.Factory());
            ModernAccountsLoginScreenMembersInjector.injectLoginInteractor(instance, createLoginInteractor());
            ModernAccountsLoginScreenMembersInjector.injectAccountsData(instance, accountsData);
            ModernAccountsLoginScreenMembersInjector.injectHandler(instance, createLoginFactory());
            ModernAccountsLoginScreenMembersInjector.injectEventHandler(instance, loginComponent.createAuthService());
            return instance;
        }

        @Override
        public void injectLoginScreen(ModernAccountsLoginScreen instance) {
            injectHostLoginScreen(instance);
        }
    }

    /**
     * Same wiring as the host injector, except that the interactor is an MFXLoginInteractor.
     */
    private static final class LoginScreenInjector implements LoginComponent.MfxLoginComponent {
        private final LoginComponentImpl loginComponent;
        private final LoginScreenInjector self = this;
        private final ModernAccountsData accountsData;
        private final AuthComponentImpl authComponent;

        private LoginScreenInjector(AuthComponentImpl authComponent, LoginComponentImpl loginComponent, ModernAccountsData modernAccountsData) {
            this.authComponent = authComponent;
            this.loginComponent = loginComponent;
            this.accountsData = modernAccountsData;
        }

        private LoginUrlBuilder.HostLoginUrlBuilder createLoginFactory() {
            return new LoginUrlBuilder.HostLoginUrlBuilder(createAccountsConfig());
        }

        private LoginInteractor.MFXLoginInteractor createLoginInteractor() {
            return new LoginInteractor.MFXLoginInteractor(loginComponent.createLoginRepository(), accountsData, createLoginHelper());
        }

        private AuthUrlBuilder createAccountsConfig() {
            return new AuthUrlBuilder(authComponent.apiKey, authComponent.environment);
        }

        private AuthTokenSaver createLoginHelper() {
            return new AuthTokenSaver(authComponent.createAuthRepository(), authComponent.clientId);
        }

        /**
         * Same five injections, in the same order, as the other two login injectors.
         */
        private ModernAccountsLoginScreen injectMfxLoginScreen(ModernAccountsLoginScreen instance) {
            ModernAccountsLoginScreenMembersInjector.injectViewModel(instance, new ModernAccountsLoginViewModel.Factory());
            ModernAccountsLoginScreenMembersInjector.injectLoginInteractor(instance, createLoginInteractor());
            ModernAccountsLoginScreenMembersInjector.injectAccountsData(instance, accountsData);
            ModernAccountsLoginScreenMembersInjector.injectHandler(instance, createLoginFactory());
            ModernAccountsLoginScreenMembersInjector.injectEventHandler(instance, loginComponent.createAuthService());
            return instance;
        }

        @Override
        public void injectLoginScreen(ModernAccountsLoginScreen instance) {
            injectMfxLoginScreen(instance);
        }
    }

    /**
     * Injects the Architcs login screen with its own interactor and URL builder; everything else
     * matches the other two injectors.
     */
    private static final class ArchitcsLoginScreenInjector implements LoginComponent.ArchitcsLoginComponent {
        private final AuthComponentImpl authComponent;
        private final LoginComponentImpl loginComponent;
        private final ModernAccountsData accountsData;
        private final ArchitcsLoginScreenInjector self = this;

        private ArchitcsLoginScreenInjector(AuthComponentImpl authComponent, LoginComponentImpl loginComponent, ModernAccountsData modernAccountsData) {
            this.authComponent = authComponent;
            this.loginComponent = loginComponent;
            this.accountsData = modernAccountsData;
        }

        /**
         * The only login path that builds an ArchticsLoginUrlBuilder. It still takes an
         * AuthUrlBuilder made from apiKey and environment.
         */
        private LoginUrlBuilder.ArchticsLoginUrlBuilder createLoginFactory() {
            return new LoginUrlBuilder.ArchticsLoginUrlBuilder(createAccountsConfig());
        }

        private LoginInteractor.ArchitcsLoginInteractor createLoginInteractor() {
            return new LoginInteractor.ArchitcsLoginInteractor(loginComponent.createLoginRepository(), accountsData, createLoginHelper());
        }

        private AuthTokenSaver createLoginHelper() {
            return new AuthTokenSaver(authComponent.createAuthRepository(), authComponent.clientId);
        }

        private AuthUrlBuilder createAccountsConfig() {
            return new AuthUrlBuilder(authComponent.apiKey, authComponent.environment);
        }

        private ModernAccountsLoginScreen injectArchitcsLoginScreen(ModernAccountsLoginScreen instance) {
            ModernAccountsLoginScreenMembersInjector.injectViewModel(instance, new ModernAccountsLoginViewModel.Factory());
            ModernAccountsLoginScreenMembersInjector.injectLoginInteractor(instance, createLoginInteractor());
            ModernAccountsLoginScreenMembersInjector.injectAccountsData(instance, accountsData);
            ModernAccountsLoginScreenMembersInjector.injectHandler(instance, createLoginFactory());
            ModernAccountsLoginScreenMembersInjector.injectEventHandler(instance, loginComponent.createAuthService());
            return instance;
        }

        @Override
        public void injectLoginScreen(ModernAccountsLoginScreen instance) {
            injectArchitcsLoginScreen(instance);
        }
    }

    /**
     * Builds the MFA graph on demand: a view-model factory for MFAActivity and a token verifier.
     * It needs no ModernAccountsData, only the root's inputs.
     */
    private static final class MfaComponentImpl implements MfaComponent {
        private final MfaComponentImpl self = this;
        private final AuthComponentImpl authComponent;

        private MfaComponentImpl(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        /**
         * Device verification goes through a repository built only from an AuthRepositoryDelegate
         * and clientId, with no Retrofit service.
         */
        private DeviceVerificationInteractor createDeviceVerificationInteractor() {
            return new DeviceVerificationInteractor(createDeviceVerificationRepository());
        }

        private HeaderProvider createHeaderProvider() {
            return new HeaderProvider(authComponent.apiKey, authComponent.clientId);
        }

        /**
         * The token repository gets clientId while the verification repository gets apiKey. Both
         * also take a new HeaderProvider, AuthRepositoryDelegate and key-value store.
         */
        private MFATokenRepository.Impl createTokenRepository() {
            return new MFATokenRepository.Impl(createTokenService(), authComponent.createAuthRepository(), createHeaderProvider(), authComponent.clientId, createKeyValueStore());
        }

        private DeviceVerificationRepository.Impl createDeviceVerificationRepository() {
            return new DeviceVerificationRepository.Impl(authComponent.createAuthRepository(), authComponent.clientId);
        }

        private MFAVerificationRepository.Impl createVerificationRepository() {
            // Argument order differs from the token repository: the AuthRepositoryDelegate comes
            // first and the service second.
            return new MFAVerificationRepository.Impl(authComponent.createAuthRepository(), createVerificationService(), createHeaderProvider(), createKeyValueStore(), authComponent.apiKey);
        }

        /**
         * Only the view-model factory is injected into the activity.
         */
        private MFAActivity injectMfaActivity(MFAActivity activity) {
            MFAActivityMembersInjector.injectViewModel(activity, createViewModelFactory());
            return activity;
        }

        private MfaTokenFetcher createTokenFetcher() {
            return new MfaTokenFetcher(createTokenRepository());
        }

        /**
         * CookieResolver and MfaErrorParser take no inputs. The fetcher and interactor pull in the
         * token service and the device repository.
         */
        private MFAViewModel.MFAViewModelFactory createViewModelFactory() {
            return new MFAViewModel.MFAViewModelFactory(new CookieResolver(), createTokenFetcher(), createDeviceVerificationInteractor(), new MfaErrorParser());
        }

        private MFATokenRepository.Service createTokenService() {
            return MfaTokenServiceProvider.provideMfaTokenService(authComponent.retrofit);
        }

        private MFAVerificationRepository.Service createVerificationService() {
            return MfaVerificationServiceProvider.provideMfaVerificationService(authComponent.retrofit);
        }

        /**
         * Obtained through AppModule.Providers from the root context, unlike the root's own
         * helper, which constructs a SharedPreferencesStore directly.
         */
        private KeyValueStore createKeyValueStore() {
            return AppModule.Providers.provideAuthClient(authComponent.context);
        }

        @Override
        public MFATokenVerifier getTokenVerifier() {
            return new MFATokenVerifier(createVerificationRepository(), authComponent.createAuthRepository());
        }

        @Override
        public void inject(MFAActivity activity) {
            injectMfaActivity(activity);
        }
    }

    /**
     * Builds ModernAccountsTokenRefresh objects bound to the ModernAccountsData given to its
     * builder.
     */
    private static final class TokenRefreshComponentImpl implements TokenRefreshComponent {
        private final TokenRefreshComponentImpl self = this;
        private final AuthComponentImpl authComponent;
        private final ModernAccountsData accountsData;

        private TokenRefreshComponentImpl(AuthComponentImpl authComponent, ModernAccountsData modernAccountsData) {
            this.authComponent = authComponent;
            this.accountsData = modernAccountsData;
        }

        private AuthTokenSaver createLoginHelper() {
            return new AuthTokenSaver(authComponent.createAuthRepository(), authComponent.clientId);
        }

        private HeaderProvider createApiConfig() {
            return new HeaderProvider(authComponent.apiKey, authComponent.clientId);
        }

        /**
         * Refresh calls go through a service built from the shared Retrofit and a HeaderProvider
         * made from apiKey and clientId.
         */
        private ModernAccountsTokenRefreshRepository.Impl createTokenRefreshRepository() {
            return new ModernAccountsTokenRefreshRepository.Impl(createTokenRefreshService(), createApiConfig());
        }

        private ModernAccountsTokenRefreshRepository.Service createTokenRefreshService() {
            return TokenRefreshComponent.TokenRefreshModule.Companion.provideTokenRefreshService(authComponent.retrofit);
        }

        @Override
        public ModernAccountsTokenRefresh getTokenRefresh() {
            return new ModernAccountsTokenRefresh(authComponent.createAuthRepository(), createTokenRefreshRepository(), createLoginHelper(), authComponent.clientId, accountsData);
        }
    }

    /**
     * Provides the user-details fetcher. The root reaches it only through the builder handed to
     * MemberInfoFetcher.
     */
    private static final class AccountsComponentImpl implements AccountsComponent {
        private final AccountsComponentImpl self = this;
        private final AuthComponentImpl authComponent;

        private AccountsComponentImpl(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        private HeaderProvider createApiConfig() {
            return new HeaderProvider(authComponent.apiKey, authComponent.clientId);
        }

        /**
         * The service comes from UserDetailsModule's provider over the shared Retrofit.
         */
        private UserDetailsRepository.Service createUserDetailsService() {
            return UserDetailsModule.ServiceProvider.provideUserDetailsService(authComponent.retrofit);
        }

        /**
         * The fetcher gets a user-details repository plus its own AuthRepositoryDelegate and
         * clientId.
         */
        private UserDetailsFetcherImpl createUserDetailsFetcher() {
            return new UserDetailsFetcherImpl(createUserDetailsRepository(), authComponent.createAuthRepository(), authComponent.clientId);
        }

        /**
         * Uses the same provider as the MFA graph, reading the root context.
         */
        private KeyValueStore createKeyValueStore() {
            return AppModule.Providers.provideAuthClient(authComponent.context);
        }

        /**
         * Combines the network service, headers and local store, each a new object from this
         * component's other methods.
         */
        private UserDetailsRepository.UserDetailsRepoImpl createUserDetailsRepository() {
            return new UserDetailsRepository.UserDetailsRepoImpl(createUserDetailsService(), createApiConfig(), createKeyValueStore());
        }

        @Override
        public UserDetailsFetcher getUiComponent() {
            return createUserDetailsFetcher();
        }
    }

    /**
     * Logout parent. It owns the logout repository wiring and creates the two logout-variant
     * builders, each of which needs ModernAccountsData.
     */
    private static final class LogoutComponentImpl implements LogoutComponent {
        private final LogoutComponentImpl self = this;
        private final AuthComponentImpl authComponent;

        private LogoutComponentImpl(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        private HeaderProvider createApiConfig() {
            return new HeaderProvider(authComponent.apiKey, authComponent.clientId);
        }

        /**
         * Each variant calls this once per use case, so every use case gets its own repository and
         * service.
         */
        private ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl createLogoutRepository() {
            return new ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl(createLogoutService(), createApiConfig());
        }

        private ModernAccountsLogoutRepository.Service createLogoutService() {
            return LogoutComponent.LogoutRepositoryModule.Companion.provideLogoutService(authComponent.retrofit);
        }

        @Override
        public LogoutComponent.AlternateLogoutComponent.Builder getAlternateLogoutBuilder() {
            return new HostLogoutComponentBuilder(authComponent, self);
        }

        @Override
        public LogoutComponent.StandardLogoutComponent.Builder getStandardLogoutBuilder() {
            return new ArchticsLogoutComponentBuilder(authComponent, self);
        }
    }

    /**
     * Produces a HostLogoutUseCase from the parent's repository, the fixed ModernAccountsData, a
     * new AuthRepositoryDelegate and clientId.
     */
    private static final class HostLogoutComponentImpl implements LogoutComponent.AlternateLogoutComponent {
        private final HostLogoutComponentImpl self = this;
        private final AuthComponentImpl authComponent;
        private final LogoutComponentImpl logoutComponent;
        private final ModernAccountsData accountsData;

        private HostLogoutComponentImpl(AuthComponentImpl authComponent, LogoutComponentImpl logoutComponent, ModernAccountsData modernAccountsData) {
            this.authComponent = authComponent;
            this.logoutComponent = logoutComponent;
            this.accountsData = modernAccountsData;
        }

        private LogoutUseCase.HostLogoutUseCase createLogoutUseCase() {
            return new LogoutUseCase.HostLogoutUseCase(logoutComponent.createLogoutRepository(), accountsData, authComponent.createAuthRepository(), authComponent.clientId);
        }

        @Override
        public LogoutUseCase getLogoutInteractor() {
            return createLogoutUseCase();
        }
    }

    /**
     * Mirrors the host logout component but builds an ArchticsLogoutUseCase from the same four
     * arguments.
     */
    private static final class ArchticsLogoutComponentImpl implements LogoutComponent.StandardLogoutComponent {
        private final ArchticsLogoutComponentImpl self = this;
        private final AuthComponentImpl authComponent;
        private final LogoutComponentImpl logoutComponent;
        private final ModernAccountsData accountsData;

        private ArchticsLogoutComponentImpl(AuthComponentImpl authComponent, LogoutComponentImpl logoutComponent, ModernAccountsData modernAccountsData) {
            this.authComponent = authComponent;
            this.logoutComponent = logoutComponent;
            this.accountsData = modernAccountsData;
        }

        private LogoutUseCase.ArchticsLogoutUseCase createLogoutUseCase() {
            return new LogoutUseCase.ArchticsLogoutUseCase(logoutComponent.createLogoutRepository(), accountsData, authComponent.createAuthRepository(), authComponent.clientId);
        }

        @Override
        public LogoutUseCase getLogoutInteractor() {
            return createLogoutUseCase();
        }
    }

    /**
     * Builder for the MFX screen injector. accountsData starts null, so build() throws
     * IllegalStateException unless setData ran first, and setData throws NullPointerException on a
     * null argument.
     */
    private static final class LoginScreenBuilder implements LoginComponent.MfxLoginComponent.Builder {
        private ModernAccountsData accountsData;
        private final AuthComponentImpl authComponent;
        private final LoginComponentImpl loginComponent;

        @Override
        public LoginComponent.MfxLoginComponent build() {
            checkBuilderRequirement(accountsData, ModernAccountsData.class);
            return new LoginScreenInjector(authComponent, loginComponent, accountsData);
        }

        private LoginScreenBuilder(AuthComponentImpl authComponent, LoginComponentImpl loginComponent) {
            this.authComponent = authComponent;
            this.loginComponent = loginComponent;
        }

        @Override
        public LoginScreenBuilder setData(ModernAccountsData accountsData) {
            this.accountsData = checkNotNull(accountsData);
            return this;
        }
    }

    /**
     * Same rule as the MFX builder: call setData before build(). The data goes to a
     * HostLoginScreenInjector.
     */
    private static final class HostLoginScreenBuilder implements LoginComponent.HostLoginComponent.Builder {
        private ModernAccountsData accountsData;
        private final AuthComponentImpl authComponent;
        private final LoginComponentImpl loginComponent;

        @Override
        public LoginComponent.HostLoginComponent build() {
            checkBuilderRequirement(accountsData, ModernAccountsData.class);
            return new HostLoginScreenInjector(authComponent, loginComponent, accountsData);
        }

        private HostLoginScreenBuilder(AuthComponentImpl authComponent, LoginComponentImpl loginComponent) {
            this.authComponent = authComponent;
            this.loginComponent = loginComponent;
        }

        @Override
        public HostLoginScreenBuilder setData(ModernAccountsData accountsData) {
            this.accountsData = checkNotNull(accountsData);
            return this;
        }
    }

    /**
     * Same rule again; the data goes to an ArchitcsLoginScreenInjector.
     */
    private static final class ArchitcsLoginScreenBuilder implements LoginComponent.ArchitcsLoginComponent.Builder {
        private ModernAccountsData accountsData;
        private final AuthComponentImpl authComponent;
        private final LoginComponentImpl loginComponent;

        @Override
        public LoginComponent.ArchitcsLoginComponent build() {
            checkBuilderRequirement(accountsData, ModernAccountsData.class);
            return new ArchitcsLoginScreenInjector(authComponent, loginComponent, accountsData);
        }

        private ArchitcsLoginScreenBuilder(AuthComponentImpl authComponent, LoginComponentImpl loginComponent) {
            this.authComponent = authComponent;
            this.loginComponent = loginComponent;
        }

        @Override
        public ArchitcsLoginScreenBuilder setData(ModernAccountsData accountsData) {
            this.accountsData = checkNotNull(accountsData);
            return this;
        }
    }

    /**
     * Takes no data. Each build() makes a separate LoginComponentImpl over the same root.
     */
    private static final class LoginComponentBuilder implements LoginComponent.Builder {
        private final AuthComponentImpl authComponent;

        private LoginComponentBuilder(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        @Override
        public LoginComponent build() {
            return new LoginComponentImpl(authComponent);
        }
    }

    /**
     * Each build() makes a new MfaComponentImpl and requires no inputs.
     */
    private static final class MfaComponentBuilder implements MfaComponent.Builder {
        private final AuthComponentImpl authComponent;

        private MfaComponentBuilder(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        @Override
        public MfaComponent build() {
            return new MfaComponentImpl(authComponent);
        }
    }

    /**
     * Serves both getCheckoutSubcomponent and the token-refresh wrapper. build() fails unless
     * setData has supplied ModernAccountsData.
     */
    private static final class TokenRefreshBuilder implements TokenRefreshComponent.Builder {
        private ModernAccountsData accountsData;
        private final AuthComponentImpl authComponent;

        @Override
        public TokenRefreshComponent build() {
            checkBuilderRequirement(accountsData, ModernAccountsData.class);
            return new TokenRefreshComponentImpl(authComponent, accountsData);
        }

        private TokenRefreshBuilder(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        @Override
        public TokenRefreshBuilder setData(ModernAccountsData accountsData) {
            this.accountsData = checkNotNull(accountsData);
            return this;
        }
    }

    /**
     * Takes no inputs, so build() cannot fail; each call makes a new AccountsComponentImpl.
     */
    private static final class UserDetailsBuilder implements AccountsComponent.Builder {
        private final AuthComponentImpl authComponent;

        private UserDetailsBuilder(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        @Override
        public AccountsComponent build() {
            return new AccountsComponentImpl(authComponent);
        }
    }

    /**
     * Builder for the host logout variant; ModernAccountsData is required before build().
     */
    private static final class HostLogoutComponentBuilder implements LogoutComponent.AlternateLogoutComponent.Builder {
        private ModernAccountsData accountsData;
        private final AuthComponentImpl authComponent;
        private final LogoutComponentImpl logoutComponent;

        @Override
        public LogoutComponent.AlternateLogoutComponent build() {
            checkBuilderRequirement(accountsData, ModernAccountsData.class);
            return new HostLogoutComponentImpl(authComponent, logoutComponent, accountsData);
        }

        private HostLogoutComponentBuilder(AuthComponentImpl authComponent, LogoutComponentImpl logoutComponent) {
            this.authComponent = authComponent;
            this.logoutComponent = logoutComponent;
        }

        @Override
        public HostLogoutComponentBuilder setData(ModernAccountsData accountsData) {
            this.accountsData = checkNotNull(accountsData);
            return this;
        }
    }

    /**
     * Builder for the Archtics logout variant; ModernAccountsData is required before build().
     */
    private static final class ArchticsLogoutComponentBuilder implements LogoutComponent.StandardLogoutComponent.Builder {
        private ModernAccountsData accountsData;
        private final AuthComponentImpl authComponent;
        private final LogoutComponentImpl logoutComponent;

        @Override
        public LogoutComponent.StandardLogoutComponent build() {
            checkBuilderRequirement(accountsData, ModernAccountsData.class);
            return new ArchticsLogoutComponentImpl(authComponent, logoutComponent, accountsData);
        }

        private ArchticsLogoutComponentBuilder(AuthComponentImpl authComponent, LogoutComponentImpl logoutComponent) {
            this.authComponent = authComponent;
            this.logoutComponent = logoutComponent;
        }

        @Override
        public ArchticsLogoutComponentBuilder setData(ModernAccountsData accountsData) {
            this.accountsData = checkNotNull(accountsData);
            return this;
        }
    }

    /**
     * Needs no data. Each build() gives a new LogoutComponentImpl over the root.
     */
    private static final class LogoutComponentBuilder implements LogoutComponent.Builder {
        private final AuthComponentImpl authComponent;

        private LogoutComponentBuilder(AuthComponentImpl authComponent) {
            this.authComponent = authComponent;
        }

        @Override
        public LogoutComponent build() {
            return new LogoutComponentImpl(authComponent);
        }
    }
}
