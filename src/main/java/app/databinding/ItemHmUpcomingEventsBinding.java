/*
 * Binds an EventModuleViewModel, set through setCardData, to a card of three event slots plus a
 * status text that shows the event data title. Each slot is made of a CardView, three TextViews,
 * an image and a divider. No observable inside the view model is registered, so updates come only
 * from setCardData or invalidateAll, which set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies every view model field into the views in one pass: text for the
 * labels, one shared visibility value per slot, and image URLs through
 * GSWBindingAdapters.loadImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import model.UpcomingEventsObject;
import app.viewmodel.EventModuleViewModel;

public class ItemHmUpcomingEventsBinding extends LiveGameCardBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings handles only the 21 view
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The full-schedule button has no binding expression, so it is found by id and placed in
        // slot 20. It is passed to the base class but not bound in this file.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upcoming_events_full_schedule_button, 20);
    }

    // flag 0x1: cardData changed, flag 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public ItemHmUpcomingEventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots are 0 to 19 for tagged views and 20 for the button found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemHmUpcomingEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local field ids to the base class, matching the empty onFieldChange, because
        // this binding registers no observable.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (CardView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (CardView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[15]
                , (AppCompatButton) bindings[20]
                , (TextView) bindings[1]
                , (View) bindings[7]
                , (View) bindings[13]
                , (View) bindings[19]
        );
        // Clears the mapping tag on each tagged view in slots 0 to 19. The button in slot 20 is
        // not cleared because it was located by id.
        this.cardContainer.setTag(null);
        this.topCard.setTag(null);
        this.homeNameText.setTag(null);
        this.awayNameText.setTag(null);
        this.scoreText.setTag(null);
        this.middleCard.setTag(null);
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.rightText.setTag(null);
        this.bottomCard.setTag(null);
        this.bottomLeftText.setTag(null);
        this.bottomCenterText.setTag(null);
        this.bottomRightText.setTag(null);
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.statusText.setTag(null);
        this.topDivider.setTag(null);
        this.middleDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // The first pass binds all views even while cardData is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, since 0x2 alone satisfies the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included layouts, only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53 is the variable id for cardData, and any other id returns false.
        if (53 == variableId) {
            setCardData((EventModuleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardData(@Nullable EventModuleViewModel CardData) {
        // Any replacement, even with null or the same object, sets 0x1 and schedules a refresh of
        // every view, because 0x1 and 0x2 share the single 0x3 mask.
        this.cardData = CardData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since this binding registers no observables. A change inside
        // cardData reaches the views only after setCardData or invalidateAll runs again.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setCardData arriving mid-pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventModuleViewModel cardData = this.cardData;
        // These are the defaults when cardData is null: every text is null and every visibility is
        // 0, which equals View.VISIBLE. All three slots then stay shown but receive null text.
        int cardDataSecondVisibility = 0;
        String cardDataFirstImageUrl = null;
        UpcomingEventsObject cardDataEventData = null;
        int cardDataFirstVisibility = 0;
        int cardDataThirdVisibility = 0;
        String stringValueOfCardDataFirstTitle = null;
        String cardDataSecondSubtitle = null;
        String cardDataThirdImageUrl = null;
        String cardDataSecondDateLabel = null;
        String cardDataFirstSubtitle = null;
        String cardDataThirdSubtitle = null;
        String cardDataSecondImageUrl = null;
        String cardDataFirstDateLabel = null;
        String cardDataSecondTitle = null;
        String cardDataEventDataTitle = null;
        String cardDataThirdDateLabel = null;
        String cardDataThirdTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (cardData != null) {
                // read cardData.secondVisibility
                cardDataSecondVisibility = cardData.getSecondVisibility();
                // read cardData.firstImageUrl
                cardDataFirstImageUrl = cardData.getFirstImageUrl();
                // read cardData.firstTitle
                stringValueOfCardDataFirstTitle = cardData.getFirstTitle();
                // read cardData.secondSubtitle
                cardDataSecondSubtitle = cardData.getSecondSubtitle();
                // read cardData.thirdImageUrl
                cardDataThirdImageUrl = cardData.getThirdImageUrl();
                // read cardData.thirdVisibility
                cardDataThirdVisibility = cardData.getThirdVisibility();
                // read cardData.secondDateLabel
                cardDataSecondDateLabel = cardData.getSecondDateLabel();
                // read cardData.firstSubtitle
                cardDataFirstSubtitle = cardData.getFirstSubtitle();
                // read cardData.thirdSubtitle
                cardDataThirdSubtitle = cardData.getThirdSubtitle();
                // read cardData.secondImageUrl
                cardDataSecondImageUrl = cardData.getSecondImageUrl();
                // read cardData.firstDateLabel
                cardDataFirstDateLabel = cardData.getFirstDateLabel();
                // read cardData.secondTitle
                cardDataSecondTitle = cardData.getSecondTitle();
                // read cardData.getEventData()
                cardDataEventData = cardData.getEventData();
                // read cardData.firstVisibility
                cardDataFirstVisibility = cardData.getFirstVisibility();
                // read cardData.thirdDateLabel
                cardDataThirdDateLabel = cardData.getThirdDateLabel();
                // read cardData.thirdTitle
                cardDataThirdTitle = cardData.getThirdTitle();
            }


            // getEventData() may return null, and in that case statusText receives null.
            if (cardDataEventData != null) {
                // read cardData.getEventData().title
                cardDataEventDataTitle = cardDataEventData.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each slot's CardView, its three texts and its divider share one visibility value, so
            // a GONE from the view model hides the whole slot. The date label goes to
            // homeNameText, leftText or bottomLeftText, the subtitle to awayNameText, centerText
            // or bottomCenterText, and the title to scoreText, rightText or bottomRightText.
            this.topCard.setVisibility(cardDataFirstVisibility);
            TextViewBindingAdapter.setText(this.homeNameText, cardDataFirstDateLabel);
            this.homeNameText.setVisibility(cardDataFirstVisibility);
            TextViewBindingAdapter.setText(this.awayNameText, cardDataFirstSubtitle);
            this.awayNameText.setVisibility(cardDataFirstVisibility);
            TextViewBindingAdapter.setText(this.scoreText, stringValueOfCardDataFirstTitle);
            this.scoreText.setVisibility(cardDataFirstVisibility);
            this.middleCard.setVisibility(cardDataSecondVisibility);
            TextViewBindingAdapter.setText(this.leftText, cardDataSecondDateLabel);
            this.leftText.setVisibility(cardDataSecondVisibility);
            TextViewBindingAdapter.setText(this.centerText, cardDataSecondSubtitle);
            this.centerText.setVisibility(cardDataSecondVisibility);
            TextViewBindingAdapter.setText(this.rightText, cardDataSecondTitle);
            this.rightText.setVisibility(cardDataSecondVisibility);
            this.bottomCard.setVisibility(cardDataThirdVisibility);
            TextViewBindingAdapter.setText(this.bottomLeftText, cardDataThirdDateLabel);
            this.bottomLeftText.setVisibility(cardDataThirdVisibility);
            TextViewBindingAdapter.setText(this.bottomCenterText, cardDataThirdSubtitle);
            this.bottomCenterText.setVisibility(cardDataThirdVisibility);
            TextViewBindingAdapter.setText(this.bottomRightText, cardDataThirdTitle);
            this.bottomRightText.setVisibility(cardDataThirdVisibility);
            // The icons are not tied to their slot's visibility. Each gets only its URL, with the
            // remaining loadImage arguments fixed at null, false, null and 0.0f.
            GSWBindingAdapters.loadImage(this.leftIcon, cardDataFirstImageUrl, null, false, null, 0.0f);
            GSWBindingAdapters.loadImage(this.centerIcon, cardDataSecondImageUrl, null, false, null, 0.0f);
            GSWBindingAdapters.loadImage(this.rightIcon, cardDataThirdImageUrl, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.statusText, cardDataEventDataTitle);
            // Dividers follow the visibility of their slot, so hiding a slot also removes its
            // divider.
            this.topDivider.setVisibility(cardDataFirstVisibility);
            this.middleDivider.setVisibility(cardDataSecondVisibility);
            this.bottomDivider.setVisibility(cardDataThirdVisibility);
        }
    }
}
