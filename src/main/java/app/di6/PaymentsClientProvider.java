/*
 * Dagger factory for PaymentsClient that only works through providePaymentsClient, which builds
 * the client from the GSWActivity via GswActivityModule and throws on a null result.
 */
package app.di6;

import com.daltafen.ui.view.GSWActivity;
import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsClientProvider implements Factory<PaymentsClient> {

  // Only provided through the static method below.
  @Override
  public PaymentsClient get() {
    throw new AssertionError();
  }

  public static PaymentsClient providePaymentsClient(GSWActivity context) {
    return Preconditions.checkNotNullFromProvides(GswActivityModule.providePaymentsClient(context));
  }
}
