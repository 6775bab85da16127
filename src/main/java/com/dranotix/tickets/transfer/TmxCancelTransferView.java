/*
 * Confirmation dialog for cancelling a transfer. onCreate reads the transfer id, order id and two
 * flags from the fragment arguments and builds a CancelTransferPresenter, handing it the current
 * listener. setListener therefore has to be called before onCreate for the presenter to get it. OK
 * dismisses the dialog and asks the presenter to cancel the transfer, and Cancel destroys the
 * presenter and dismisses. onDestroyView detaches the view and destroys the presenter.
 */
package com.dranotix.tickets.transfer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;

public final class TmxCancelTransferView extends DialogFragment {
  private CancelTransferPresenter presenter;
  private TmxCancelTransferListener listener;

  private String transferId;
  private String orderId;
  private boolean isHostTicket;
  private boolean isStreamingEvent;

  private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      // The presenter is destroyed before dismissing; dismissal then reaches onDestroyView, which
      // calls onDestroy on it again.
      presenter.onDestroy();
      dismiss();
    }
  };

  private final View.OnClickListener okClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      dismiss();
      presenter.cancelTransfer(transferId, orderId, isHostTicket, isStreamingEvent);
    }
  };

  /**
   * A null bundle sets no arguments, so onCreate leaves both ids null and both flags false.
   */
  public static TmxCancelTransferView newInstance(Bundle bundle) {
    TmxCancelTransferView transferView = new TmxCancelTransferView();
    if (bundle != null) {
      transferView.setArguments(bundle);
    }
    return transferView;
  }

  /**
   * Trigger Analytics on transfer cancelled
   */
  void sendTransferCancelledAnalytics() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // Reads fields filled in onCreate, so this only carries real ids after onCreate has run.
    bundle.putString(UserAnalyticsActions.ActionData.CANCEL_TRANSFER_ID.getActionDataName(), transferId);
    bundle.putString(UserAnalyticsActions.ActionData.CANCEL_TRANSFER_ORDER_ID.getActionDataName(), orderId);
    intent.putExtras(bundle);

    UserAnalyticsDelegate.INSTANCE.getHandler()
        .sendAnalyticsEvent(new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_TRANSFERCANCELLED.getActionName(), bundle));
  }
  
  public void setListener(TmxCancelTransferListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // The presenter takes the listener as it is at this moment; a later setListener call does not
    // reach it.
    presenter = new CancelTransferPresenter(this, bundle);
    presenter.setListener(listener);
    if (bundle != null) {
      transferId = bundle.getString("transfer_id");
      orderId = bundle.getString("order_id");
      // Both flags default to false when their keys are missing.
      isHostTicket = bundle.getBoolean("is_host_ticket", false);
      isStreamingEvent = bundle.getBoolean("is_streaming_event", false);
    }
  }

  @NonNull @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The no-title feature must be requested before the dialog is shown.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.tickets_fragment_cancel_dialog, container, false);
    AppCompatTextView title = view.findViewById(
        R.id.tickets_transfer_cancel_alert_prompt_message);
    AppCompatButton btnCancel = view.findViewById(R.id.tickets_btn_cancel);
    AppCompatButton btnOK = view.findViewById(R.id.tickets_btn_okay);
    btnCancel.setOnClickListener(cancelClickListener);
    btnOK.setOnClickListener(okClickListener);
    List<View> views = new ArrayList<>();
    views.add(title);
    views.add(btnCancel);
    views.add(btnOK);
    // Applies the shared typeface to the prompt text and both buttons.
    TypeFaceUtil.setTypeFace(views);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Detaches the view from the presenter before destroying the presenter.
    presenter.detachView();
    presenter.onDestroy();
  }
}
