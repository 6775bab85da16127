package app.di5;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import app.location.AuthManager;
import app.ui.AppConfigState;
import app.ui.inject.KillApplicationFragmentMembersInjector;
import app.ui.inject.SplashScreenFragmentInjector;
import app.ui.inject.WelcomeFragmentInjector;
import app.viewmodel.EmptyViewModel2;
import app.viewmodel.EventViewModel;
import app.viewmodel.FormViewModel;
import app.viewmodel.FragmentNavigationViewModel;
import app.viewmodel.ListSelectionViewModel;
import app.viewmodel.TabSelectionViewModel;
import com.daltafen.ui.GSWApplication;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.GSWActivity;
import com.daltafen.ui.view.dialog.VideoDialogFragment;
import com.daltafen.ui.view.fragment.KillApplicationFragment;
import com.daltafen.ui.view.fragment.SplashScreenFragment;
import com.daltafen.ui.view.fragment.WelcomeFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import connectivity.ApplicationConnectivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import navigation.HomeNavigator;
import net.ixrino.Connectable;
import prefs.PrefsCache;

/**
 * AppComponent (app/di5/AppComponent.kt) as Dagger's code generator writes it: the generator can't
 * run over this tree, so build/component.py writes this class from what the generator reads, the
 * modules of app/di6, the @Inject constructors and fields and the generated MembersInjectors. Each
 * @Singleton binding is held in a DoubleCheck provider; each @ContributesAndroidInjector is a
 * subcomponent whose factory is an entry of a DispatchingAndroidInjector's map, and an activity's
 * subcomponent installs the modules that its app/di6 subcomponent names. What needs a class that
 * isn't in the build yet is left out with a comment; run build/component.py again when it is.
 */
public final class AppComponent2 {
  private final Application application;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<PrefsCache> prefsCacheProvider;

  private Provider<FirebaseAuth> firebaseAuthProvider;

  private Provider<AuthManager> authManagerProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private AppComponent2(Application applicationParam) {
    this.application = applicationParam;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.firebaseRemoteConfigProvider = DoubleCheck.provider(() -> FirebaseRemoteConfig.getInstance());
    this.prefsCacheProvider = DoubleCheck.provider(() -> PrefsCache.Companion.getInstance(application));
    this.firebaseAuthProvider = DoubleCheck.provider(() -> FirebaseAuth.getInstance());
    this.authManagerProvider = DoubleCheck.provider(() -> new AuthManager( firebaseAuth(), analytics(), prefsCache() ));
    this.viewModelFactoryProvider = DoubleCheck.provider(
        () -> new ViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
  }

  private FirebaseRemoteConfig firebaseRemoteConfig() {
    return firebaseRemoteConfigProvider.get();
  }

  private PrefsCache prefsCache() {
    return prefsCacheProvider.get();
  }

  private AppConfigState appConfigState() {
    return new AppConfigState();
  }

  private FragmentNavigationViewModel fragmentNavigationViewModel() {
    FragmentNavigationViewModel instance = new FragmentNavigationViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FormViewModel formViewModel() {
    return new FormViewModel();
  }

  private TabSelectionViewModel tabSelectionViewModel() {
    TabSelectionViewModel instance = new TabSelectionViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private FirebaseAuth firebaseAuth() {
    return firebaseAuthProvider.get();
  }

  private Analytics analytics() {
    return Analytics.Companion.create(application);
  }

  private AuthManager authManager() {
    return authManagerProvider.get();
  }

  private EventViewModel eventViewModel() {
    EventViewModel instance = new EventViewModel();
    instance.appConfigDataHolder = appConfigState();
    return instance;
  }

  private EmptyViewModel2 emptyViewModel2() {
    return new EmptyViewModel2();
  }

  private ListSelectionViewModel listSelectionViewModel() {
    return new ListSelectionViewModel();
  }

  private Connectable connectable() {
    return new ApplicationConnectivity(application);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    // LoginViewModel: stays out until app.viewmodel.LoginViewModel builds.
    // MarchByCityViewModel: stays out until app.data3.AppDataRepository builds.
    // InterestsViewModel: stays out until app.viewmodel.InterestsViewModel builds.
    // MyProfileViewModel: stays out until com.daltafen.ui.viewmodel.MyProfileViewModel builds.
    map.put(FragmentNavigationViewModel.class, (Provider) (Provider<FragmentNavigationViewModel>) () -> fragmentNavigationViewModel());
    // EmptyViewModel: stays out until app.viewmodel.EmptyViewModel builds.
    // ParkingOrdersViewModel: stays out until app.viewmodel.ParkingOrdersViewModel builds.
    // PlayByPlayViewModel3: stays out until app.viewmodel.PlayByPlayViewModel3 builds.
    // PlayerBioViewModel: stays out until app.viewmodel.PlayerBioViewModel builds.
    // PlayerSocialViewModel: stays out until app.viewmodel.PlayerSocialViewModel builds.
    // PlayerSpriteViewModel: stays out until app.viewmodel.PlayerSpriteViewModel builds.
    // RestaurantDetailsViewModel: stays out until com.daltafen.ui.viewmodel.RestaurantDetailsViewModel builds.
    // PlayerStatsViewModel: stays out until app.viewmodel.PlayerStatsViewModel builds.
    // SeatSectionViewModel: stays out until app.data3.AppDataRepository builds.
    // TeamStatisticsViewModel2: stays out until viewmodel.TeamStatisticsViewModel2 builds.
    // PrideStepsViewModel: stays out until app.viewmodel.PrideStepsViewModel builds.
    // RetailStoreDetailsViewModel: stays out until app.viewmodel.RetailStoreDetailsViewModel builds.
    // PrivacyPolicyViewModel: stays out until app.viewmodel.PrivacyPolicyViewModel builds.
    // SearchViewModel: stays out until app.viewmodel.SearchViewModel builds.
    // ProfileViewModel: stays out until app.viewmodel.ProfileViewModel builds.
    // SupportFeedbackViewModel: stays out until app.viewmodel.SupportFeedbackViewModel builds.
    // SettingsViewModel: stays out until app.viewmodel.SettingsViewModel builds.
    // ShopListViewModel: stays out until app.data3.AppDataRepository builds.
    map.put(FormViewModel.class, (Provider) (Provider<FormViewModel>) () -> formViewModel());
    // TicketHolderViewModel: stays out until app.viewmodel.TicketHolderViewModel builds.
    // CreateAccountViewModel: stays out until app.viewmodel.CreateAccountViewModel builds.
    // AttendingViewModel: stays out until app.data3.AppDataRepository builds.
    // SplashScreenViewModel: stays out until app.data3.AppDataRepository builds.
    // PaymentCardsViewModel: stays out until app.viewmodel.PaymentCardsViewModel builds.
    // HomeModuleViewModel2: stays out until app.viewmodel.HomeModuleViewModel2 builds.
    // WatchAndListenViewModel: stays out until com.daltafen.ui.viewmodel.WatchAndListenViewModel builds.
    // TicketViewModel: stays out until app.ticketing.TicketViewModel builds.
    // TeamAboutViewModel: stays out until app.viewmodel.TeamAboutViewModel builds.
    // PlayerDetailViewModel: stays out until app.viewmodel.PlayerDetailViewModel builds.
    // CurrentEventsViewModel: stays out until app.viewmodel.CurrentEventsViewModel builds.
    // StandingsViewModel: stays out until app.viewmodel.StandingsViewModel builds.
    // CardFlipViewModel: stays out until viewmodel.CardFlipViewModel builds.
    // TeamStatisticsViewModel: stays out until app.viewmodel.TeamStatisticsViewModel builds.
    // ArenaMenuViewModel: stays out until app.viewmodel.ArenaMenuViewModel builds.
    map.put(TabSelectionViewModel.class, (Provider) (Provider<TabSelectionViewModel>) () -> tabSelectionViewModel());
    // ArticleViewModel: stays out until app.viewmodel.ArticleViewModel builds.
    // TermsViewModel: stays out until app.viewmodel.TermsViewModel builds.
    // BoxScoreViewModel: stays out until app.viewmodel.BoxScoreViewModel builds.
    // TicketMasterViewModel: stays out until app.viewmodel.TicketMasterViewModel builds.
    // ReauthViewModel: stays out until app.viewmodel.ReauthViewModel builds.
    // TicketsViewModel: stays out until com.daltafen.ui.viewmodel.TicketsViewModel builds.
    // ChangePasswordViewModel: stays out until app.viewmodel.ChangePasswordViewModel builds.
    // TransportationViewModel: stays out until app.viewmodel.TransportationViewModel builds.
    // ChaseInfoViewModel: stays out until com.daltafen.ui.viewmodel.ChaseInfoViewModel builds.
    // GameTrackerViewModel: stays out until app.viewmodel.GameTrackerViewModel builds.
    // ChaseMapViewModel: stays out until com.daltafen.ui.viewmodel.ChaseMapViewModel builds.
    // ProfilePictureViewModel: stays out until app.viewmodel.ProfilePictureViewModel builds.
    // ChaseGetHereViewModel: stays out until com.daltafen.ui.viewmodel.ChaseGetHereViewModel builds.
    // UtilityTrayViewModel: stays out until com.daltafen.ui.viewmodel.UtilityTrayViewModel builds.
    // CompleteSignUpViewModel: stays out until com.daltafen.ui.viewmodel.CompleteSignUpViewModel builds.
    // DiscountsViewModel: stays out until app.viewmodel.DiscountsViewModel builds.
    // VisitorInfoViewModel: stays out until app.viewmodel.VisitorInfoViewModel builds.
    // EventDetailsViewModel2: stays out until app.viewmodel.EventDetailsViewModel2 builds.
    // WelcomeViewModel: stays out until app.data3.AppDataRepository builds.
    // CalendarEventsViewModel: stays out until app.viewmodel.CalendarEventsViewModel builds.
    // HomeTrayViewModel: stays out until app.viewmodel.HomeTrayViewModel builds.
    // RestaurantsViewModel: stays out until app.viewmodel.RestaurantsViewModel builds.
    // EventCategoriesViewModel: stays out until app.viewmodel.EventCategoriesViewModel builds.
    // ExploreThriveCityViewModel: stays out until app.viewmodel.ExploreThriveCityViewModel builds.
    // RestaurantFilterViewModel: stays out until app.viewmodel.RestaurantFilterViewModel builds.
    // FoodOrdersViewModel: stays out until com.daltafen.ui.viewmodel.FoodOrdersViewModel builds.
    // PaymentMethodsViewModel: stays out until app.viewmodel.PaymentMethodsViewModel builds.
    // PasswordResetViewModel: stays out until app.viewmodel.PasswordResetViewModel builds.
    // FeaturedEventsAndCategoriesViewModel: stays out until com.daltafen.ui.viewmodel.FeaturedEventsAndCategoriesViewModel builds.
    // SubscriptionViewModel: stays out until app.data3.AppDataRepository builds.
    // GuestServicesViewModel: stays out until app.viewmodel.GuestServicesViewModel builds.
    map.put(EventViewModel.class, (Provider) (Provider<EventViewModel>) () -> eventViewModel());
    // ImagePromotionViewModel: stays out until app.viewmodel.ImagePromotionViewModel builds.
    map.put(EmptyViewModel2.class, (Provider) (Provider<EmptyViewModel2>) () -> emptyViewModel2());
    // MediaMemberViewModel: stays out until app.viewmodel.MediaMemberViewModel builds.
    // GameTrackerViewModel2: stays out until app.viewmodel.GameTrackerViewModel2 builds.
    // ParkingGarageViewModel: stays out until app.viewmodel.ParkingGarageViewModel builds.
    // HomeModuleViewModel: stays out until com.daltafen.ui.viewmodel.HomeModuleViewModel builds.
    // ParkingGarageViewModel2: stays out until app.data3.AppDataRepository builds.
    // HomeViewModel: stays out until app.data3.AppDataRepository builds.
    // PaymentViewModel: stays out until com.daltafen.ui.viewmodel.PaymentViewModel builds.
    map.put(ListSelectionViewModel.class, (Provider) (Provider<ListSelectionViewModel>) () -> listSelectionViewModel());
    // GameModeViewModel: stays out until com.daltafen.ui.viewmodel.GameModeViewModel builds.
    return Collections.unmodifiableMap(map);
  }

  private ViewModelFactory viewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  /** The activities, services and receivers that AppModule and ServiceModule contribute. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(GSWActivity.class, (Provider) (Provider<AndroidInjector.Factory<?>>) GSWActivitySubcomponentFactory::new);
    // PurchaseActivity: stays out until com.daltafen.ui.view.PurchaseActivity builds.
    // BeaconService: stays out until com.daltafen.ui.service.BeaconService builds.
    // GSWFirebaseMessagingService: stays out until com.daltafen.ui.service.GSWFirebaseMessagingService builds.
    // NotificationDismissReceiver: stays out until com.daltafen.ui.receiver.NotificationDismissReceiver builds.
    return map;
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.unmodifiableMap(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf()), Collections.emptyMap());
  }

  public void inject(GSWApplication instance) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfObject();
    instance.remoteConfig = firebaseRemoteConfig();
    instance.appDependency = prefsCache();
  }

  public static final class Builder {
    private Application application;

    private Builder() {
    }

    /** The bound Application becomes injectable everywhere; build() fails unless it was given. */
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public AppComponent2 build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent2(application);
    }
  }

  private final class GSWActivitySubcomponentFactory implements AndroidInjector.Factory<GSWActivity> {
    @Override
    public AndroidInjector<GSWActivity> create(GSWActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GSWActivitySubcomponentImpl(instance);
    }
  }

  /** GSWActivity's subcomponent (GswActivityModule) and the injectors of the screens that it contributes. */
  private final class GSWActivitySubcomponentImpl implements AndroidInjector<GSWActivity> {
    private final GSWActivity owner;

    private GSWActivitySubcomponentImpl(GSWActivity owner) {
      this.owner = owner;
    }

    private HomeNavigator homeNavigator() {
      return new HomeNavigator(owner, firebaseRemoteConfig(), connectable());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map =
          new LinkedHashMap<>(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      map.put(SplashScreenFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<SplashScreenFragment>) created -> instance -> {
            SplashScreenFragmentInjector.injectFirebaseAuth(instance, firebaseAuth());
            SplashScreenFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            SplashScreenFragmentInjector.injectFireBaseAuth(instance, firebaseAuth());
            SplashScreenFragmentInjector.injectRemoteConfig(instance, firebaseRemoteConfig());
            SplashScreenFragmentInjector.injectUserRepository(instance, prefsCache());
            SplashScreenFragmentInjector.injectAnalytics(instance, analytics());
          });
      // MarchByCityFragment: stays out until com.daltafen.ui.view.fragment.MarchByCityFragment builds.
      // HomeFragment: stays out until com.daltafen.ui.view.fragment.HomeFragment builds.
      // EmailSentFragment: stays out until com.daltafen.ui.view.fragment.EmailSentFragment builds.
      // LoginTicketMasterQuestionnaireFragment: stays out until com.daltafen.ui.view.fragment.LoginTicketMasterQuestionnaireFragment builds.
      // SignUpTicketMasterQuestionnaireFragment: stays out until com.daltafen.ui.view.fragment.SignUpTicketMasterQuestionnaireFragment builds.
      // LogInFragment: stays out until com.daltafen.ui.view.fragment.LogInFragment builds.
      // LogInPasswordFragment: stays out until com.daltafen.ui.view.fragment.LogInPasswordFragment builds.
      // WaitForPasswordlessEmailFragment: stays out until com.daltafen.ui.view.fragment.WaitForPasswordlessEmailFragment builds.
      // SignUpFragment: stays out until com.daltafen.ui.view.fragment.SignUpFragment builds.
      // ForgotPasswordFragment: stays out until com.daltafen.ui.view.fragment.ForgotPasswordFragment builds.
      // PrivacyPolicyFragment: stays out until com.daltafen.ui.view.fragment.PrivacyPolicyFragment builds.
      // DesignatedDriverFragment: stays out until com.daltafen.ui.view.fragment.DesignatedDriverFragment builds.
      // TermsOfServiceFragment: stays out until com.daltafen.ui.view.fragment.TermsOfServiceFragment builds.
      // PlayerDetailOverviewFragment: stays out until com.daltafen.ui.view.fragment.PlayerDetailOverviewFragment builds.
      // HtmlContentFragment: stays out until com.daltafen.ui.view.fragment.HtmlContentFragment builds.
      // WebViewFragment: stays out until com.daltafen.ui.view.fragment.WebViewFragment builds.
      // LeaderBoardFragment: stays out until com.daltafen.ui.view.fragment.LeaderBoardFragment builds.
      // GalleryFragment: stays out until com.daltafen.ui.view.fragment.GalleryFragment builds.
      // ImageFragment: stays out until com.daltafen.ui.view.fragment.ImageFragment builds.
      // GameOverviewFragment: stays out until com.daltafen.ui.view.fragment.GameOverviewFragment builds.
      // VenueOverviewFragment: stays out until com.daltafen.ui.view.fragment.VenueOverviewFragment builds.
      // ParkingHistoryFragment: stays out until com.daltafen.ui.view.fragment.ParkingHistoryFragment builds.
      // BookParkingFragment: stays out until com.daltafen.ui.view.fragment.BookParkingFragment builds.
      // GameModeFragment: stays out until com.daltafen.ui.view.fragment.GameModeFragment builds.
      // SelectCountryRedesignFragment: stays out until com.daltafen.ui.view.fragment.SelectCountryRedesignFragment builds.
      // GuestSignUpFragment: stays out until com.daltafen.ui.view.fragment.GuestSignUpFragment builds.
      // GuestServicesFragment: stays out until com.daltafen.ui.view.fragment.GuestServicesFragment builds.
      // VisitorInfoFragment: stays out until com.daltafen.ui.view.fragment.VisitorInfoFragment builds.
      // TeamSpaceFragment: stays out until com.daltafen.ui.view.fragment.TeamSpaceFragment builds.
      // WatchFragment: stays out until com.daltafen.ui.view.fragment.WatchFragment builds.
      // ListenFragment: stays out until com.daltafen.ui.view.fragment.ListenFragment builds.
      // TimelineFragment: stays out until com.daltafen.ui.view.fragment.TimelineFragment builds.
      // ChaseEventSpaceFragment: stays out until com.daltafen.ui.view.fragment.ChaseEventSpaceFragment builds.
      // ExploreThriveCityFragment: stays out until com.daltafen.ui.view.fragment.ExploreThriveCityFragment builds.
      // ExploreThriveCityEventsFragment: stays out until com.daltafen.ui.view.fragment.ExploreThriveCityEventsFragment builds.
      // ExploreThriveCityRestaurantsFragment: stays out until com.daltafen.ui.view.fragment.ExploreThriveCityRestaurantsFragment builds.
      // ChaseMapFragment: stays out until com.daltafen.ui.view.fragment.ChaseMapFragment builds.
      // HomeModuleFragment: stays out until com.daltafen.ui.view.fragment.HomeModuleFragment builds.
      map.put(KillApplicationFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<KillApplicationFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            KillApplicationFragmentMembersInjector.injectAnalytics(instance, analytics());
          });
      // FoodFragment: stays out until com.daltafen.ui.view.fragment.FoodFragment builds.
      // FoodMobileOrderingFragment: stays out until com.daltafen.ui.view.fragment.FoodMobileOrderingFragment builds.
      // FoodInPersonOrderingFragment: stays out until com.daltafen.ui.view.fragment.FoodInPersonOrderingFragment builds.
      // FoodOrderHistoryFragment: stays out until com.daltafen.ui.view.fragment.FoodOrderHistoryFragment builds.
      // ArenaFragment: stays out until com.daltafen.ui.view.fragment.ArenaFragment builds.
      // RestaurantDetailsFragment: stays out until com.daltafen.ui.view.fragment.RestaurantDetailsFragment builds.
      // ShopDistrictFragment: stays out until com.daltafen.ui.view.fragment.ShopDistrictFragment builds.
      // RetailStoreDetailsFragment: stays out until com.daltafen.ui.view.fragment.RetailStoreDetailsFragment builds.
      // SearchResultsFragment: stays out until com.daltafen.ui.view.fragment.SearchResultsFragment builds.
      // SendFeedbackFragment: stays out until com.daltafen.ui.view.fragment.SendFeedbackFragment builds.
      // SendFeedbackAccessFragment: stays out until com.daltafen.ui.view.fragment.SendFeedbackAccessFragment builds.
      // TeamFragment: stays out until com.daltafen.ui.view.fragment.TeamFragment builds.
      // ShareContentFragment: stays out until com.daltafen.ui.view.fragment.ShareContentFragment builds.
      // BoxScoreFragment: stays out until com.daltafen.ui.view.fragment.BoxScoreFragment builds.
      // ArticleFragment: stays out until com.daltafen.ui.view.fragment.ArticleFragment builds.
      // ChaseInfoFragment: stays out until com.daltafen.ui.view.fragment.ChaseInfoFragment builds.
      // SetInterestsFragment: stays out until com.daltafen.ui.view.fragment.SetInterestsFragment builds.
      // TeamRosterFragment: stays out until com.daltafen.ui.view.fragment.TeamRosterFragment builds.
      // SettingsFragment: stays out until com.daltafen.ui.view.fragment.SettingsFragment builds.
      // TeamAboutFragment: stays out until com.daltafen.ui.view.fragment.TeamAboutFragment builds.
      // TeamStandingsFragment: stays out until com.daltafen.ui.view.fragment.TeamStandingsFragment builds.
      // TicketsFragment: stays out until com.daltafen.ui.view.fragment.TicketsFragment builds.
      // TeamShopFragment: stays out until com.daltafen.ui.view.fragment.TeamShopFragment builds.
      // OnlineShoppingFragment: stays out until com.daltafen.ui.view.fragment.OnlineShoppingFragment builds.
      // FoodBeverageSummaryFragment: stays out until com.daltafen.ui.view.fragment.FoodBeverageSummaryFragment builds.
      // DiningArenaDialogFragment: stays out until com.daltafen.ui.view.dialog.DiningArenaDialogFragment builds.
      // CalendarScheduleFragment: stays out until com.daltafen.ui.view.fragment.CalendarScheduleFragment builds.
      // ArenaFeedbackFragment: stays out until com.daltafen.ui.view.fragment.ArenaFeedbackFragment builds.
      // ArenaRestaurantDetailsFragment: stays out until com.daltafen.ui.view.fragment.ArenaRestaurantDetailsFragment builds.
      // UpdateProfilePictureFragment: stays out until com.daltafen.ui.view.fragment.UpdateProfilePictureFragment builds.
      // CreatePasswordFragment: stays out until com.daltafen.ui.view.fragment.CreatePasswordFragment builds.
      // ChangePasswordConfirmFragment: stays out until com.daltafen.ui.view.fragment.ChangePasswordConfirmFragment builds.
      // ChangePasswordFragment: stays out until com.daltafen.ui.view.fragment.ChangePasswordFragment builds.
      // MediaMemberContentFragment: stays out until com.daltafen.ui.view.fragment.MediaMemberContentFragment builds.
      // TicketHolderContentFragment: stays out until com.daltafen.ui.view.fragment.TicketHolderContentFragment builds.
      // DiscountHistoryFragment: stays out until com.daltafen.ui.view.fragment.DiscountHistoryFragment builds.
      // MyProfileFragment: stays out until com.daltafen.ui.view.fragment.MyProfileFragment builds.
      // MyProfileInterestsFragment: stays out until com.daltafen.ui.view.fragment.MyProfileInterestsFragment builds.
      // PaymentFragment: stays out until com.daltafen.ui.view.fragment.PaymentFragment builds.
      // PurchaseConfirmationFragment: stays out until com.daltafen.ui.view.fragment.PurchaseConfirmationFragment builds.
      // MelmeTixChatFragment: stays out until com.daltafen.ui.view.fragment.MelmeTixChatFragment builds.
      // ManageMyTicketsDialogFragment: stays out until com.daltafen.ui.view.dialog.ManageMyTicketsDialogFragment builds.
      // GetHereDialogFragment: stays out until com.daltafen.ui.view.dialog.GetHereDialogFragment builds.
      // GameTrackerFragment: stays out until com.daltafen.ui.view.fragment.GameTrackerFragment builds.
      // PromotionImageFragment: stays out until com.daltafen.ui.view.fragment.PromotionImageFragment builds.
      // GameModeBoxScoreMainFragment: stays out until com.daltafen.ui.view.fragment.GameModeBoxScoreMainFragment builds.
      // GameModeBoxScoreSecondFragment: stays out until com.daltafen.ui.view.fragment.GameModeBoxScoreSecondFragment builds.
      // TeamStatisticsFragment: stays out until com.daltafen.ui.view.fragment.TeamStatisticsFragment builds.
      // StepCounterFragment: stays out until com.daltafen.ui.view.fragment.StepCounterFragment builds.
      // GameModeLoginDialogFragment: stays out until com.daltafen.ui.view.dialog.GameModeLoginDialogFragment builds.
      // UpcomingGameDetailsFragment: stays out until com.daltafen.ui.view.fragment.UpcomingGameDetailsFragment builds.
      // GameModeInfoDialogFragment: stays out until com.daltafen.ui.view.dialog.GameModeInfoDialogFragment builds.
      // DonateDialogFragment: stays out until com.daltafen.ui.view.dialog.DonateDialogFragment builds.
      // DonateSuccessDialogFragment: stays out until com.daltafen.ui.view.dialog.DonateSuccessDialogFragment builds.
      map.put(VideoDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<VideoDialogFragment>) created -> instance -> {
            instance.analytics = analytics();
          });
      // TransportationSettingsFragment: stays out until com.daltafen.ui.view.fragment.TransportationSettingsFragment builds.
      // TransitDetailsFragment: stays out until com.daltafen.ui.view.fragment.TransitDetailsFragment builds.
      // ParkingMapFragment: stays out until com.daltafen.ui.view.fragment.ParkingMapFragment builds.
      // SelectCountryFragment: stays out until com.daltafen.ui.view.fragment.SelectCountryFragment builds.
      // GameModeNotificationDialogFragment: stays out until com.daltafen.ui.view.dialog.GameModeNotificationDialogFragment builds.
      // SignUpDetailsFragment: stays out until com.daltafen.ui.view.fragment.SignUpDetailsFragment builds.
      // ParkingGarageDetailsFragment: stays out until com.daltafen.ui.view.fragment.ParkingGarageDetailsFragment builds.
      // PlayByPlayFragment: stays out until com.daltafen.ui.view.fragment.PlayByPlayFragment builds.
      // PlayerDetailsFragment: stays out until com.daltafen.ui.view.fragment.PlayerDetailsFragment builds.
      // SeamlessLoginFragment: stays out until com.daltafen.ui.view.fragment.SeamlessLoginFragment builds.
      // PlayerDetailsNewsFragment: stays out until com.daltafen.ui.view.fragment.PlayerDetailsNewsFragment builds.
      // PlayerStatsFragment: stays out until com.daltafen.ui.view.fragment.PlayerStatsFragment builds.
      // SignUpPasswordlessFragment: stays out until com.daltafen.ui.view.fragment.SignUpPasswordlessFragment builds.
      // EventDetailsFragment: stays out until com.daltafen.ui.view.fragment.EventDetailsFragment builds.
      // ChaseSavedEvents: stays out until com.daltafen.ui.view.fragment.ChaseSavedEvents builds.
      // ChaseMyEventsFragment: stays out until com.daltafen.ui.view.fragment.ChaseMyEventsFragment builds.
      // TicketSupportFragment: stays out until com.daltafen.ui.view.fragment.TicketSupportFragment builds.
      // CategoryDetailsFragment: stays out until com.daltafen.ui.view.fragment.CategoryDetailsFragment builds.
      // ChaseFeaturedEventsFragment: stays out until com.daltafen.ui.view.fragment.ChaseFeaturedEventsFragment builds.
      // PrivacyTOSFragment: stays out until com.daltafen.ui.view.fragment.PrivacyTOSFragment builds.
      // PrideAboutDialogFragment: stays out until com.daltafen.ui.view.dialog.PrideAboutDialogFragment builds.
      // PrideShareFragment: stays out until com.daltafen.ui.view.fragment.PrideShareFragment builds.
      map.put(WelcomeFragment.class, (Provider) (Provider<AndroidInjector.Factory<?>>) () ->
          (AndroidInjector.Factory<WelcomeFragment>) created -> instance -> {
            instance.firebaseAuth = firebaseAuth();
            WelcomeFragmentInjector.injectPreferences(instance, viewModelFactory());
            WelcomeFragmentInjector.injectAnalytics(instance, analytics());
            WelcomeFragmentInjector.injectNavigator(instance, connectable());
          });
      // FavoritePlayerFragment: stays out until com.daltafen.ui.view.fragment.FavoritePlayerFragment builds.
      // RestaurantInputSeatSectionFragment: stays out until com.daltafen.ui.view.fragment.RestaurantInputSeatSectionFragment builds.
      // PaymentSelectorFragment: stays out until com.daltafen.ui.view.fragment.PaymentSelectorFragment builds.
      // WalletFragment: stays out until com.daltafen.ui.view.fragment.WalletFragment builds.
      // PrideMainFragment: stays out until com.daltafen.ui.view.fragment.PrideMainFragment builds.
      // ChaseCardholderBenefitsFragment: stays out until com.daltafen.ui.view.fragment.ChaseCardholderBenefitsFragment builds.
      // PreferencesGuestFragment: stays out until com.daltafen.ui.view.fragment.PreferencesGuestFragment builds.
      return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.emptyMap());
    }

    @Override
    public void inject(GSWActivity instance) {
      instance.androidInjector = dispatchingAndroidInjectorOfObject();
      instance.gswNavigator = homeNavigator();
      instance.sharedPreferences = prefsCache();
      instance.analytics = analytics();
      instance.viewModelFactory = viewModelFactory();
    }
  }
}
