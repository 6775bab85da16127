/*
 * A custom top banner with a primary and a secondary text line, an action button (OK or Retry) and
 * a close icon. make inflates the panel into a new instance and fills it in; show later adds it to
 * a container on that container's message queue and applies the top margin; dismiss removes it
 * from whatever parent it ended up in. The action button runs the Retry callback, if one was
 * stored, and then dismisses the banner. The close icon only dismisses it.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.Log;

public class TmxSnackbar {

    public interface TmxSnackbarCallback {
        void onAction();
    }

    public enum ButtonType {
        BUTTON_OK,
        BUTTON_RETRY
    }

    public static final String BANNERS_TAG = "ErrorBanners";

    /**
     * Inflated without being attached. It only gets a parent when show runs, and isShown checks
     * exactly that.
     */
    private View bannerView;
    /**
     * The view passed to make. dismiss posts its removal through this view, even if show was given
     * a different container.
     */
    private ViewGroup parent;
    private AppCompatTextView primaryText;
    private AppCompatTextView secondaryText;
    private AppCompatTextView actionButton;
    private ImageView closeButton;
    private TmxSnackbarCallback callback;
    /**
     * Used only in show, and only when the container is a FrameLayout or a CoordinatorLayout.
     */
    private int topMargin;

    private TmxSnackbar(@NonNull ViewGroup contentView) {
        parent = contentView;

        if (contentView.getContext() == null) {
            Log.e(BANNERS_TAG, "error creating TmxSnackbar - parent has no context");
            return;
        }

        LayoutInflater inflater = (LayoutInflater) contentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            Log.e(BANNERS_TAG, "error creating TmxSnackbar - cannot get inflater");
            return;
        }

        // Inflating against contentView with attachToRoot false gives the banner layout params
        // from contentView's type. show later casts those params to FrameLayout or
        // CoordinatorLayout params.
        bannerView = inflater.inflate(
                R.layout.tickets_banner_panel,
                contentView, false);
        primaryText = bannerView.findViewById(R.id.tickets_banner_text1);
        secondaryText = bannerView.findViewById(R.id.tickets_banner_text2);
        actionButton = bannerView.findViewById(R.id.tickets_banner_button);
        closeButton = bannerView.findViewById(R.id.tickets_banner_close);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onAction();
                }
                TmxSnackbar.this.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TmxSnackbar.this.dismiss();
            }
        });
    }

    public static TmxSnackbar make(ViewGroup parent, String primaryText, String secondaryText, ButtonType buttonType,
                                   int topMargin) {
        return make(parent, primaryText, secondaryText, buttonType, topMargin, null);
    }

    /**
     * The callback is kept only for BUTTON_RETRY; with BUTTON_OK, pressing the button just
     * dismisses the banner.
     */
    public static TmxSnackbar make(ViewGroup parent, String primaryText, String secondaryText, ButtonType buttonType,
                                   int topMargin, TmxSnackbarCallback callback) {
        TmxSnackbar result = new TmxSnackbar(parent);

        result.setPrimaryText(primaryText);
        result.setSecondaryText(secondaryText);
        result.applyButtonType(buttonType);
        result.topMargin = topMargin;

        if (buttonType == ButtonType.BUTTON_RETRY) {
            result.callback = callback;
        }

        return result;
    }

    /**
     * An OK banner hides the close icon, so its action button is the only way to dismiss it. A
     * Retry banner keeps both.
     */
    private void applyButtonType(ButtonType type) {
        switch (type) {
            case BUTTON_OK:
                actionButton.setText(R.string.tickets_okay);
                closeButton.setVisibility(View.GONE);
                break;

            case BUTTON_RETRY:
                actionButton.setText(R.string.tickets_operation_retry);
                break;
        }
    }

    private void setPrimaryText(String text) {
        primaryText.setText(text);
    }

    private void setSecondaryText(String text) {
        secondaryText.setText(text);
    }

    public boolean isShown() {
        return bannerView != null && bannerView.getParent() != null;
    }

    /**
     * The add is posted, so isShown stays false until the container's queue runs the Runnable.
     * Calling show twice without dismissing would try to add the same view a second time.
     */
    public void show(final ViewGroup content) {
        content.post(new Runnable() {
            @Override
            public void run() {
                content.addView(TmxSnackbar.this.bannerView);
                // The margin is applied after addView, using the layout params the container
                // assigned during the add; other container types get no margin.
                if (content instanceof FrameLayout) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) TmxSnackbar.this.bannerView.getLayoutParams();
                    params.topMargin = TmxSnackbar.this.topMargin;
                    TmxSnackbar.this.bannerView.setLayoutParams(params);
                } else if (content instanceof CoordinatorLayout) {
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) TmxSnackbar.this.bannerView.getLayoutParams();
                    params.topMargin = TmxSnackbar.this.topMargin;
                    TmxSnackbar.this.bannerView.setLayoutParams(params);
                } else {
                    Log.e(BANNERS_TAG, "cannot add margin to " + content.getClass().getName());
                }
            }
        });
    }

    /**
     * Removal is posted to parent and uses the banner's real parent, so it works whichever
     * container show was given. It does nothing if the banner was never shown or was already
     * removed.
     */
    public void dismiss() {
        Log.d(BANNERS_TAG, "Dismiss banner");
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup)bannerView.getParent()).removeView(bannerView);
                }
            }
        });
    }
}
