/*
 * Injects analytics and a view model factory into a ChaseSavedEvents fragment by plain field
 * assignment with no checks, so a null argument is stored as it is.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.ChaseSavedEvents;

import app.di5.ViewModelFactory;

public final class ChaseSavedEventsInjector {
  public static void setAnalytics(ChaseSavedEvents instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setViewModelFactory(ChaseSavedEvents instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
