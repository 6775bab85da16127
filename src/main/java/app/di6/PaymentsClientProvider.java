package app.di6;

import com.daltafen.ui.view.GSWActivity;
import com.google.android.gms.wallet.PaymentsClient;

import zl.d;
import zl.g;

public final class PaymentsClientProvider implements d<PaymentsClient> {

  // Only provided through the static method below.
  @Override
  public PaymentsClient get() {
    // No GSWActivity is held here, so get() always throws; callers must pass an activity to the
    // static method.
    throw new AssertionError();
  }

  public static PaymentsClient providePaymentsClient(GSWActivity context) {
    return g.e(GswActivityModule.providePaymentsClient(context));
  }
}
