/*
 * Builds a concrete dialog on the three-area base: the constructor inflates its own top, central
 * and bottom layouts and hands them to the base setters. Title, title icon and body text are
 * written straight into views inside those inflated layouts, so they work both before and after
 * the dialog is shown. Buttons are appended to a container in the bottom view, and each is tagged
 * with its position. A shared click listener passes that position as the result code to the
 * listener, or dismisses the dialog when no listener is set.
 */
package com.dranotix.tickets.customui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.DeviceDimensionHelper;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsThemeUtil;

public class AuroraDialog extends AuroraBaseDialog {

    /**
     * These shadow the base class's private fields of the same names; this class keeps its own
     * references so it can find child views inside them.
     */
    private View topView;
    private View centralView;
    private View bottomView;

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the button's position set in addButton, for example 0 for the first
            // button added and 1 for the second.
            int resultCode = (Integer)view.getTag();
            if (mResultListener != null){
                mResultListener.onResult(AuroraDialog.this, resultCode);
            }else {
                // With no listener set, every button simply closes the dialog.
                AuroraDialog.this.dismiss();
            }
        }
    };


    public enum ButtonStyle{
        COLOR,
        WHITE
    }

    public AuroraDialog(@NonNull Context context) {
        super(context);
        topView = getLayoutInflater().inflate(R.layout.dialog_aurora_modal_top, null);
        centralView = getLayoutInflater().inflate(R.layout.dialog_aurora_modal_center, null);
        bottomView =  getLayoutInflater().inflate(R.layout.dialog_aurora_modal_bottom, null);
        // These calls run before onCreate, so the base only stores the views and attaches them
        // when the dialog is created.
        setTopView(topView);
        setCentralView(centralView);
        setBottomView(bottomView);
    }

    private Button createColorButton(){
        Button btn =  new Button(getContext());
        ViewCompat.setBackgroundTintList(btn,
                ColorStateList.valueOf(TMTicketsBrandingColor.getBrandingColor(getContext())));
        btn.setTextColor(
                TMTicketsThemeUtil.getTheme(getContext()).getColor()
        );
        // Drops the default state-list animator so the button's elevation does not change when
        // pressed.
        btn.setStateListAnimator(null);
        return btn;
    }

    private Button createWhiteButton(){
        Button btn =  new Button(getContext(), null);
        ViewCompat.setBackgroundTintList(btn,
                ColorStateList.valueOf(getContext().getResources().getColor(R.color.tickets_white)));
        btn.setTextColor(
                getContext().getResources().getColor(R.color.tickets_tm_brand_blue)
        );
        btn.setStateListAnimator(null);
        return btn;
    }

    public void addButton(String textID, ButtonStyle style) {

        ViewGroup bottomWrap = bottomView.findViewById(com.dranotix.tickets.R.id.aurora_bottom_wrap);
        // Any style other than COLOR, including null, produces the white button.
        Button btn = style == ButtonStyle.COLOR ?  createColorButton() : createWhiteButton();

        int horizontalPadding = (int) DeviceDimensionHelper.convertDpToPixel(16, getContext());
        int verticalPadding = (int) DeviceDimensionHelper.convertDpToPixel(4, getContext());
        btn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        btn.setText(textID);
        btn.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tickets_averta_semibold));
        btn.setAllCaps(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only buttons after the first get a left margin, which spaces each one from the child
        // before it.
        if (bottomWrap.getChildCount()>0) {
            lp.leftMargin = (int) DeviceDimensionHelper.convertDpToPixel(16, getContext());
        }
        lp.gravity = Gravity.CENTER;
        btn.setHeight((int) DeviceDimensionHelper.convertDpToPixel(36, getContext()));
        btn.setLayoutParams(lp);
        // The child count before adding is this button's index and becomes its result code; after
        // removeButtons the count starts at 0 again.
        btn.setTag(bottomWrap.getChildCount());
        btn.setOnClickListener(buttonClickListener);

        bottomWrap.addView(btn);
    }

    public void removeButtons(){
        ViewGroup bottomWrap = bottomView.findViewById(com.dranotix.tickets.R.id.aurora_bottom_wrap);
        bottomWrap.removeAllViews();
    }

    public void setText(String text){
       TextView textView =  centralView.findViewById(com.dranotix.tickets.R.id.aurora_text);
       textView.setText(text);
    }

    public void setTitle(String title){
        TextView textView =  topView .findViewById(com.dranotix.tickets.R.id.aurora_title_text);
        textView.setText(title);
        ImageView imageView = topView.findViewById(com.dranotix.tickets.R.id.aurora_title_icon);
        imageView.setContentDescription(title);
        // Re-attaches the same top view; once the area exists, this removes the view and adds it
        // back.
        setTopView(topView);

    }

    public void setTitleIcon(int resourceId){
        ImageView imageView = topView.findViewById(com.dranotix.tickets.R.id.aurora_title_icon);
        // A zero or negative id hides the icon instead of loading a resource.
        if (resourceId > 0) {
            imageView.setImageResource(resourceId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void setTitleSize(int size){
        TextView textView =  topView .findViewById(com.dranotix.tickets.R.id.aurora_title_text);
        // TextView treats this value as scaled pixels, its default unit.
        textView.setTextSize(size);
        setTopView(topView);

    }

    public void setText(int textId){
        TextView textView =  centralView.findViewById(com.dranotix.tickets.R.id.aurora_text);
        textView.setText(textId);
    }

    public void setText(Spanned text){
        TextView textView =  centralView.findViewById(com.dranotix.tickets.R.id.aurora_text);
        textView.setText(text);
    }

    public void setTitleIcon(Drawable drawable) {
        ImageView imageView = topView.findViewById(com.dranotix.tickets.R.id.aurora_title_icon);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Overrides Dialog.setTitle so the title goes into the custom top view; the resource is
     * resolved to a string to give the icon the same content description.
     */
    @Override
    public void setTitle(int textId) {
        TextView textView =  topView .findViewById(com.dranotix.tickets.R.id.aurora_title_text);
        textView.setText(textId);
        ImageView imageView = topView.findViewById(com.dranotix.tickets.R.id.aurora_title_icon);
        imageView.setContentDescription(getContext().getResources().getString(textId));
        setTopView(topView);
    }

    /**
     * Returns the icon view so callers can change it beyond what setTitleIcon offers.
     */
    public ImageView getTitleIcon() {
        return topView.findViewById(com.dranotix.tickets.R.id.aurora_title_icon);
    }
}
