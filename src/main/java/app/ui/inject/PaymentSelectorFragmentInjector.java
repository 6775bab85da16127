/*
 * Hands a PaymentSelectorFragment three dependencies, an Analytics, a PaymentsClient from Google
 * Play services wallet and a ViewModelFactory, through static methods that each write one field.
 * No method depends on another's result, so order is free. injectMembers throws
 * IllegalStateException, so the fragment is only filled through these methods.
 */
package app.ui.inject;

import com.daltafen.ui.analytics.Analytics;
import com.daltafen.ui.view.fragment.PaymentSelectorFragment;
import com.google.android.gms.wallet.PaymentsClient;

import app.di5.ViewModelFactory;

import dagger.MembersInjector;

public final class PaymentSelectorFragmentInjector implements MembersInjector<PaymentSelectorFragment> {
  @Override
  public void injectMembers(PaymentSelectorFragment instance) {
    // Not used; members are injected through the static methods
    throw new IllegalStateException();
  }


  public static void injectAnalytics(PaymentSelectorFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPaymentsClient(PaymentSelectorFragment instance,
      PaymentsClient paymentsClient) {
    instance.paymentsClient = paymentsClient;
  }

  public static void injectPreferences(PaymentSelectorFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
