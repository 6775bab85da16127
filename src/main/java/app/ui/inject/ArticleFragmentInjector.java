/*
 * Assigns three dependencies, an Analytics, a HomeModuleCallBacker and a ViewModelFactory,
 * straight into an ArticleFragment's fields through separate static methods, because the instance
 * method injectMembers throws on every call. Each method writes a different field, so the methods
 * can run in any order, and none checks for null.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker;
import com.daltafen.ui.view.fragment.ArticleFragment;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class ArticleFragmentInjector implements MembersInjector<ArticleFragment> {
  @Override
  public void injectMembers(ArticleFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(ArticleFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectHomeModuleCallBacker(ArticleFragment instance,
      HomeModuleCallBacker homeModuleCallBacker) {
    instance.homeModuleCallBacker = homeModuleCallBacker;
  }

  public static void injectPreferences(ArticleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
