/*
 * Binds a team about screen to a TeamAboutViewModel and keeps three included layouts, an error
 * row, a loader and a sponsor flag, in step with it. Setting the view model, a change in its
 * about-data LiveData, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose inputs
 * changed. The about-data resource drives the hero image, the error and loading includes, the
 * video list, the scroll view's visibility and the fact rows. The view model's config and
 * description drive the sponsor flag and the info layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.AppConfigState;
import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.databinding2.BindingUtils;
import app.model.AppConfig;
import app.model.TeamAboutObject;
import app.viewmodel.TeamAboutViewModel;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.GSWTransparentTextView;
import com.daltafen.ui.view.custom.VideoRecyclerView;
import com.belravel.nba.warriors.R;

import java.util.List;

public class TeamSpaceAboutBinding extends VideoSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps two view ids to slots 9 and 10 of the bindings array so that mapBindings can locate those
   * views by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  @Nullable
  private final SelectableRowBinding mboundView6;

  @Nullable
  private final LoadingBinding mboundView8;

  // facts list and row layout of the last bind, handed back to the facts layout on the next bind
  private List<TeamAboutObject.Fact> mOldFacts;

  private int mOldFactsLayoutId;

  /**
   * Pending-change bits: 1 means the sponsor include changed, 2 the about-data LiveData changed, 4
   * a view model was set, and 8 everything was invalidated. Starts at -1 (all bits set) until the
   * constructor's invalidateAll sets it to 8.
   */
  private long mDirtyFlags = -1L;

  static {
    // Eleven slots: 0 is the root frame, 1 to 5 are layout views, 6 to 8 are includes, and 9 to 10
    // are id-only views; this count must match the 11 passed to mapBindings.
    sIncludes =  new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] { "load_content_failed", "loader_screen"},
        new int[] { 6, 8 }, new int[] { R.layout.load_content_failed, R.layout.loader_screen });
    sIncludes.setIncludes(2, new String[] { "layout_sponsored_by"},
        new int[] { 7 }, new int[] { R.layout.layout_sponsored_by });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerAboutTheTeam, 9);
    sViewsWithIds.put(R.id.header_our_history, 10);
  }

  public TeamSpaceAboutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private TeamSpaceAboutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable local fields: id 0 for the sponsor include and id 1 for the
    // about-data LiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (GSWTransparentTextView) bindings[9]
        , (GSWTransparentTextView) bindings[10]
        , (ImageView) bindings[3]
        , (FlagLabelBinding) bindings[7]
        , (LinearLayout) bindings[2]
        , (VideoRecyclerView) bindings[5]
        , (NestedScrollView) bindings[1]
        , (LinearLayout) bindings[4]
        );
    this.logoImage.setTag(null);
    setContainedBinding(this.toolbar);
    this.infoLayout.setTag(null);
    this.mboundView6 = (SelectableRowBinding) bindings[6];
    setContainedBinding(this.mboundView6);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (LoadingBinding) bindings[8];
    setContainedBinding(this.mboundView8);
    this.videoList.setTag(null);
    this.scrollView.setTag(null);
    this.bottomLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; without it nothing is bound until a setter or a LiveData
    // change runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 8 alone passes both masks in executeBindings (0xe and 0xc),
        // so every section rebinds.
        mDirtyFlags = 8L;
    }
    mboundView6.invalidateAll();
    toolbar.invalidateAll();
    mboundView8.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any include also counts, so a caller waiting on this binding sees changes
    // that are queued in the includes.
    if (mboundView6.hasPendingBindings()) {
        return true;
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (mboundView8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 57 is the only variable id this binding accepts; any other id returns false so the caller
    // can tell it was ignored.
    if (57 == variableId) {
      setViewModel((TeamAboutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TeamAboutViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView6.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    mboundView8.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSponsorChanged((FlagLabelBinding) object, fieldId);
      case 1 :
        return onDataChanged((MutableLiveData<Resource<TeamAboutObject>>) object, fieldId);
    }
    return false;
  }
  private boolean onSponsorChanged(FlagLabelBinding Sponsor, int fieldId) {
    // fieldId 0 (BR._all) marks a whole-object change. Returning true tells the caller to schedule
    // a rebind; any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onDataChanged(MutableLiveData<Resource<TeamAboutObject>> Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared together under the lock, so a change that arrives during
      // binding sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TeamAboutViewModel mViewModel = this.mViewModel;
    // 0xe keeps bits 2, 4 and 8. The about-data section therefore runs after a LiveData change, a
    // new view model or invalidateAll, but not after a sponsor-only change (bit 1).
    long aboutDataFlags = dirtyFlags & 0xeL;
    boolean viewModelHasDescription;
    String viewModelInfoSponsorLabel;
    boolean isSuccess;
    boolean isError;
    boolean isLoading;
    String dataDataHeroImage;
    List<TeamAboutObject.Fact> dataDataFacts;
    List<Object> dataDataContent;

    if (aboutDataFlags != 0) {
        // 0xc keeps bits 4 and 8, so config and description are reread only when the model is set
        // or everything is invalidated. Example: a LiveData change alone gives 2 & 0xc = 0, so
        // this branch and the toolbar block below are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            AppConfigState viewModelInfo;
            if (mViewModel != null) {
              // read ViewModel.info
              viewModelInfo = mViewModel.getAppConfigDataHolder();
              // read ViewModel.hasDescription
              viewModelHasDescription = mViewModel.hasDescription();
            } else {
              viewModelInfo = null;
              viewModelHasDescription = false;
            }
            AppConfig viewModelInfoValue;
            if (viewModelInfo != null) {
              // read ViewModel.info.value
              viewModelInfoValue = viewModelInfo.getValue();
            } else {
              viewModelInfoValue = null;
            }
            // read ViewModel.info.value.sponsorLabel
            viewModelInfoSponsorLabel = viewModelInfoValue != null ? viewModelInfoValue.getSponsorLogoImageTeamAbout() : null;
        } else {
            viewModelInfoSponsorLabel = null;
            viewModelHasDescription = false;
        }

        LiveData viewModelAboutData;
        if (mViewModel != null) {
          // read ViewModel.aboutData
          viewModelAboutData = mViewModel.getAboutLiveData();
        } else {
          viewModelAboutData = null;
        }
        // Registers the current about-data LiveData under local field 1 so that its changes reach
        // onDataChanged. This is redone on every pass because a replaced view model brings a
        // different LiveData.
        updateLiveDataRegistration(1, viewModelAboutData);

        Resource data;
        if (viewModelAboutData != null) {
          // read ViewModel.aboutData.getValue()
          data = (Resource) viewModelAboutData.getValue();
        } else {
          data = null;
        }

        ResourceState dataStatus;
        TeamAboutObject dataData;
        if (data != null) {
          // read ViewModel.aboutData.getValue()?.status
          dataStatus = data.getStatus();
          // read ViewModel.aboutData.getValue()?.data
          dataData = (TeamAboutObject) data.getData();
        } else {
          dataData = null;
          dataStatus = null;
        }
        // At most one of the three flags is true, and a null resource or status leaves all three
        // false. Example: status LOADING gives isLoading true, so the loader gets setLoading(true)
        // while the error row gets setSelected(false).
        isSuccess = dataStatus == ResourceState.SUCCESS;
        isError = dataStatus == ResourceState.ERROR;
        isLoading = dataStatus == ResourceState.LOADING;

        if (dataData != null) {
          // read ViewModel.aboutData.getValue()?.data?.facts
          dataDataFacts = dataData.getFacts();
          // read ViewModel.aboutData.getValue()?.data?.content
          dataDataContent = dataData.getContent();
          // read ViewModel.aboutData.getValue()?.data?.heroImage
          dataDataHeroImage = dataData.getHeroImage();
        } else {
          dataDataFacts = null;
          dataDataContent = null;
          dataDataHeroImage = null;
        }
    } else {
        // When neither section is dirty, every value is reset to null or false. None of them is
        // written to a view, since each write below is guarded by the same masks.
        dataDataFacts = null;
        isError = false;
        dataDataContent = null;
        viewModelInfoSponsorLabel = null;
        viewModelHasDescription = false;
        isSuccess = false;
        isLoading = false;
        dataDataHeroImage = null;
    }

    if (aboutDataFlags != 0) {
        GSWBindingAdapters.loadImage(this.logoImage, dataDataHeroImage, null, false, null, 0.0f);
        this.mboundView6.setSelected(isError);
        this.mboundView8.setLoading(isLoading);
        GSWBindingAdapters.setRecyclerViewData(this.videoList, dataDataContent);
        // Visibility comes from isSuccess alone, so it follows the resource status even when data
        // is present with an ERROR or LOADING status.
        this.scrollView.setVisibility(GSWBindingAdapters.booleanToVisibility(isSuccess));
        // One item_row_team_space_about row per fact.
        BindingUtils.INSTANCE.rebuildItems(this.bottomLayout, R.layout.item_row_team_space_about, dataDataFacts);
    }
    // Uses the values read in the 0xc branch above. When that branch was skipped this block is
    // skipped too, so its defaults never overwrite the toolbar.
    if ((dirtyFlags & 0xcL) != 0) {
        this.toolbar.setFlag(viewModelHasDescription);
        this.toolbar.setLabel(viewModelInfoSponsorLabel);
        this.infoLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelHasDescription));
    }
    if (aboutDataFlags != 0) {
        // The facts and layout now shown.
        this.mOldFacts = dataDataFacts;
        this.mOldFactsLayoutId = R.layout.item_row_team_space_about;
    }
    // Each include runs its own pending bindings now, after the values above were pushed into it,
    // so they are applied in this same pass.
    executeBindingsOn(mboundView6);
    executeBindingsOn(toolbar);
    executeBindingsOn(mboundView8);
  }
 }
