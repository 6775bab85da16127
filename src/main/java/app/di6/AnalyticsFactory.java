/*
 * Supplies Analytics to the Dagger graph: get() takes the Application from its provider and hands
 * it to AppModule.provideAnalytics, building a new value on every call because no instance is
 * held.
 */
package app.di6;

import android.app.Application;

import com.daltafen.ui.analytics.Analytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<Analytics> {

    private final Provider<Application> applicationProvider;

    public AnalyticsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Analytics get() {
        return provideAnalytics(applicationProvider.get());
    }

    public static AnalyticsFactory create(Provider<Application> applicationProvider) {
        return new AnalyticsFactory(applicationProvider);
    }

    /**
     * Static form for callers that already hold an Application; checkNotNull throws
     * NullPointerException if the module returns null, so callers never receive null.
     */
    public static Analytics provideAnalytics(Application application) {
        return Preconditions.checkNotNull(AppModule.provideAnalytics(application));
    }
}
