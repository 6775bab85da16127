/*
 * Base for bottom-sheet dialogs that size the sheet from a dp height and can be held open.
 * onCreateDialog registers the fragment as show listener; onShow then finds the sheet view and its
 * BottomSheetBehavior, applies peekHeightDp as both layout height and peek height, and installs
 * the dismiss callback. That behavior reference is shared by setHeight, setHeightToFillView and
 * the two callbacks, which switch between dismissing when hidden and snapping back to expanded.
 * Subclasses lock the sheet with setDialogLocked and stop dragging with disableDragging.
 */
package com.dranotix.tickets.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dranotix.tickets.R;
import com.dranotix.tickets.util.DeviceDimensionHelper;

public abstract class TmxBaseBottomSheetFragment extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {

    private boolean dialogLocked = false;
    /**
     * Height in dp, default 240; kept so onShow can apply a value that setHeight stored before the
     * dialog was shown.
     */
    private float peekHeightDp = 240;
    private final BottomSheetBehavior.BottomSheetCallback dismissCallback = new DismissOnHideCallback();
    private final BottomSheetBehavior.BottomSheetCallback lockedCallback = new LockedDraggingCallback(this);
    /**
     * Null until onShow or setHeight finds the behavior on the sheet's CoordinatorLayout
     * parameters.
     */
    BottomSheetBehavior bottomSheetBehavior;

    /**
     * Does nothing before the behavior is found, and onShow always installs dismissCallback, so
     * disableDragging only takes effect when called after the dialog is shown.
     */
    private void setSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        if(bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(callback);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view and its behavior exist only once the dialog is shown, so sizing waits for
        // onShow.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog localBottomSheetDialog = (BottomSheetDialog) dialogInterface;
        View sheet = localBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.getLayoutParams().height = (int) DeviceDimensionHelper
                    .convertDpToPixel(peekHeightDp, getContext());
        }
        if (getView() != null && getView().getParent() != null) {
            // The fragment view's parent is the sheet container; its layout parameters are cast to
            // CoordinatorLayout.LayoutParams, which carry the BottomSheetBehavior.
            View parent = (View) getView().getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // Any callback set before this point, including the locked one, is replaced here.
                bottomSheetBehavior.setBottomSheetCallback(dismissCallback);
                bottomSheetBehavior.setPeekHeight(
                        (int) DeviceDimensionHelper.convertDpToPixel(peekHeightDp, getContext()));
            }
        }
    }

    protected void setDialogLocked(boolean locked) {
        // DismissOnHideCallback reads the flag on every state change, so locking also works after
        // the dialog is shown; touches outside no longer cancel it either.
        dialogLocked = locked;

        Dialog dialog = getDialog();
        if(dialog != null) {
            dialog.setCanceledOnTouchOutside(!locked);
        }
    }

    public void setHeight(float peekHeightDp) {
        // Stored before the early return, so a call made before the view exists still takes effect
        // in onShow.
        this.peekHeightDp = peekHeightDp;
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        View sheet = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
        if (getView() == null) {
            return;
        }
        View parent = (View) getView().getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (sheet != null) {
            sheet.getLayoutParams().height = (int) DeviceDimensionHelper
                    .convertDpToPixel(peekHeightDp, getContext());
        }
        if(behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setPeekHeight((int) DeviceDimensionHelper.convertDpToPixel(peekHeightDp, getContext()));
        }
        if (sheet != null) {
            // Changing LayoutParams.height does not by itself trigger a layout pass.
            sheet.requestLayout();
        }
    }

    /**
     * Takes pixels, not dp, and leaves peekHeightDp unchanged; relies on bottomSheetBehavior
     * already being set by onShow or setHeight.
     */
    public void setHeightToFillView(int fillHeightPixels) {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            final View bottomSheet = dialog.findViewById(
                    R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheetBehavior.setPeekHeight(fillHeightPixels);
                bottomSheet.getLayoutParams().height = fillHeightPixels;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    protected void disableDragging() {
        setSheetCallback(lockedCallback);
    }

    protected void enableDragging() {
        setSheetCallback(dismissCallback);
    }

    private class DismissOnHideCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // While the dialog is locked, every state change is answered by forcing the sheet back
            // to expanded, so it cannot be hidden or dismissed by dragging.
            if (dialogLocked) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    }

    /**
     * The super call runs first so the locked and hidden-to-dismiss rules still apply; dragging
     * then snaps back, which keeps the sheet expanded even when the dialog is not locked.
     */
    private class LockedDraggingCallback extends DismissOnHideCallback {
        final TmxBaseBottomSheetFragment fragment;

        LockedDraggingCallback(TmxBaseBottomSheetFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            super.onStateChanged(bottomSheet, newState);
            // Snap back to expanded as soon as the user starts dragging
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
