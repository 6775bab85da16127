/*
 * Collects the email step of account registration: an email and its confirmation, plus optional
 * name, phone, birth date and address groups that flags in the step config's extraData show or
 * hide. The arguments carry the config and any earlier RegistrationData, and onCreateView restores
 * that data into the views. Each text edit or date change re-runs validate and validateName, which
 * enable or disable the next button. Pressing next copies only the visible groups into a new
 * RegistrationData and hands it to the host activity's RegistrationWorkflowListener. Views are
 * bound with ButterKnife in onCreateView and released in onDestroyView, so the view fields are
 * non-null only between those two calls.
 */
package com.belravel.nba.mobile.accounts.register;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.warriors.R;

import java.text.ParseException;
import java.util.Calendar;

public class EmailFragment extends Fragment
{

    /**
     * Key for the registration data in the arguments and, under the same name, in the saved
     * instance state.
     */
    public static final String ARGUMENT_REG_DATA = "email fragment registration data";
    public static final String ARGUMENT_CONFIG = "email fragment config data";

    /**
     * Length of the tooltip overlay fade, in milliseconds as AlphaAnimation.setDuration expects.
     */
    private static final int OVERLAY_FADE_DURATION = 250;

    @BindView(R.id.register_input_email)
    EditText emailEdit;

    @BindView(R.id.register_input_confirm_email)
    EditText confirmEmailEdit;

    @BindView(R.id.register_input_fName)
    EditText fName;

    @BindView(R.id.register_input_LName)
    EditText lName;

    @BindView(R.id.register_input_phone)
    EditText phoneEdit;

    @BindView(R.id.register_input_street)
    EditText street;

    @BindView(R.id.register_input_unit)
    EditText address2;

    @BindView(R.id.register_input_postal)
    EditText zip;

    @BindView(R.id.register_input_state)
    EditText state;

    @BindView(R.id.register_input_city)
    EditText city;

    @BindView(R.id.register_input_date_picker)
    DatePicker dob;

    @BindView(R.id.next_button)
    View buttonNext;

    @BindView(R.id.input_fullname_group)
    View nameGroup;

    @BindView(R.id.input_phone_group)
    View phoneGroup;

    @BindView(R.id.register_input_dob_group)
    View dobGroup;

    @BindView(R.id.register_input_address_group)
    View addressGroup;

    private Unbinder unbinder;
    /**
     * Assigned only in onCreate, so it holds the data the fragment was opened or restored with,
     * not what the user has typed since.
     */
    private RegistrationData cachedData;
    /**
     * Result of the most recent validate() && validateName(), applied to the next button.
     */
    private boolean nextEnabled = false;
    private boolean tooltipVisible = false;

    private View tooltipOverlay;
    private View tooltipOverlayButton;
    private TextView tooltipText;
    private View emailTooltip;
    private View phoneTooltip;

    /**
     * Read from the arguments in every onCreate, and never from saved state; its extraData flags
     * drive which groups are shown, read and checked.
     */
    private SSOConfigData.WorkflowStepConfig config;
    public static String EMAIL_TOOLTIP_TEXT;
    public static String PHONE_TOOLTIP_TEXT;

    private RegistrationWorkflowListener listener;

    public static EmailFragment newInstance()
    {
        // No ARGUMENT_REG_DATA is stored, so cachedData stays null and onCreateView skips both the
        // field restore and the date picker init.
        EmailFragment fragment = new EmailFragment();
        Bundle args = new Bundle();
        // An empty config: only the email pair is shown.
        args.putSerializable(ARGUMENT_CONFIG, new SSOConfigData.WorkflowStepConfig());

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * regData may be null, which skips the restore in onCreateView; config must be non-null
     * because onCreateView and the is...Required checks read config.extraData directly.
     */
    public static EmailFragment newInstance(RegistrationData regData, SSOConfigData.WorkflowStepConfig config)
    {
        EmailFragment fragment = new EmailFragment();
        Bundle args = new Bundle();

        args.putSerializable(ARGUMENT_REG_DATA, regData);
        args.putSerializable(ARGUMENT_CONFIG, config);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (savedInstanceState != null) {
            // After recreation the saved copy wins over the arguments; the config still comes from
            // the arguments because onSaveInstanceState stores only the registration data.
            cachedData = (RegistrationData)savedInstanceState.getSerializable(ARGUMENT_REG_DATA);
        } else cachedData = (RegistrationData)getArguments().getSerializable(ARGUMENT_REG_DATA);
        config = (SSOConfigData.WorkflowStepConfig)getArguments().getSerializable(ARGUMENT_CONFIG);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARGUMENT_REG_DATA, cachedData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.yc_register_email_fragment, container, false);
        // Binding attaches the text watchers now, so each setText call below already fires
        // onInputChanged and updates nextEnabled before the view is returned.
        unbinder = ButterKnife.bind(this, v);

        String birthdayTitle = (String) config.extraData.get("birthday_title");
        // Both extraData values are cast to String, so a non-String value throws
        // ClassCastException; a missing offset gives null, which getBirthdayOffset turns into 0.
        String birthdayYearOffset = (String) config.extraData.get("birthday_default_date_year_offset");
        //Update the layout based on config value
        if(isPhoneRequired())
        {
            // GONE rather than INVISIBLE keeps hidden groups from taking space; the same four
            // flags later decide which fields completeEmailStep copies and whether validate checks
            // the address.
            phoneGroup.setVisibility(View.VISIBLE);
        }
        else
        {
            phoneGroup.setVisibility(View.GONE);
        }
        if(isNameRequired())
        {
            nameGroup.setVisibility(View.VISIBLE);
        }
        else
        {
            nameGroup.setVisibility(View.GONE);
        }
        if(isDOBRequired())
        {
            dobGroup.setVisibility(View.VISIBLE);
        }
        else
        {
            dobGroup.setVisibility(View.GONE);
        }
        if(isAddressRequired())
        {
            addressGroup.setVisibility(View.VISIBLE);
        }
        else
        {
            addressGroup.setVisibility(View.GONE);
        }

        if (cachedData != null)
        {
            if (cachedData.getEmail() != null)
            {
                DLog.v("SSO", "Found data in email frag and setting email: " + cachedData.getEmail());
                // An empty stored email is skipped, so the field keeps whatever the layout or the
                // view's own state put there.
                if (cachedData.getEmail().length() > 0) emailEdit.setText(cachedData.getEmail());
            }
            if (cachedData.getConfirmEmail() != null)
            {
                DLog.v("SSO", "Found data in email frag and setting confirm email: " + cachedData.getConfirmEmail());
                if (cachedData.getConfirmEmail().length() > 0)
                    confirmEmailEdit.setText(cachedData.getConfirmEmail());
            }
            if(cachedData.getFirst()!=null)
            {
               fName.setText(cachedData.getFirst());
            }
            if(cachedData.getLast()!=null)
            {
                lName.setText(cachedData.getLast());
            }
            // The picker opens at the stored ISO 8601 birth date, or at today moved by the
            // configured year offset when there is no date or it fails to parse; with offset "-18"
            // it opens at today's day and month eighteen years back.
            Calendar dobDate = Calendar.getInstance();
            int year , month , day;
            //if old data then use that
            if(cachedData.getDob() != null) {
                try {
                    dobDate.setTime(DateFormatter.parseIso8601(cachedData.getDob()));
                    year = dobDate.get(Calendar.YEAR);
                    month = dobDate.get(Calendar.MONTH);
                    day = dobDate.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    dobDate.add(Calendar.YEAR, getBirthdayOffset(birthdayYearOffset));
                    year = dobDate.get(Calendar.YEAR);
                    month = dobDate.get(Calendar.MONTH);
                    day = dobDate.get(Calendar.DAY_OF_MONTH);
                }
            }
            //else use default date
            else{
                dobDate.add(Calendar.YEAR, getBirthdayOffset(birthdayYearOffset));
                year = dobDate.get(Calendar.YEAR);
                month = dobDate.get(Calendar.MONTH);
                day = dobDate.get(Calendar.DAY_OF_MONTH);
            }
            // init sets the shown date and the listener together; each later date change re-runs
            // both checks, just as the text watchers do.
            dob.init(year, month, day, new DatePicker.OnDateChangedListener()
            {
                @Override
                public void onDateChanged(DatePicker datePicker, int year, int month, int day)
                {
                    nextEnabled = validate() && validateName();
                    setNextButtonEnabled(nextEnabled);
                }
            });

            if(cachedData.getAddress1()!=null)
            {
                street.setText(cachedData.getAddress1());
            }
            if(cachedData.getAddress2()!=null)
            {
                address2.setText(cachedData.getAddress2());
            }
            if(cachedData.getCity()!=null)
            {
                city.setText(cachedData.getCity());
            }
            if(cachedData.getState()!=null)
            {
                state.setText(cachedData.getState());
            }
            if(cachedData.getPostalCode()!=null)
            {
                zip.setText(cachedData.getPostalCode());
            }
        }

        ((YinzActivity)getActivity()).getAppCustomizations()
                .overrideTextColor((TextView) buttonNext.findViewById(R.id.button_text));

        ((TextView)buttonNext.findViewById(R.id.button_text)).setText("NEXT");
        // Applies the value left by the restore above, which is false unless the restored text
        // already passed both checks.
        setNextButtonEnabled(nextEnabled);

        return v;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, so the reference is dropped after
        // the first one.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Fires after every edit to any of the ten text fields; the Editable is not read because both
     * checks read every field afresh.
     */
    @OnTextChanged(value={R.id.register_input_email, R.id.register_input_confirm_email,
            R.id.register_input_phone,R.id.register_input_fName, R.id.register_input_LName,
            R.id.register_input_street,
            R.id.register_input_unit, R.id.register_input_postal, R.id.register_input_city, R.id.register_input_state}, callback=OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onInputChanged(Editable s) {
        DLog.v("SSO", "after text changed");
        nextEnabled = validate() && validateName();
        setNextButtonEnabled(nextEnabled);
    }

    /**
     * Clicks reach here through a debounced listener installed by the binding.
     */
    @OnClick(R.id.next_button)
    void onNextClicked() {
        completeEmailStep();
    }

    /**
     * A missing key means hidden and not required; a present value must be a Boolean or the cast
     * throws ClassCastException. The other three flag checks below follow the same rule.
     */
    private boolean isNameRequired() {
        if(config.extraData.containsKey("show_name")) {
            return (Boolean) config.extraData.get("show_name");
        }

        return false;
    }

    private boolean isDOBRequired() {
        if(config.extraData.containsKey("show_birthday")) {
            return (Boolean) config.extraData.get("show_birthday");
        }

        return false;
    }

    private boolean isPhoneRequired() {
        if(config.extraData.containsKey("show_phone")) {
            return (Boolean) config.extraData.get("show_phone");
        }

        return false;
    }

    private boolean isAddressRequired() {
        if(config.extraData.containsKey("show_address") ) {
            return (Boolean) config.extraData.get("show_address");
        }

        return false;
    }

    /**
     * Turns the configured year offset into an int: "-18" gives -18, while null or a non-numeric
     * text such as "abc" gives 0, which leaves the default date at today.
     */
    private int getBirthdayOffset(String offsetStr) {
        try {
            return Integer.parseInt(offsetStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void showTooltip(String tooltipText)
    {
        // Sets the message first, then fades the overlay from transparent to opaque over
        // OVERLAY_FADE_DURATION and records it as visible for isTooltipShowing.
        this.tooltipText.setText(tooltipText);
        final AlphaAnimation overlayFadeIn = new AlphaAnimation(0.0f, 1.0f);

        overlayFadeIn.setDuration(OVERLAY_FADE_DURATION);
        overlayFadeIn.setRepeatCount(0);
        tooltipOverlay.startAnimation(overlayFadeIn);
        tooltipOverlay.setVisibility(View.VISIBLE);
        tooltipVisible = true;
    }

    public void hideTooltip()
    {
        // Reverse fade, from opaque to transparent, with the overlay set to GONE and the flag
        // cleared.
        final AlphaAnimation overlayFadeIn = new AlphaAnimation(1.0f, 0.0f);
        overlayFadeIn.setDuration(OVERLAY_FADE_DURATION);
        overlayFadeIn.setRepeatCount(0);
        tooltipOverlay.startAnimation(overlayFadeIn);
        tooltipOverlay.setVisibility(View.GONE);
        tooltipVisible = false;
    }

    public boolean isTooltipShowing() { return tooltipVisible; }


    private void setNextButtonEnabled(boolean enable)
    {
        // buttonNext is null once onDestroyView has unbound the views, so later calls do nothing.
        if (buttonNext == null) return;
        buttonNext.setEnabled(enable);
        View v = buttonNext.findViewById(R.id.button_text);
        // The inner text view is toggled as well, so its enabled-state styling follows the button.
        v.setEnabled(enable);

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host activity must implement RegistrationWorkflowListener; any other host fails
        // right away with ClassCastException.
        if (!(activity instanceof RegistrationWorkflowListener)) {
            throw new ClassCastException(activity.toString()
                    + " must implement MyListFragment.OnItemSelectedListener");
        }
        this.listener = (RegistrationWorkflowListener) activity;
    }

    public void completeEmailStep()
    {

        // Built from scratch on each call, so fields of hidden groups stay unset rather than
        // carrying over from cachedData.
        RegistrationData dataEntered = new RegistrationData();
        dataEntered.setEmail(emailEdit.getText().toString());
        dataEntered.setConfirmEmail(confirmEmailEdit.getText().toString());
        if(isPhoneRequired())
        {
            dataEntered.setPhoneNo(phoneEdit.getText().toString());
        }
        if(isNameRequired())
        {
            dataEntered.setFirst(fName.getText().toString());
            dataEntered.setLast(lName.getText().toString());
        }
        if(isDOBRequired())
        {
            // Starts from the current instant and replaces only year, month and day; DatePicker
            // months are 0-based like Calendar.MONTH, so picker values 1990, 4, 15 give 15 May
            // 1990, which is then formatted as ISO 8601.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, dob.getYear());
            calendar.set(Calendar.MONTH, dob.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, dob.getDayOfMonth());

            dataEntered.setDob(DateFormatter.DATE_FORMATTER_ISO_8601.format(calendar.getTime()));
        }
        if(isAddressRequired())
        {
            dataEntered.setAddress1(street.getText().toString());
            // The second address line is optional and is only set when non-empty, so an empty unit
            // field leaves it unset.
            if(address2.getText().length() > 0) {
                dataEntered.setAddress2(address2.getText().toString());
            }
            dataEntered.setCity(city.getText().toString());
            dataEntered.setState(state.getText().toString());
            dataEntered.setPostalCode(zip.getText().toString());
        }
        // listener is null after onDetach, so this must run while the fragment is attached.
        listener.onStepCompleted(YCRegisterAccountActivity.RegistrationState.EMAIL,dataEntered);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.listener = null;
    }

    public boolean validate()
    {
        String email = emailEdit.getText().toString();
        String confirm = confirmEmailEdit.getText().toString();
        // The whole text must match Patterns.EMAIL_ADDRESS; on failure the method returns before
        // touching the confirm field's icon, which keeps whatever icon it had.
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            DLog.v("SSO", "Email not valid: " + email);
            return false;
        }
        if(!confirm.equals(email))
        {
            confirmEmailEdit.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.icon_close,0);
            return false;
        }
        // validate therefore also updates the UI, showing a check or a close icon on the confirm
        // field each time it runs.
        confirmEmailEdit.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.icon_check,0);

        isDOBRequired();
        // When the address is required, street, city, state and postal code must each be
        // non-empty; the unit field is never checked.
        return !isAddressRequired() || (street.getText().length() > 0 && city.getText().length() > 0 &&
                state.getText().length() > 0 && zip.getText().length() > 0);

    }

    public boolean validateName()
    {
        // A hidden name group always passes, so only validate decides the button state.
        if(!isNameRequired())
        {
            return true;
        }
        // After unbinding the fields are null, and that case counts as invalid instead of
        // throwing.
        if(fName == null || lName == null)
        {
            return false;
        }

        boolean valid = false;
        String fNameString = fName.getText().toString();
        String lNameString = lName.getText().toString();
        // Each whole name must be one or more ASCII letters, hyphens, apostrophes or spaces:
        // "Mary-Jane" and "O'Neil" pass, while an empty name or "José" fails.
        valid = fNameString.matches("[a-zA-Z-' ]+") &&
                lNameString.matches("[a-zA-Z-' ]+");
        return(valid);
    }
}
