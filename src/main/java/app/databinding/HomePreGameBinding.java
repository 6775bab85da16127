/*
 * Binds an upcoming-game card to an UpcomingGameViewModel. The view model's game data fills the
 * team logos, names, season records, date, a feature image and a vs/at label, while two observable
 * fields drive the share button's text, enabled state and alpha. The constructor maps 17 view
 * slots, including a CheckedLabelBinding included inside the view at slot 2, and calls
 * invalidateAll to schedule a first full pass. Setters and field-change callbacks only OR bits
 * into dirtyFlags under a lock and request a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose masks intersect them, and it also executes the
 * included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.UpcomingGameObject;
import app.model.TeamData;
import app.ui.StringResource;
import app.viewmodel.UpcomingGameViewModel;

import kotlin.Pair;

public class HomePreGameBinding
  extends GameDetailBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdsToIndex;
  /**
   * Bit legend: 1 is the button-text field, 2 the included sponsor binding, 4 the button-enabled
   * field, 8 a new view model and 16 a full refresh. Bits 0x20 to 0x400 are set only inside
   * executeBindings to record which branch was chosen. The starting value of -1 keeps bindings
   * pending until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;
  
  /**
   * Slot 13 is filled by inflating layout_sponsored_by_white inside the view at slot 2. The three
   * listed ids are views without binding expressions; they still get slots 14 to 16 so the
   * superclass constructor can receive them.
   */
  static
  {
    ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(17);
    includedLayouts = layouts;
    layouts.setIncludes(2, new String[] { "layout_sponsored_by_white" }, new int[] { 13 }, 
      new int[] { R.layout.layout_sponsored_by_white });
    viewIdsToIndex = new SparseIntArray();
    viewIdsToIndex.put(R.id.touchArea, 14);
    viewIdsToIndex.put(R.id.middleGuideLine, 15);
    viewIdsToIndex.put(R.id.homePreGameLeftButton, 16);
  }
  
  public HomePreGameBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings walks the view tree and returns an array of 17 entries indexed by slot, which
    // the private constructor casts into the superclass's view fields.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 17, includedLayouts, viewIdsToIndex));
  }
  
  private HomePreGameBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 3 is the number of observable slots this binding registers, field ids 0 to 2. Argument
    // order must match GameDetailBinding's constructor, so slots are passed out of numeric order.
    super(paramDataBindingComponent, paramView, 3, (ConstraintLayout)paramArrayOfObject[2], (ImageView)paramArrayOfObject[4], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[12], (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[5], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[9], (Button)paramArrayOfObject[16], (FrameLayout)paramArrayOfObject[0], (Button)paramArrayOfObject[10], (CheckedLabelBinding)paramArrayOfObject[13], (Guideline)paramArrayOfObject[15], (TextView)paramArrayOfObject[11], (View)paramArrayOfObject[14]);
    // Clears the tags that mapBindings used to find each bound view.
    this.rootLayout.setTag(null);
    this.leftImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.scoreText.setTag(null);
    this.dateText.setTag(null);
    this.logoImage.setTag(null);
    this.iconImage.setTag(null);
    this.awayScoreText.setTag(null);
    this.homeScoreText.setTag(null);
    this.liveGameLayout.setTag(null);
    this.shareButton.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.progressIndicator);
    this.nbaLabel.setTag(null);
    setRootTag(paramView);
    // Marks everything dirty so the first executeBindings sets every view.
    invalidateAll();
  }
  
  /**
   * Called for field id 2, the button-enabled ObservableBoolean. Only property id 0 marks bit 4,
   * which executeBindings reads through mask 0x1C.
   */
  private boolean onBooleanChanged(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    else {
      return false;
    }
  }
  
  /**
   * Called for field id 1, the included sponsor binding; it sets bit 2.
   */
  private boolean onSponsorChanged(CheckedLabelBinding paramCheckedLabelBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    else {
      return false;
    }
  }
  
  /**
   * Called for field id 0, the button-text field. Bit 1 reaches only mask 0x19, so a new
   * StringResource in that field refreshes the share button's text and leaves logos and names
   * untouched.
   */
  private boolean onTextChanged(ObservableField<StringResource> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    else {
      return false;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // The binding is pending if it has dirty bits itself or if the included binding has unapplied
    // changes.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.progressIndicator.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs. Bit 16 is contained in every mask executeBindings uses, so it
      // alone forces all sections to run, including the rounded corners.
      this.dirtyFlags = 16L;
    }
    this.progressIndicator.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        return onBooleanChanged((ObservableBoolean)paramObject, paramInt2);
      }
      return onSponsorChanged((CheckedLabelBinding)paramObject, paramInt2);
    }
    return onTextChanged((ObservableField)paramObject, paramInt2);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Passes the owner on so the included binding shares it.
    this.progressIndicator.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Only variable id 53 is accepted; every other id returns false, meaning the variable was not
    // used by this layout.
    if (53 == paramInt)
    {
      setViewModel((UpcomingGameViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable UpcomingGameViewModel paramUpcomingGameViewModel)
  {
    // Bit 8 lies in masks 0x18, 0x19 and 0x1C. A new view model therefore refreshes game data,
    // button text and button state, but not the rounded corners under bit 16.
    this.viewModel = paramUpcomingGameViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    // Snapshot and clear under the lock, so a change arriving while views are being set adds fresh
    // bits for the next pass instead of being lost.
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    UpcomingGameViewModel viewModel = this.viewModel;
    boolean additionalInfo;
    String eventDate;
    String separatorText;
    String secondName;
    String buttonText;
    String featureImageUrl;
    String secondLogo;
    String firstRecord;
    String firstLogo;
    boolean buttonEnabled;
    boolean hasBroadcasterNames;
    String sponsorshipImgUrl;
    String firstName;
    float buttonAlpha;
    String secondRecord;
    // 0x1D covers bits 1, 4, 8 and 16. When none of them is set, every value falls to the defaults
    // in the final else branch.
    if ((flags & 0x1DL) != 0L)
    {
      // Game data depends only on a new view model (bit 8) or a full refresh (bit 16).
      long gameFlags = flags & 0x18L;
      if (gameFlags != 0L)
      {
        UpcomingGameObject game;
        if (viewModel != null)
        {
          hasBroadcasterNames = viewModel.hasBroadcasterNames();
          game = viewModel.getData();
          additionalInfo = viewModel.hasAdditionalInfo();
        }
        else
        {
          hasBroadcasterNames = false;
          additionalInfo = false;
          game = null;
        }
        if (gameFlags != 0L)
        {
          // Records which source the score line needs. 0x100 makes the broadcasters branch resolve
          // a StringResource; 0x80 makes the location branch call getDisplayLocation.
          if (hasBroadcasterNames) {
            flags |= 0x100L;
          } else {
            flags |= 0x80L;
          }
        }
        boolean homeTeamPresent;
        Pair<TeamData, TeamData> teams;
        if (game != null)
        {
          eventDate = game.getEventDate();
          homeTeamPresent = game.isHomeTeamPresent();
          teams = game.getTeams();
          sponsorshipImgUrl = game.getSponsorShipImgUrl();
          featureImageUrl = game.getFeatureImageUrl();
        }
        else
        {
          homeTeamPresent = false;
          eventDate = null;
          featureImageUrl = null;
          teams = null;
          sponsorshipImgUrl = null;
        }
        if ((flags & 0x18L) != 0L)
        {
          if (homeTeamPresent) {
            flags |= 0x40L;
          } else {
            flags |= 0x20L;
          }
        }
        // A present home team selects the vs resource, otherwise at_text. With no game,
        // homeTeamPresent stays false, so at_text is shown.
        separatorText = this.nbaLabel.getResources().getString(homeTeamPresent ? R.string.vs : R.string.at_text);
        TeamData secondTeam;
        TeamData firstTeam;
        // A missing pair or missing team leaves its logo, record and name null, and those views
        // are then set to null rather than skipped.
        if (teams != null)
        {
          secondTeam = teams.getSecond();
          firstTeam = teams.getFirst();
        }
        else
        {
          secondTeam = null;
          firstTeam = null;
        }
        if (secondTeam != null)
        {
          secondLogo = secondTeam.getLogo();
          secondRecord = secondTeam.getSeasonRecord();
          secondName = secondTeam.getName();
        }
        else
        {
          secondName = null;
          secondLogo = null;
          secondRecord = null;
        }
        if (firstTeam != null)
        {
          firstName = firstTeam.getName();
          firstLogo = firstTeam.getLogo();
          firstRecord = firstTeam.getSeasonRecord();
        }
        else
        {
          firstRecord = null;
          firstName = null;
          firstLogo = null;
        }
      }
      else
      {
        hasBroadcasterNames = false;
        additionalInfo = false;
        eventDate = null;
        separatorText = null;
        secondName = null;
        featureImageUrl = null;
        firstRecord = null;
        secondLogo = null;
        sponsorshipImgUrl = null;
        secondRecord = null;
        firstName = null;
        firstLogo = null;
      }
      if ((flags & 0x19L) != 0L)
      {
        ObservableField<StringResource> buttonTextField;
        if (viewModel != null) {
          buttonTextField = viewModel.getButtonText();
        } else {
          buttonTextField = null;
        }
        // Registering id 0 even with a null field replaces any earlier registration, so a field
        // from a previous view model stops triggering rebinds.
        updateRegistration(0, buttonTextField);
        StringResource buttonTextResource;
        if (buttonTextField != null) {
          buttonTextResource = buttonTextField.get();
        } else {
          buttonTextResource = null;
        }
        if (buttonTextResource != null) {
          buttonText = buttonTextResource.resolve(getRoot().getContext());
        } else {
          buttonText = null;
        }
      }
      else
      {
        buttonText = null;
      }
      long enabledFlags = flags & 0x1CL;
      if (enabledFlags != 0L)
      {
        ObservableBoolean buttonEnabledField;
        if (viewModel != null) {
          buttonEnabledField = viewModel.getButtonEnabled();
        } else {
          buttonEnabledField = null;
        }
        // Id 2 routes later changes of this boolean to onBooleanChanged.
        updateRegistration(2, buttonEnabledField);
        if (buttonEnabledField != null) {
          buttonEnabled = buttonEnabledField.get();
        } else {
          buttonEnabled = false;
        }
        if (enabledFlags != 0L) {
          flags |= buttonEnabled ? 1024L : 512L;
        }
        // A disabled button is shown dimmed
        buttonAlpha = buttonEnabled ? 1.0F : 0.2F;
      }
      else
      {
        // These defaults are never applied, because the enabled state and alpha are set only under
        // mask 0x1C.
        buttonAlpha = 0.0F;
        buttonEnabled = false;
      }
    }
    else
    {
      firstName = null;
      sponsorshipImgUrl = null;
      eventDate = null;
      secondRecord = null;
      firstRecord = null;
      separatorText = null;
      secondName = null;
      buttonText = null;
      secondLogo = null;
      featureImageUrl = null;
      firstLogo = null;
      hasBroadcasterNames = false;
      buttonAlpha = 0.0F;
      buttonEnabled = false;
      additionalInfo = false;
    }
    String broadcasters;
    // This bit is set only when hasBroadcasterNames was true in this pass, so the resource is
    // resolved only when it will be shown.
    if ((0x100L & flags) != 0L)
    {
      StringResource broadcastersResource;
      if (viewModel != null) {
        broadcastersResource = viewModel.getBroadcasters();
      } else {
        broadcastersResource = null;
      }
      if (broadcastersResource != null) {
        broadcasters = broadcastersResource.resolve(getRoot().getContext());
      } else {
        broadcasters = null;
      }
    }
    else
    {
      broadcasters = null;
    }
    // The location is fetched only when bit 0x80 chose it and a view model exists.
    String displayLocation = (flags & 0x80L) != 0L && viewModel != null ? viewModel.getDisplayLocation() : null;
    long gameFlags = flags & 0x18L;
    // Broadcasters are shown when available, the location otherwise
    String scoreValue = gameFlags != 0L ? (hasBroadcasterNames ? broadcasters : displayLocation) : null;
    // Example: with hasBroadcasterNames false and a display location L, scoreText gets L. The
    // first team fills the left image, title and subtitle, and the second team fills the icon and
    // the away and home score texts.
    if (gameFlags != 0L)
    {
      GSWBindingAdapters.loadImage(this.leftImage, firstLogo, null, false, null, 0.0F);
      TextViewBindingAdapter.setText(this.titleText, firstName);
      TextViewBindingAdapter.setText(this.subtitleText, firstRecord);
      TextViewBindingAdapter.setText(this.scoreText, scoreValue);
      TextViewBindingAdapter.setText(this.dateText, eventDate);
      ImageView logoImage = this.logoImage;
      // Only the feature image gets a fallback drawable; both team logos pass null.
      GSWBindingAdapters.loadImage(logoImage, featureImageUrl, null, false, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.fallback_image_game_module), 0.0F);
      GSWBindingAdapters.loadImage(this.iconImage, secondLogo, null, false, null, 0.0F);
      TextViewBindingAdapter.setText(this.awayScoreText, secondName);
      TextViewBindingAdapter.setText(this.homeScoreText, secondRecord);
      this.progressIndicator.setChecked(additionalInfo);
      this.progressIndicator.setLabel(sponsorshipImgUrl);
      TextViewBindingAdapter.setText(this.nbaLabel, separatorText);
    }
    // Bit 16 is set only by invalidateAll, so corner rounding runs on the first pass and on full
    // refreshes, not on view-model changes.
    if ((0x10L & flags) != 0L) {
      GSWBindingAdapters.setRoundTopCorners(this.logoImage, 4.0F);
    }
    if ((0x1CL & flags) != 0L)
    {
      this.shareButton.setEnabled(buttonEnabled);
      // View.setAlpha exists from API 11, so older builds get only the enabled state.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.shareButton.setAlpha(buttonAlpha);
      }
    }
    if ((0x19L & flags) != 0L) {
      TextViewBindingAdapter.setText(this.shareButton, buttonText);
    }
    // Runs the included binding's pending work after this pass has pushed the checked state and
    // label into it.
    executeBindingsOn(this.progressIndicator);
  }
}
