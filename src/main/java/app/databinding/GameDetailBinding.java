/*
 * Declares the view references and the bindable UpcomingGameViewModel for a game detail layout,
 * leaving the binding logic to a subclass. The subclass passes the views to the protected
 * constructor, which stores each one in a public final field. The subclass also implements
 * setViewModel, the only declared way to give the model a value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GameDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final TextView awayScoreText;
    @NonNull
    public final TextView homeScoreText;
    @NonNull
    public final android.widget.Button detailButton;
    @NonNull
    public final android.widget.FrameLayout liveGameLayout;
    @NonNull
    public final android.widget.Button shareButton;
    /**
     * Unlike the other fields, this one holds the binding of an included layout, a
     * CheckedLabelBinding, rather than a View. The included layout's own views are reached through
     * it.
     */
    @NonNull
    public final app.databinding.CheckedLabelBinding progressIndicator;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final TextView nbaLabel;
    @NonNull
    public final View marginView;
    @Bindable
    protected app.viewmodel.UpcomingGameViewModel viewModel;

    @Nullable
    public app.viewmodel.UpcomingGameViewModel getViewModel() {
      return viewModel;
    }

    /**
     * The parameter order is the contract with the subclass, because each argument lands in the
     * field of the same name. Swapping two TextViews or two ImageViews would compile but bind the
     * wrong widget.
     */
    protected GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView leftImage
        , TextView titleText
        , TextView subtitleText
        , TextView scoreText
        , TextView dateText
        , android.widget.ImageView logoImage
        , android.widget.ImageView iconImage
        , TextView awayScoreText
        , TextView homeScoreText
        , android.widget.Button detailButton
        , android.widget.FrameLayout liveGameLayout
        , android.widget.Button shareButton
        , app.databinding.CheckedLabelBinding progressIndicator
        , androidx.constraintlayout.widget.Guideline guideline
        , TextView nbaLabel
        , View marginView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.awayScoreText = awayScoreText;
        this.homeScoreText = homeScoreText;
        this.detailButton = detailButton;
        this.liveGameLayout = liveGameLayout;
        this.shareButton = shareButton;
        this.progressIndicator = progressIndicator;
        this.guideline = guideline;
        this.nbaLabel = nbaLabel;
        this.marginView = marginView;
    }
    /**
     * Abstract, so each concrete subclass decides how a new model reaches the views; the
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.UpcomingGameViewModel viewModel);

}
