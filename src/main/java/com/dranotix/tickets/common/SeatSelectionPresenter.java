/*
 * Coordinates seat selection between the view contract and TmxSeatSelectionModel. start asks the
 * model for a title, grouped seats and tip text, then pushes a selection to the view.
 * onSeatGroupSelected lets the model either accept a pick or trigger a different-group warning.
 */
package com.dranotix.tickets.common;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.List;

class SeatSelectionPresenter extends BasePresenter<TmxSeatSelectionContract.View>
    implements
    TmxSeatSelectionContract.Presenter {

  private TmxSeatSelectionModel seatSelectionModel;

  SeatSelectionPresenter(TmxSeatSelectionModel model) {
    this.seatSelectionModel = model;
  }

  @Override
  public void onSeatGroupSelected(String groupKey, EventTicket ticket,
                                  boolean shouldCheckDifferentGroups, String selectedKey,
                                  List<EventTicket> selectedTickets) {

    // Ignores calls while no view is attached or when there is no group key.
    if (getView() == null || groupKey == null) return;

    TmxSeatSelectionModel.SelectionOutcome outcome =
        seatSelectionModel.selectTicket(groupKey, ticket, shouldCheckDifferentGroups, selectedKey, selectedTickets);

    if (outcome.isAccepted()) {
      // The outcome's message is what goes to the view as the selection key.
      getView().selectSeats(outcome.getMessage(), selectedTickets);
    } else {
      getView().showDialogDifferentGroupsWarning(groupKey, ticket, selectedKey, selectedTickets);
    }
  }

  @Override
  public void start(List<EventTicket> availableTickets,
                    TmxSpecificSeatSelectionView.TicketOperation ticketOperation,
                    String key,
                    List<EventTicket> selectedTickets) {
    getView().showTitle(seatSelectionModel.getSelectSeatsTitleRes(ticketOperation));

    TmxSeatSelectionModel.SeatGroupResult groupResult = seatSelectionModel.groupTickets(availableTickets, ticketOperation);
    getView().showSeats(groupResult.getGroups(), seatSelectionModel.getTipMessage(ticketOperation));

    // A non-empty key or ticket list from the grouping result overrides the caller's values;
    // otherwise the passed-in selection is kept.
    key = seatSelectionModel.isNotEmpty(groupResult.getKey()) ? groupResult.getKey() : key;
    selectedTickets = !groupResult.getTickets().isEmpty() ? groupResult.getTickets() : selectedTickets;
    getView().selectSeats(key, selectedTickets);
  }
}
