/*
 * Provides a dialog with three replaceable areas (top, central, bottom) and an optional
 * disclaimer, sized to nearly the full screen width. Views given to the constructor or setters
 * before onCreate are only stored; onCreate inflates the base layout and places them. After
 * onCreate the setters place their views at once. Subclasses report button results through the
 * protected ResultListener.
 */
package com.dranotix.tickets.customui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.DeviceDimensionHelper;

public class AuroraBaseDialog extends Dialog {

    private static final String logTag = AuroraBaseDialog.class.getSimpleName();

    public interface ResultListener {
        void onResult(Dialog dialog, int resultCode);
    }

    private ViewGroup topArea;
    private ViewGroup centralArea;
    private ViewGroup bottomArea;
    private View disclaimerView;

    private View topView;
    private View centralView;
    private View bottomView;

    /**
     * This flag is read only in onCreate, so setShowDisclaimer has an effect only when called
     * before the dialog is created.
     */
    private boolean showDisclaimer;

    protected AuroraBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Stays null until setResultListener is called; subclasses deliver a result code through it.
     */
    protected ResultListener mResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here leaves the area fields null, so later setters only store their views and
        // never attach them.
        if (getWindow() == null){
            Log.e(logTag,"AuroraModal is not attached");
            return;
        }

        setContentView(R.layout.dialog_aurora_modal_base);

        //Setup size
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = DeviceDimensionHelper.getDisplayMetrics(getContext());
        int screenWidth = displayMetrics.widthPixels;

        float dialogMarginWidthTotal =  DeviceDimensionHelper.convertDpToPixel(16, getContext());
        // Example: on a 1080-pixel-wide screen where the converted margin is 48 pixels, the dialog
        // is 1032 pixels wide.
        int dialogWidth = (int) (screenWidth - dialogMarginWidthTotal);
        lp.width = dialogWidth;

        topArea = findViewById(com.dranotix.tickets.R.id.aurora_title_area);
        centralArea = findViewById(com.dranotix.tickets.R.id.aurora_content_area);
        bottomArea = findViewById(com.dranotix.tickets.R.id.aurora_bottom_area);
        disclaimerView= findViewById(com.dranotix.tickets.R.id.aurora_disclaimer);

        // Views stored before creation are attached here, after removing whatever the layout
        // already had in that area.
        if (topView !=null) {
            topArea.removeAllViews();
            topArea.addView(topView);
        }
        if (centralView !=null){
            centralArea.removeAllViews();
            centralArea.addView(centralView);
        }

        if (bottomView !=null){
            bottomArea.removeAllViews();
            bottomArea.addView(bottomView);
        }

        // Without a call to setShowDisclaimer(true) the disclaimer is GONE and takes no space.
        disclaimerView.setVisibility(showDisclaimer ? View.VISIBLE : View.GONE);

    }

    public void setBottomView(View bottomView) {
        this.bottomView = bottomView;
        // The area is null before onCreate; the view is then only stored, and onCreate adds it
        // without these match-parent width and wrap-content height params.
        if (bottomArea != null) {
            bottomArea.removeAllViews();
            ViewGroup.LayoutParams lp  = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomArea.addView(this.bottomView , lp);
        }
    }
    public void setCentralView(View centralView) {
        this.centralView = centralView;
        if (centralArea != null) {
            centralArea.removeAllViews();
            centralArea.addView(this.centralView);
        }
    }
    public void setTopView(View topView) {
        this.topView = topView;
        if (topArea != null) {
            topArea.removeAllViews();
            topArea.addView(this.topView);
        }

    }


    public AuroraBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AuroraBaseDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The three views are only stored here and are attached in onCreate.
     */
    public AuroraBaseDialog(@NonNull Context context, View topView, View centralView, View bottomView){
        super(context);
        this.topView = topView;
        this.centralView = centralView;
        this.bottomView = bottomView;
    }

    public void setResultListener(ResultListener listener){
        mResultListener = listener;
    }

    public void setShowDisclaimer(boolean showDisclaimer) {
        this.showDisclaimer = showDisclaimer;
    }
}
