/*
 * Hosts the seat-group selection screen as a fragment that reads its ticket list from a file whose
 * name is stored in the arguments. A SeatSelectionPresenter built in onCreate is attached in
 * onViewCreated and drives the screen back through showTitle, showSeats and selectSeats. showSeats
 * installs a fresh TmxSpecificSeatGroupAdapter, which reports picks through onSeatGroupSelected. A
 * rejected pick raises a yes/no dialog that either repeats the pick without the group check or
 * restarts selection. When the fragment is nested in a TmxTransferDialogView, each selection is
 * also pushed to that parent.
 */
package com.dranotix.tickets.common;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.localization.LocalizationFacade;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsExtKt;
import com.dranotix.tickets.transfer.TmxTransferDialogView;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.StringReader;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TmxSpecificSeatSelectionView extends Fragment implements
        TmxSpecificSeatGroupAdapter.OnSeatGroupSelectedListener,
        TmxSeatSelectionContract.View {

  private static final String LOG_TAG = TmxSpecificSeatSelectionView.class.getSimpleName();

  private TextView titleView;
  private RecyclerView recyclerView;
  private SeatSelectionPresenter presenter;
  /**
   * Set only when the parent fragment is a TmxTransferDialogView; otherwise it stays null and
   * selectSeats skips forwarding.
   */
  private TmxTransferDialogView transferDialog;

  @NonNull
  private List<EventTicket> loadEventTickets() {
    Bundle args = getArguments();

    if (args != null) {
      String fileName = args.getString("event_tickets");

      // An empty name is only logged; the lookup still runs, and a null result becomes an empty
      // list.
      if (TextUtils.isEmpty(fileName)) {
        Log.e(LOG_TAG, "Error fetching file name where event tickets are stored.");
      }

      List<EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(getContext(), fileName);

      return tickets == null ? new ArrayList<>() : tickets;
    } else {
      return new ArrayList<>();
    }
  }

  @NonNull
  private String getSelectedGroupKeys() {
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      // Both selection getters read the current adapter and fall back to empty values until
      // showSeats has installed one.
      return ((TmxSpecificSeatGroupAdapter) recyclerView.getAdapter()).getSelectedKey();
    } else {
      return "";
    }
  }

  @NonNull
  private List<EventTicket> getSelectedTickets() {
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      return ((TmxSpecificSeatGroupAdapter) recyclerView.getAdapter()).getTickets();
    } else {
      return new ArrayList<>();
    }
  }

  @Nullable
  private TicketOperation getTicketOperation() {
    Bundle args = getArguments();
    if (args != null) {
      // Null when the fragment was built without the operation argument.
      return (TicketOperation) args.getSerializable("ticket_operation");
    }
    return null;
  }

  private void restartSeatSelection(DialogInterface dialog, int which) {
    // All arguments are read from the old adapter before start installs a new one through
    // showSeats, so the current selection carries over.
    presenter.start(loadEventTickets(), getTicketOperation(), getSelectedGroupKeys(), getSelectedTickets());
    dialog.dismiss();
  }

  private static TmxSpecificSeatSelectionView createFragment(Bundle arguments) {
    TmxSpecificSeatSelectionView fragment = new TmxSpecificSeatSelectionView();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * The ticket ids and group keys are applied in onViewCreated only when the id list is non-empty
   * and the keys string is non-empty.
   */
  public static TmxSpecificSeatSelectionView newInstanceWithPreselectedSeats(
          String eventTicketsFileName, TicketOperation ticketOperation, ArrayList<String> selectedTicketIds, String groupKeys) {
    Bundle argsPreselected = new Bundle();
    argsPreselected.putString("event_tickets", eventTicketsFileName);
    argsPreselected.putSerializable("ticket_operation", ticketOperation);
    argsPreselected.putStringArrayList("selected_tickets",selectedTicketIds);
    argsPreselected.putString("selected_group_keys",groupKeys);
    return createFragment(argsPreselected);
  }

  public static TmxSpecificSeatSelectionView newInstanceWithoutPreselectedSeats(
          String eventTicketsFileName, TicketOperation ticketOperation) {
    Bundle argsNonPreselected = new Bundle();
    argsNonPreselected.putString("event_tickets", eventTicketsFileName);
    argsNonPreselected.putSerializable("ticket_operation", ticketOperation);
    return createFragment(argsNonPreselected);
  }

  /**
   * Casts the adapter without a null check, so showSeats must have run first.
   */
  public Map<String, List<EventTicket>> getTransferableSelectedSeatsForMoreTicketActionsFlow(List<EventTicket> tickets){
    return MoreTicketActionsExtKt.getSelectedTicketsForTransferBySeatGroup(
            (TmxSpecificSeatGroupAdapter) recyclerView.getAdapter(), tickets);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConfigManager configManager = ConfigManager.getInstance(getContext());
    StringReader stringReader = new StringReader(getContext());
    LocalizationFacade localization = new LocalizationFacade(getContext());
    // The model gets the localization, the shared config and the string reader, and the presenter
    // is built around it.
    TmxSeatSelectionModel model = new TmxSeatSelectionModel(localization.buildLocalization(), configManager, stringReader);
    presenter = new SeatSelectionPresenter(model);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.tickets_fragment_specific_seat_selection, container, false);

    titleView = v.findViewById(R.id.tickets_seat_selection_title);

    if (getParentFragment() != null && getParentFragment() instanceof TmxTransferDialogView) {
      transferDialog = (TmxTransferDialogView) getParentFragment();
    }

    List<View> typeFaceViews = new ArrayList<>();
    typeFaceViews.add(titleView);
    TypeFaceUtil.setTypeFace(typeFaceViews);

    return v;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view is attached before start, because start calls back into showTitle, showSeats and
    // selectSeats.
    presenter.setView(this);

    //Preselected seats
    ArrayList<String> ticketIds = getArguments().getStringArrayList("selected_tickets");
    String groupKeys = getArguments().getString("selected_group_keys");

    List<EventTicket> selectedTickets;
    if (ticketIds!=null && !ticketIds.isEmpty() && !TextUtils.isEmpty(groupKeys)) {
      List<EventTicket> eventTickets = loadEventTickets();
      selectedTickets = MoreTicketActionsExtKt.getEventTicketsFromTicketIds(eventTickets, ticketIds);
    }else{
      // On a fresh fragment recyclerView is still null at this point, so these fall back to "" and
      // an empty list.
      groupKeys = getSelectedGroupKeys();
      selectedTickets = getSelectedTickets();
    }
    // Must be assigned before start, since showSeats and selectSeats use it directly.
    recyclerView = view.findViewById(R.id.tickets_group_seat_selection_rv);
    //end of preselected seats
    presenter.start(loadEventTickets(), getTicketOperation(), groupKeys, selectedTickets);
    MoreTicketActionsExtKt.subscribeMoreTicketActions(this);
  }

  @Override
  public void selectSeats(String key, List<EventTicket> tickets) {
    ((TmxSpecificSeatGroupAdapter) recyclerView.getAdapter()).setSelection(key, tickets);

    if (transferDialog != null) {
      // Also hands the selection to the enclosing transfer dialog, with key and tickets swapped
      // into that method's parameter order.
      transferDialog.setSelectedTickets(tickets, key);
    }
  }

  @Override
  public void showDialogContiguousSeatsError() {
    if (getActivity() == null) return;
    // Not cancelable, so only the OK button closes it; fonts are applied after show, once the
    // message and button views exist.
    AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.TMTicketsBrandingColorDialogStyle)
            .setMessage(R.string.tickets_contigious_seats_warning)
            .setCancelable(false)
            .setPositiveButton(R.string.tickets_okay, (dialog1, which) -> dismissDialog(dialog1, which))
            .show();
    AppCompatTextView textView = dialog.findViewById(android.R.id.message);
    Button okayButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

    List<View> typeFaceViews = new ArrayList<>();
    typeFaceViews.add(textView);
    typeFaceViews.add(okayButton);
    TypeFaceUtil.setTypeFace(typeFaceViews);
  }

  @Override
  public void showDialogDifferentGroupsWarning(String key, EventTicket value, String groupKey, List<EventTicket> tickets) {
    if (getActivity() == null) return;
    // Yes repeats the pick through onDifferentGroupsConfirmed; No restarts selection from the
    // adapter's current state.
    AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(R.string.tickets_seats_different_group_title)
            .setMessage(R.string.tickets_seats_different_group_message)
            .setCancelable(false)
            .setPositiveButton(R.string.tickets_yes, (d, which) -> onDifferentGroupsConfirmed(key, value, groupKey, tickets, d, which))
            .setNegativeButton(R.string.tickets_no, (d, which) -> restartSeatSelection(d, which))
            .show();
    AppCompatTextView textView = dialog.findViewById(android.R.id.message);
    Button yesButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    Button noButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    List<View> typeFaceViews = new ArrayList<>();
    typeFaceViews.add(textView);
    typeFaceViews.add(yesButton);
    typeFaceViews.add(noButton);
    TypeFaceUtil.setTypeFace(typeFaceViews);
  }

  @Override
  public void showSeats(Map<String, List<EventTicket>> value, String tipMessage) {
    if (getActivity() == null) return;

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Each call installs a new adapter, and selectSeats then applies a selection to it.
    recyclerView.setAdapter(new TmxSpecificSeatGroupAdapter(getActivity(), value, this, tipMessage));
    DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.tickets_seat_selection_divider);
    if (drawable != null) {
      decoration.setDrawable(drawable);
    }
    // start can run several times, so the divider is added only once instead of stacking.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(decoration);
    }
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private void onDifferentGroupsConfirmed(String key, EventTicket value, String groupKey, List tickets, DialogInterface dialog, int which) {
    // Passes false for shouldCheckDifferentGroups, whereas the adapter path below passes true.
    presenter.onSeatGroupSelected(key, value, false, groupKey, tickets);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onSeatGroupSelected(String key, EventTicket value, String groupKey, List<EventTicket> tickets) {
    // Adapter taps always request the different-group check.
    presenter.onSeatGroupSelected(key, value, true, groupKey, tickets);
  }

  public void selectSeatsFromMoreTicketActionsFlow(String key, List<EventTicket> tickets) {
    // Reruns the whole start sequence and rebuilds the adapter; a key or tickets found by the
    // model's grouping take precedence over the ones given here.
    presenter.start(loadEventTickets(), getTicketOperation(), key, tickets);
  }

  @Override
  public void showTitle(int stringResource) {
    // stringResource is a string resource id, as supplied by the model's title lookup.
    titleView.setText(stringResource);
  }

  /**
   * Stored in the arguments bundle through putSerializable, which enum types support.
   */
  public enum TicketOperation {
    TRANSFER,
    RESELL
  }
}
