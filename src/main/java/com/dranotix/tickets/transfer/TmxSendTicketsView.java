/*
 * Shows the tickets chosen for transfer and a recipient form with first name, last name, e-mail or
 * mobile, and an optional note, all hosted inside a TmxTransferDialogView parent. getInstance
 * packs the recipient and tickets into arguments, and onViewCreated unpacks them through
 * populateFromArguments after the text watchers are attached, so the prefilled values also reach
 * the parent dialog. Every edit pushes the whole form to the parent through ContactFieldWatcher.
 * The parent calls isFormInputValid, which shows inline errors. While the fragment is started, a
 * layout listener on the activity root detects the soft keyboard and asks the parent to adjust,
 * scrolling to the note field when it has focus.
 */
package com.dranotix.tickets.transfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.EventTicketsInterface;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Collects and confirms transfer data from the user.
 *
 */
public class TmxSendTicketsView extends Fragment {
    private static final String LOG_TAG = "SendTicketsView";

    /**
     * Parent dialog that receives form updates and keyboard adjustments; it is set in onCreate and
     * stays null if the parent has another type.
     */
    private TmxTransferDialogView transferDialog;

    private ScrollView scrollView;

    private TextView selectedCountLabel;
    private TextView sectionLabel, rowLabel, seatLabel;
    private TextView sectionValue, rowValue, seatsValue;

    private TextView firstNameError, lastNameError, emailOrMobileError;
    private EditText firstNameField, lastNameField, emailOrMobileField, noteField;
    private ImageButton firstNameResetButton, lastNameResetButton, emailOrMobileResetButton;

    /**
     * Remembers that the keyboard was seen open, so the close adjustment is sent once per close
     * and not on every layout pass.
     */
    private boolean keyboardShown;

    /**
     * Shared by all three reset buttons: each button must sit in the same parent directly after
     * its EditText, because the field is found at the button's index minus one.
     */
    private final View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            EditText textField = (EditText) parent.getChildAt(parent.indexOfChild(view) - 1);
            // Clearing fires the field's ContactFieldWatcher, which hides the error and pushes the
            // empty value to the parent dialog.
            textField.setText(null);
        }
    };
    /**
     * Shows the field's required error when it is empty, but never hides it; hiding happens in
     * ContactFieldWatcher as soon as the text changes.
     */
    private boolean isFieldNotEmpty(EditText inputField) {
        boolean valid = true;
        if (TextUtils.isEmpty(inputField.getText().toString())) {
            valid = false;
            setFieldErrorVisible(inputField, true);
        }

        return valid;
    }

    /**
     * Called from onViewCreated after the watchers are registered, so each setText here also
     * updates the parent dialog; null arguments leave the form and headings blank.
     */
    private void populateFromArguments(Bundle args) {
        if (args == null) {
            return;
        }

        String firstName = args.getString("first_name", "");
        String lastName = args.getString("last_name", "");
        String email = args.getString("email", "");
        String phone = args.getString("phone", "");
        firstNameField.setText(firstName);
        lastNameField.setText(lastName);
        // A non-empty phone takes precedence over the e-mail, since both share the single
        // e-mail-or-mobile field.
        if(!phone.isEmpty()){
            email=phone;
        }
        emailOrMobileField.setText(email);


        //noinspection unchecked
        List<TmxEventTicketsResponseBody.EventTicket> tickets = (List<TmxEventTicketsResponseBody.EventTicket>) args.getSerializable("selected_tickets");
        // With no tickets, the selection headings keep their layout defaults.
        if (tickets == null || tickets.isEmpty()) {
            return;
        }

        // Evaluate the seat pool
        int seatCount = tickets.size();
        TmxEventTicketsResponseBody.EventTicket firstTicket = tickets.get(0);
        // Default heading parts, from plurals: for 3 tickets, headerSeats is ", " followed by the
        // seat plural for 3, and seatsText is the tickets plural for 3; they are kept only for
        // general admission.
        String headerSeats = String.format(", %s ",
                getResources().getQuantityString(R.plurals.tickets_transfer_seat, seatCount, seatCount));
        String seatsText = getResources().getQuantityString(R.plurals.tickets_num_tickets, seatCount, seatCount);
        // The seat type of the first ticket decides the layout for the whole selection, and
        // section and row below are also taken from the first ticket only.
        if ("GA".equalsIgnoreCase(tickets.get(0).mSeatType)) {
            // General admission: no seat labels, only the ticket count
            headerSeats = ", ";
        } else {
            if (seatCount > 1) {
                List<String> labels = new ArrayList<>();
                for (TmxEventTicketsResponseBody.EventTicket ticket : tickets) {
                    labels.add(ticket.mSeatLabel);
                }
                // For several seated tickets, the labels of all of them are merged by CommonUtils
                // into one text; for one ticket, its own seat label is shown.
                seatsText = CommonUtils.generateSelectedSeatsText(labels);
            } else {
                seatsText = firstTicket.mSeatLabel;
            }
        }
        selectedCountLabel.setText(getResources().getQuantityString(R.plurals.tickets_transfer_num_selected, seatCount, seatCount));
        sectionLabel.setText(String.format("%s ", getString(R.string.tickets_transfer_section)));
        rowLabel.setText(String.format(", %s ", getString(R.string.tickets_transfer_row)));
        seatLabel.setText(headerSeats);
        sectionValue.setText(firstTicket.mSectionLabel);
        rowValue.setText(firstTicket.mRowLabel);
        seatsValue.setText(seatsText);
    }

    /**
     * Maps the field to its error view by resource id; the note field and any other id have no
     * error view and only log.
     */
    private void setFieldErrorVisible(EditText field, boolean visible) {
        TextView errorView = null;
        if (field.getId() == R.id.tickets_send_first_name)
            errorView = firstNameError;
        if (field.getId() == R.id.tickets_send_last_name)
            errorView = lastNameError;
        if (field.getId() == R.id.tickets_send_mail_or_mobile)
            errorView = emailOrMobileError;
        if (errorView == null) {
            Log.e(LOG_TAG, "cannot calculate Error view");
            return;
        }

        // The text is reset to the required message even when hiding, so an earlier invalid-input
        // message does not come back the next time an empty field is flagged.
        errorView.setText(R.string.tickets_transfer_form_required_error);
        // INVISIBLE rather than GONE keeps the space reserved, so the form does not shift when
        // errors appear.
        errorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Returns a new instance of this fragment for the given recipient
     * and tickets.
     * @param firstName Recipient first name.
     * @param lastName Recipient last name.
     * @param email Recipient e-mail.
     * @param phone Recipient phone number.
     * @param tickets Tickets selected for transfer.
     */
    public static TmxSendTicketsView getInstance(String firstName, String lastName, String email, String phone, List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        // Argument keys must match the ones read in populateFromArguments.
        TmxSendTicketsView fragment = new TmxSendTicketsView();
        Bundle args = new Bundle();
        args.putString("first_name", firstName);
        args.putString("last_name", lastName);
        args.putString("email", email);
        args.putString("phone", phone);
        // The list passed in must implement Serializable at runtime, or this cast throws
        // ClassCastException.
        args.putSerializable("selected_tickets", (Serializable) tickets);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the form for the parent dialog and shows errors as a side effect; returns true only
     * if every required field is filled and the contact text passes the check below.
     */
    public boolean isFormInputValid() {
        // The three checks are separate statements, not short-circuited, so every empty field
        // shows its error in the same pass.
        boolean firstNameValid = isFieldNotEmpty(firstNameField);
        boolean lastNameValid = isFieldNotEmpty(lastNameField);
        boolean nameValid = lastNameValid && firstNameValid;
        boolean emailOrMobileValid = isFieldNotEmpty(emailOrMobileField);
        boolean isValid = emailOrMobileValid && nameValid;

        // Additional email validation
        if (isValid) {
            String text = emailOrMobileField.getText().toString();
            // A value made only of non-letters, such as "+12 345 678", counts as a phone number
            // and is accepted as it is; any letter, as in "ann@mail", sends it to the e-mail check
            // instead.
            if (!Pattern.matches("[^a-zA-Z]+", text)) {
                isValid = CommonUtils.isEmailValid(text);
                if (!isValid) {
                    emailOrMobileError.setText(R.string.tickets_transfer_form_invalid_input);
                    emailOrMobileError.setVisibility(View.VISIBLE);
                }
            }
        }
        return isValid;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the expected parent, transferDialog stays null.
        if (!(getParentFragment() instanceof TmxTransferDialogView)) {
            Log.e(LOG_TAG, "TmxSendTicketsView has wrong parent Fragment (should be TmxTransferDialogView)");
            return;
        }
        transferDialog = (TmxTransferDialogView) getParentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every view once here; the other methods use these fields and assume the layout
        // holds all of these ids.
        View root = inflater.inflate(R.layout.tickets_fragment_send_tickets, container, false);

        scrollView = root.findViewById(R.id.tickets_transfer_scroll);

        // Selection headings
        selectedCountLabel = root.findViewById(R.id.tickets_send_tickets_selected);
        sectionLabel = root.findViewById(R.id.tickets_send_tickets_section_label);
        rowLabel = root.findViewById(R.id.tickets_send_tickets_row_label);
        seatLabel = root.findViewById(R.id.tickets_send_tickets_seat_label);

        // Selection values
        sectionValue = root.findViewById(R.id.tickets_send_tickets_section);
        rowValue = root.findViewById(R.id.tickets_send_tickets_row);
        seatsValue = root.findViewById(R.id.tickets_send_tickets_seats);

        firstNameField = root.findViewById(R.id.tickets_send_first_name);
        lastNameField = root.findViewById(R.id.tickets_send_last_name);
        emailOrMobileField = root.findViewById(R.id.tickets_send_mail_or_mobile);
        noteField = root.findViewById(R.id.tickets_send_note);

        firstNameResetButton = root.findViewById(R.id.tickets_send_first_name_reset);
        lastNameResetButton = root.findViewById(R.id.tickets_send_last_name_reset);
        emailOrMobileResetButton = root.findViewById(R.id.tickets_send_email_or_mob_reset);

        firstNameError = root.findViewById(R.id.tickets_send_first_name_error);
        lastNameError = root.findViewById(R.id.tickets_send_last_name_error);
        emailOrMobileError = root.findViewById(R.id.tickets_send_email_or_mobile_error);

        // Run type face adjustments.
        AppCompatTextView firstNameLabel = root.findViewById(R.id.tickets_transfer_first_name_label);
        AppCompatTextView lastNameLabel = root.findViewById(R.id.tickets_transfer_last_name_label);
        AppCompatTextView emailOrMobileLabel = root.findViewById(R.id.tickets_transfer_email_name_label);
        AppCompatTextView noteLabel = root.findViewById(R.id.tickets_transfer_note_label);
        // Collects labels, values, fields and error texts so the shared type face is applied to
        // all of them in one call.
        List<View> typeFaceViews = new ArrayList<>();
        typeFaceViews.add(sectionLabel);
        typeFaceViews.add(rowLabel);
        typeFaceViews.add(seatLabel);
        typeFaceViews.add(sectionValue);
        typeFaceViews.add(rowValue);
        typeFaceViews.add(seatsValue);

        typeFaceViews.add(firstNameLabel);
        typeFaceViews.add(firstNameField);
        typeFaceViews.add(firstNameError);
        typeFaceViews.add(lastNameLabel);
        typeFaceViews.add(lastNameField);
        typeFaceViews.add(lastNameError);
        typeFaceViews.add(emailOrMobileLabel);
        typeFaceViews.add(emailOrMobileField);
        typeFaceViews.add(emailOrMobileError);
        typeFaceViews.add(noteLabel);
        typeFaceViews.add(noteField);
        TypeFaceUtil.setTypeFace(typeFaceViews);
        return root;
    }

    /**
     * Runs on every global layout pass of the activity root while the fragment is started, and
     * uses the activity's keyboard size estimate to notice open and close transitions.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getActivity() == null) {
                return;
            }
            int estimatedSize = 0;
            // Any failure, including an activity that does not implement EventTicketsInterface,
            // leaves the estimate at 0 and so counts as a closed keyboard.
            try {
                estimatedSize = ((EventTicketsInterface) getActivity()).calcSoftKeyboardSize();
            } catch (Exception ex) {
            }

            // Estimates of 100 or less count as no keyboard.
            if (estimatedSize > 100) {
                //User has just shown the keyboard!
                keyboardShown = true;
                //only scroll to the bottom if the user is in the bottom
                //field
                if (noteField.hasFocus()) {
                    transferDialog.adjustForSoftKeyboard(true);
                    // The scroll is posted so it runs after the pending layout, when the scroll
                    // view already has its new size.
                    noteField.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            } else if (keyboardShown) {
                //User has just closed the keyboard
                keyboardShown = false;
                transferDialog.adjustForSoftKeyboard(false);
            }
        }
    };

    /**
     * Attached to each of the four fields; after any edit it hides that field's error and pushes
     * all four current values to the parent dialog, so the parent always holds the whole form.
     */
    private class ContactFieldWatcher implements TextWatcher {

        EditText field;

        /**
         * Save the current edit field for error tracking.
         * @param view Edit field.
         */
        ContactFieldWatcher(EditText view) {
            this.field = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            // The note field has no error view, so it is skipped to avoid the log in
            // setFieldErrorVisible.
            if (field.getId() != R.id.tickets_send_note) {
                setFieldErrorVisible(field, false);
            }

            // Update the interface model.
            String firstName = TmxSendTicketsView.this.firstNameField.getText().toString();
            String lastName = TmxSendTicketsView.this.lastNameField.getText().toString();
            String emailOrMobile = TmxSendTicketsView.this.emailOrMobileField.getText().toString();
            String note = noteField.getText().toString();
            transferDialog.setContactName(firstName, lastName);
            transferDialog.setContactEmailOrPhone(emailOrMobile);
            transferDialog.setNote(note);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop register and remove the same listener on the same activity root, so
        // keyboard tracking runs only while the fragment is started.
        if(transferDialog.getActivity()==null){
            return;
        }
        View activityRoot = transferDialog.getActivity().findViewById(R.id.tickets_cl_activity_tickets_root);
        if(activityRoot != null && activityRoot.getViewTreeObserver() != null) {
            activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(transferDialog.getActivity()==null){
            return;
        }
        View activityRoot = transferDialog.getActivity().findViewById(R.id.tickets_cl_activity_tickets_root);
        if(activityRoot != null && activityRoot.getViewTreeObserver() != null) {
            activityRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Watchers are added before populateFromArguments runs below, so the prefilled values
        // reach the parent dialog too.
        firstNameField.addTextChangedListener(new ContactFieldWatcher(firstNameField));
        lastNameField.addTextChangedListener(new ContactFieldWatcher(lastNameField));
        emailOrMobileField.addTextChangedListener(new ContactFieldWatcher(emailOrMobileField));
        noteField.addTextChangedListener(new ContactFieldWatcher(noteField));

        firstNameResetButton.setOnClickListener(clearClickListener);
        lastNameResetButton.setOnClickListener(clearClickListener);
        emailOrMobileResetButton.setOnClickListener(clearClickListener);

        // Scroll scroll view if note field gets focus
        noteField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                transferDialog.adjustForSoftKeyboard(hasFocus);
                //if focus is gained, scroll to the bottom
                if (hasFocus) {
                    noteField.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });

        // Prepare argument data for the view
        populateFromArguments(getArguments());
    }
}
