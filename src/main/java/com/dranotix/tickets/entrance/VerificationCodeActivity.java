/*
 * Screen where the user enters a verification code, submits it and can ask for a new one. onCreate
 * reads the posting-flow flag and the expected code length, colors the controls from the branding
 * color and theme, then builds the presenter (remote, interactor, presenter) and starts it. The
 * presenter then drives the screen through the contract methods: button states, error dialogs, the
 * title, a delayed reset of the resend control, and finishing with RESULT_OK. The text watcher
 * enables submit only when the text has exactly the configured length. Leaving with the home
 * button sets RESULT_CANCELED, after a confirmation dialog when in the posting flow.
 */
package com.dranotix.tickets.entrance;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.StateSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;
import com.dranotix.tickets.base.TmxBaseActivity;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsTheme;
import com.dranotix.tickets.util.TMTicketsThemeUtil;

public class VerificationCodeActivity extends TmxBaseActivity implements View.OnClickListener, VerificationCodeContract.View {

    private TextView enterCodeTitle;
    private TextView resendText;
    private ProgressBar resendProgress;
    private FrameLayout resendButton;

    private TextView submitText;
    private ProgressBar submitProgress;
    private FrameLayout submitButton;

    private EditText codeEditText;
    /**
     * Read from an integer resource in onCreate; the text watcher compares the entered length
     * against it.
     */
    private int codeLength;

    private VerificationCodePresenter presenter;
    /**
     * Taken from the "is_posting_flow" extra, false when absent; it decides whether the home
     * button asks for confirmation before leaving.
     */
    private boolean isPostingFlow;

    /**
     * The brand blue in the dark theme, otherwise the branding color; it tints the resend text and
     * spinner, the tick icon and the dialog buttons.
     */
    private int accentColor;
    /**
     * Replaced on each changeResendStateAfterXSecs call; onDestroy removes only the callbacks
     * posted through the handler held at that time.
     */
    private Handler handler = new Handler();

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable textEdited) {
            // With a code length of 6, "12345" disables submit and "123456" enables it; the
            // emptiness check keeps an empty field disabled even if the length were 0.
            boolean isEnabled =
                    !TextUtils.isEmpty(textEdited) && textEdited.length() == codeLength;
            setSubmitButtonState(isEnabled
                    ? VerificationCodePresenter.SubmitButtonState.ENABLED_STATE
                    : VerificationCodePresenter.SubmitButtonState.DISABLED_STATE);
        }
    };

    /**
     * Run by the dialog's "yes" button; it leaves with RESULT_CANCELED.
     */
    private void exitWithoutResult(DialogInterface dialog, int id) {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void initPresenter() {
        TmxNetworkRequestQueue tmxNetworkRequestQueue =
                TmxNetworkRequestQueue.getInstance(this);
        VerificationCodeRemote
                verificationCodeRemote = new VerificationCodeRemote(this, tmxNetworkRequestQueue);
        UserInfoManager userInfoManager = UserInfoManager.getInstance(this);
        AccountLinkInteractor accountLinkInteractor = new AccountLinkInteractor(verificationCodeRemote, userInfoManager);
        presenter = new VerificationCodePresenter(accountLinkInteractor);
        presenter.setView(this);
    }

    private void setSubmitEnabled(boolean isEnabled) {
        submitButton.setEnabled(isEnabled);
        submitText.setEnabled(isEnabled);
    }

    /**
     * The positive button is labelled "no" and only closes the dialog; the negative button is
     * labelled "yes" and leaves the screen.
     */
    private void showResendDialog() {
       AlertDialog isLoginDialog =
                new AlertDialog.Builder(this,
                        R.style.TMTicketsBrandingColorDialogStyle)
                        .setTitle(R.string.tickets_resend_code_dialog_title)
                        .setMessage(R.string.tickets_resend_code_dialog_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.tickets_no, (dialog, which) -> dismissResendDialog(dialog, which))
                        .setNegativeButton(R.string.tickets_yes, (dialog, which) -> exitWithoutResult(dialog, which)).create();

        // An AlertDialog's buttons exist only after show(), so they are tinted afterwards.
        isLoginDialog.show();
        Button positiveButton = isLoginDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = isLoginDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (positiveButton != null && negativeButton != null) {
            positiveButton.setTextColor(accentColor);
            negativeButton.setTextColor(accentColor);
        }
    }

    /**
     * The background must be a StateListDrawable whose child at index 1 is a GradientDrawable,
     * otherwise the casts throw; only that child is recolored with the branding color.
     */
    void applySubmitButtonTheme(int brandingColor, TMTicketsTheme theme) {
        StateListDrawable background =
                (StateListDrawable) submitButton.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState =
                (DrawableContainer.DrawableContainerState) background.getConstantState();

        if (drawableContainerState != null) {
            Drawable[] children = drawableContainerState.getChildren();

            GradientDrawable enabledStateBackground = (GradientDrawable) children[1];
            enabledStateBackground.setColor(brandingColor);
        }

        // Unlike the resend text, the submit text uses the theme color outside the dark theme,
        // because it sits on the branded background.
        int textColor;
        if (theme == TMTicketsTheme.DARK) {
            textColor = ContextCompat.getColor(this, R.color.tickets_tm_brand_blue);
        } else {
            textColor = theme.getColor();
        }

        // The first matching state wins: a view that is not enabled gets the disabled color, and
        // every other state matches the wild card and gets textColor.
        ColorStateList submitTextColor = new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, StateSet.WILD_CARD},
                new int[]{ContextCompat.getColor(this, R.color.tickets_text_color_disabled),
                textColor});

        submitText.setTextColor(submitTextColor);
    }

    @Override
    public void changeResendStateAfterXSecs(Runnable resetResendState) {
        handler = new Handler();
        handler.postDelayed(resetResendState, 5 * 1000);
    }

    @Override
    public void finishWithSuccessResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Any view other than submit counts as resend; this listener is registered only on those two
     * buttons.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tickets_submit_btn) {
            // The text is passed exactly as typed; the watcher has already limited submission to
            // the configured length.
            presenter.onSubmitBtnClicked(codeEditText.getText().toString());
        } else {
            presenter.onResendBtnClicked();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.tickets_activity_verification_code);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        isPostingFlow = intent.getBooleanExtra("is_posting_flow", false);

        codeLength = getResources().getInteger(R.integer.tickets_verification_code_lenght);

        enterCodeTitle = findViewById(R.id.tickets_enter_code_title);
        codeEditText = findViewById(R.id.tickets_verification_code);

        resendButton = findViewById(R.id.tickets_resend_code_btn);
        resendText = findViewById(R.id.tickets_resend_code_text);
        resendProgress = findViewById(R.id.tickets_resend_code_progress);

        submitButton = findViewById(R.id.tickets_submit_btn);
        submitText = findViewById(R.id.tickets_submit_btn_text);
        submitProgress = findViewById(R.id.tickets_submit_progress);


        int brandingColor = TMTicketsBrandingColor.getBrandingColor(this);
        TMTicketsTheme theme = TMTicketsThemeUtil.getTheme(this);

        int textColor;
        if (theme == TMTicketsTheme.DARK) {
            textColor = ContextCompat.getColor(this, R.color.tickets_tm_brand_blue);
        } else {
            textColor = brandingColor;
        }
        // The same color is reused later by the resend spinner, the tick icon and the dialog
        // buttons.
        accentColor = textColor;

        resendText.setTextColor(textColor);
        applySubmitButtonTheme(brandingColor, theme);

        codeEditText.addTextChangedListener(textWatcher);

        // MULTIPLY tints the spinner shown on the submit button with the theme color, and the
        // resend spinner with the accent color.
        submitProgress.getIndeterminateDrawable().setColorFilter(theme.getColor(),
                PorterDuff.Mode.MULTIPLY);
        resendProgress.getIndeterminateDrawable().setColorFilter(accentColor,
                PorterDuff.Mode.MULTIPLY);

        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);

        // The presenter is built last because start calls back into the button-state methods,
        // which need the views bound above.
        initPresenter();
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending resend reset so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before a dialog opens or the screen finishes.
        if (item.getItemId() == android.R.id.home) {
            // Hide keyboard in case user had selected the edittext field.
            CommonUtils.hideKeyboard(this, codeEditText);

            if (isPostingFlow) {
                showResendDialog();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setResendButtonState(VerificationCodePresenter.ResendButtonState state) {
        // IN_PROGRESS keeps the label and shows the spinner; CODE_SENT shows a tick and stays
        // unclickable until the presenter's delayed reset returns the button to INITIAL_STATE.
        switch (state) {
            case INITIAL_STATE:
                resendText.setText(R.string.tickets_resend_code);
                resendText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                resendProgress.setVisibility(View.GONE);
                resendButton.setClickable(true);
                break;
            case IN_PROGRESS:
                resendText.setText(R.string.tickets_resend_code);
                resendText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                resendProgress.setVisibility(View.VISIBLE);
                resendButton.setClickable(false);
                break;
            case CODE_SENT:
                resendText.setText(R.string.tickets_code_sent);

                Drawable tick = ContextCompat.getDrawable(this, R.drawable.tickets_ic_tick);
                // If the drawable cannot be loaded, null is passed on and the text is shown
                // without an icon.
                if(tick != null) {
                    DrawableCompat.setTint(tick, accentColor);
                }

                resendText.setCompoundDrawablesWithIntrinsicBounds(tick, null, null, null);
                resendProgress.setVisibility(View.GONE);
                resendButton.setClickable(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSubmitButtonState(VerificationCodePresenter.SubmitButtonState state) {
        // IN_PROGRESS keeps the enabled look so the branded background stays visible, but makes
        // the button unclickable so the code cannot be sent twice while a request runs.
        switch (state) {
            case ENABLED_STATE:
                submitText.setVisibility(View.VISIBLE);
                submitProgress.setVisibility(View.GONE);
                setSubmitEnabled(true);
                submitButton.setClickable(true);
                break;
            case DISABLED_STATE:
                submitText.setVisibility(View.VISIBLE);
                submitProgress.setVisibility(View.GONE);
                setSubmitEnabled(false);
                submitButton.setClickable(false);
                break;
            case IN_PROGRESS:
                submitText.setVisibility(View.GONE);
                submitProgress.setVisibility(View.VISIBLE);
                setSubmitEnabled(true);
                submitButton.setClickable(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String message) {
        // The neutral button only dismisses the dialog and is tinted after show(), because it
        // exists only from then on.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TMTicketsBrandingColorDialogStyle)
                .setMessage(message)
                .setNeutralButton(R.string.tickets_okay, (dialog, which) -> dismissErrorDialog(dialog, which))
                .create();

        alertDialog.show();
        Button button = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        if(button != null) {
            button.setTextColor(accentColor);
        }
    }

    @Override
    public void showError(@StringRes int message) {
        // Resolves the string resource and reuses the dialog code above.
        showError(getString(message));
    }

    private static void dismissResendDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private static void dismissErrorDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    protected MaterialToolbar getToolbar() {
        return findViewById(R.id.tickets_verification_code_toolbar);
    }

    @Override
    public void setEnterCodeTitle(String title) {
        // The given text, the member's email when the presenter sets it, is formatted into the
        // title string resource.
        enterCodeTitle.setText(getString(R.string.tickets_verification_code_title, title));
    }
}
