/*
 * Supplies a PaymentFragment with analytics, a wallet PaymentsClient and a view model factory
 * through static setters that assign its fields directly. The MembersInjector method always throws
 * IllegalStateException, so a caller of injectMembers gets an exception rather than injection.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.PaymentFragment;
import com.google.android.gms.wallet.PaymentsClient;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class PaymentFragmentInjector implements MembersInjector<PaymentFragment> {
  @Override
  public void injectMembers(PaymentFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }

  public static void setAnalytics(PaymentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setPaymentsClient(PaymentFragment instance, PaymentsClient paymentsClient) {
    instance.paymentsClient = paymentsClient;
  }

  public static void setViewModelFactory(PaymentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
