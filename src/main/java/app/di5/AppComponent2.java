package app.di5;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.daltafen.ui.GSWApplication;
import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.GSWActivity;
import com.daltafen.ui.view.fragment.KillApplicationFragment;
import com.daltafen.ui.view.fragment.SplashScreenFragment;
import com.daltafen.ui.view.fragment.WelcomeFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di6.AppModule;
import app.di6.GSWActivitySubcomponent;
import app.di6.GswActivityModule;
import app.di6.KillApplicationSubcomponent;
import app.di6.SplashScreenSubcomponent;
import app.di6.WelcomeSubcomponent;
import app.viewmodel.FragmentNavigationViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import navigation.HomeNavigator;
import net.ixrino.Connectable;
import prefs.PrefsCache;

/**
 * AppComponent as Dagger generates it (its DaggerAppComponent): Dagger's code generator can't run
 * over this tree, so the component stands here in that form. Singleton bindings are held in
 * DoubleCheck providers; each @ContributesAndroidInjector is a subcomponent whose factory is a
 * map entry of the DispatchingAndroidInjector that the application and GSWActivity hand out.
 */
public final class AppComponent2 implements AppComponent {
  private final Application application;

  private Provider<Application> applicationProvider;

  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  private Provider<FirebaseAuth> provideFirebaseAuthProvider;

  private Provider<PrefsCache> prefsCacheProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<GSWActivitySubcomponent.GSWActivitySubcomponentFactory> gSWActivitySubcomponentFactoryProvider;

  private AppComponent2(Application applicationParam) {
    this.application = applicationParam;
    initialize(applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Application applicationParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideRemoteConfigProvider = DoubleCheck.provider(AppModule::provideRemoteConfig);
    this.provideFirebaseAuthProvider = DoubleCheck.provider(AppModule::provideFirebaseAuth);
    this.prefsCacheProvider = () -> new PrefsCache(context());
    this.viewModelFactoryProvider = DoubleCheck.provider(
        () -> new ViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    this.gSWActivitySubcomponentFactoryProvider = GSWActivitySubcomponentFactory::new;
  }

  private Context context() {
    return application;
  }

  private Analytics analytics() {
    return AppModule.provideAnalytics(application);
  }

  private Connectable connectable() {
    return AppModule.provideAppTracker(application);
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(FragmentNavigationViewModel.class, FragmentNavigationViewModel::new);
    return Collections.unmodifiableMap(map);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return Collections.singletonMap(GSWActivity.class, (Provider) gSWActivitySubcomponentFactoryProvider);
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  @Override
  public void inject(GSWApplication application) {
    application.dispatchingAndroidInjector = dispatchingAndroidInjectorOfObject();
    application.remoteConfig = provideRemoteConfigProvider.get();
    application.appDependency = prefsCacheProvider.get();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent2(application);
    }
  }

  private final class GSWActivitySubcomponentFactory implements GSWActivitySubcomponent.GSWActivitySubcomponentFactory {
    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new GSWActivitySubcomponentImpl((GSWActivity) arg0);
    }
  }

  /** GSWActivity's subcomponent: GswActivityModule and the fragments it registers. */
  private final class GSWActivitySubcomponentImpl implements GSWActivitySubcomponent {
    private final GSWActivity arg0;

    private GSWActivitySubcomponentImpl(GSWActivity arg0Param) {
      this.arg0 = arg0Param;
    }

    private HomeNavigator homeNavigator() {
      return Preconditions.checkNotNullFromProvides(GswActivityModule.provideRemoteConfigManager(
          arg0, provideRemoteConfigProvider.get(), connectable()));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(GSWActivity.class, (Provider) gSWActivitySubcomponentFactoryProvider);
      map.put(SplashScreenFragment.class, (Provider) (Provider<SplashScreenSubcomponent.Factory>) SplashScreenSubcomponentFactory::new);
      map.put(WelcomeFragment.class, (Provider) (Provider<WelcomeSubcomponent.Factory>) WelcomeSubcomponentFactory::new);
      map.put(KillApplicationFragment.class, (Provider) (Provider<KillApplicationSubcomponent.Factory>) KillApplicationSubcomponentFactory::new);
      return Collections.unmodifiableMap(map);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @Override
    public void inject(GSWActivity instance) {
      instance.androidInjector = dispatchingAndroidInjectorOfObject();
      instance.gswNavigator = homeNavigator();
      instance.sharedPreferences = prefsCacheProvider.get();
      instance.analytics = analytics();
      instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    private final class SplashScreenSubcomponentFactory implements SplashScreenSubcomponent.Factory {
      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return (AndroidInjector<SplashScreenFragment>) fragment -> {
          fragment.viewModelFactory = viewModelFactoryProvider.get();
          fragment.fireBaseAuth = provideFirebaseAuthProvider.get();
          fragment.remoteConfig = provideRemoteConfigProvider.get();
          fragment.sharedPreferences = prefsCacheProvider.get();
          fragment.analytics = analytics();
        };
      }
    }

    private final class WelcomeSubcomponentFactory implements WelcomeSubcomponent.Factory {
      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return (AndroidInjector<WelcomeFragment>) fragment -> {
          fragment.viewModelFactory = viewModelFactoryProvider.get();
          fragment.analytics = analytics();
          fragment.internetChecker = connectable();
        };
      }
    }

    private final class KillApplicationSubcomponentFactory implements KillApplicationSubcomponent.Factory {
      @Override
      public AndroidInjector create(Object instance) {
        Preconditions.checkNotNull(instance);
        return (AndroidInjector<KillApplicationFragment>) fragment -> fragment.analytics = analytics();
      }
    }
  }
}
