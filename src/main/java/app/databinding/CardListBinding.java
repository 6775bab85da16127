/*
 * Holds typed references to the views of a four-card list layout and two bindable inputs, a
 * CardListState and a TransportationViewModel. The constructor stores every view reference once,
 * so those fields never change after construction. Each bindable value is written through an
 * abstract setter that a subclass implements. It is read back through a plain getter, which
 * returns null until the setter has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.CardListState;
import app.viewmodel.TransportationViewModel;

public abstract class CardListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardOne;
    @NonNull
    public final ConstraintLayout cardTwo;
    @NonNull
    public final View cardDivider;
    @NonNull
    public final ImageView cardIconOne;
    @NonNull
    public final ConstraintLayout cardThree;
    @NonNull
    public final ImageView cardIconTwo;
    @NonNull
    public final ImageView cardIconThree;
    @NonNull
    public final TextView cardTitleOne;
    @NonNull
    public final TextView cardTitleTwo;
    @NonNull
    public final ImageView cardImageOne;
    @NonNull
    public final ImageView cardImageTwo;
    @NonNull
    public final ImageView cardImageThree;
    @NonNull
    public final TextView cardTitleThree;
    @NonNull
    public final View cardFooterDivider;
    @NonNull
    public final ImageView cardImageFour;
    @NonNull
    public final ConstraintLayout cardFour;
    @NonNull
    public final ImageView cardImageFive;
    @NonNull
    public final ImageView cardImageSix;
    @NonNull
    public final TextView cardLabelOne;
    @NonNull
    public final TextView cardLabelTwo;
    @NonNull
    public final ImageView cardImageSeven;
    @NonNull
    public final ImageView cardImageEight;
    @NonNull
    public final ImageView cardImageNine;
    @NonNull
    public final TextView cardLabelThree;
    /**
     * Null until setCardListState runs; getCardListState returns this reference as stored.
     */
    @Bindable
    protected CardListState mCardListState;

    @Nullable
    public CardListState getCardListState() {
      return mCardListState;
    }
    /**
     * The setter for this field is named setViewModel rather than after the field, so code that
     * supplies the transportation model must call setViewModel.
     */
    @Bindable
    protected TransportationViewModel mTransportationViewModel;

    @Nullable
    public TransportationViewModel getTransportationViewModel() {
      return mTransportationViewModel;
    }

    /**
     * View arguments arrive in the same order as the fields are declared. Many share a type (nine
     * ImageViews, four ConstraintLayouts, six TextViews), so swapping two of them still compiles
     * but binds each field to the wrong view, since nothing here checks ids.
     */
    protected CardListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cardOne, ConstraintLayout cardTwo, View cardDivider, ImageView cardIconOne, ConstraintLayout cardThree, ImageView cardIconTwo, ImageView cardIconThree, TextView cardTitleOne, TextView cardTitleTwo, ImageView cardImageOne, ImageView cardImageTwo, ImageView cardImageThree, TextView cardTitleThree, View cardFooterDivider, ImageView cardImageFour, ConstraintLayout cardFour, ImageView cardImageFive, ImageView cardImageSix, TextView cardLabelOne, TextView cardLabelTwo, ImageView cardImageSeven, ImageView cardImageEight, ImageView cardImageNine, TextView cardLabelThree) {
        super(bindingComponent, root, localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardDivider = cardDivider;
        this.cardIconOne = cardIconOne;
        this.cardThree = cardThree;
        this.cardIconTwo = cardIconTwo;
        this.cardIconThree = cardIconThree;
        this.cardTitleOne = cardTitleOne;
        this.cardTitleTwo = cardTitleTwo;
        this.cardImageOne = cardImageOne;
        this.cardImageTwo = cardImageTwo;
        this.cardImageThree = cardImageThree;
        this.cardTitleThree = cardTitleThree;
        this.cardFooterDivider = cardFooterDivider;
        this.cardImageFour = cardImageFour;
        this.cardFour = cardFour;
        this.cardImageFive = cardImageFive;
        this.cardImageSix = cardImageSix;
        this.cardLabelOne = cardLabelOne;
        this.cardLabelTwo = cardLabelTwo;
        this.cardImageSeven = cardImageSeven;
        this.cardImageEight = cardImageEight;
        this.cardImageNine = cardImageNine;
        this.cardLabelThree = cardLabelThree;
    }

    /**
     * Abstract, so the implementing subclass decides how storing the new state reaches the views;
     * the annotation allows null.
     */
    public abstract void setCardListState(@Nullable CardListState viewState);

    /**
     * Its parameter type matches mTransportationViewModel, the field getTransportationViewModel
     * returns, despite the parameter being named viewState.
     */
    public abstract void setViewModel(@Nullable TransportationViewModel viewState);

}
