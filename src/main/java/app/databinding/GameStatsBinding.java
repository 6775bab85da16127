/*
 * Binds a two-team statistics screen to a StoryPageViewModel: two shot scatter charts, paired text
 * views for field goals, three-pointers and free throws, team names with tinted views, and a
 * rotatable container. Setting the view model, or a change in either of its two ObservableFields
 * (selected item and story), ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears the flags, reads only what the set bits need, and pushes the values to
 * the views through static binding adapters. Each group of views is tied to a bit mask, so a
 * change to one source refreshes only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class GameStatsBinding extends StatsBaseBinding {
  /**
   * There are no included layouts, so mapBindings resolves every slot from this layout's own
   * views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =
  null;

  /**
   * Maps the ids of views that carry no binding expression to slots 14 to 26; the tagged views
   * that have expressions fill slots 1 to 13, and slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView14, 14);
    sViewsWithIds.put(R.id.textView34, 15);
    sViewsWithIds.put(R.id.textView57, 16);
    sViewsWithIds.put(R.id.imageView12, 17);
    sViewsWithIds.put(R.id.imageView15, 18);
    sViewsWithIds.put(com.dranotix.tickets.R.id.guideline, 19);
    sViewsWithIds.put(R.id.guideline2, 20);
    sViewsWithIds.put(R.id.textView15, 21);
    sViewsWithIds.put(R.id.textView59, 22);
    sViewsWithIds.put(R.id.textView62, 23);
    sViewsWithIds.put(R.id.textView65, 24);
    sViewsWithIds.put(R.id.section_header, 25);
    sViewsWithIds.put(R.id.button_container, 26);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

  // bit 0: selected item, bit 1: story, bit 2: view model, bit 3: invalidate all
  private long mDirtyFlags = -1L;

  public GameStatsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns 27 view references, one for each slot from 0 to
    // 26, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private GameStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 matches the two observables registered as 0 and 1 in
    // executeBindings. The other arguments are the array slots cast to the base class's typed
    // fields.
    super(bindingComponent, root, 2, (android.widget.RadioGroup) bindings[26], (android.widget.LinearLayout) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[19], (androidx.constraintlayout.widget.Guideline) bindings[20], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[18], (android.widget.TextView) bindings[25], (com.github.mikephil.charting.charts.ScatterChart) bindings[2], (com.github.mikephil.charting.charts.ScatterChart) bindings[3], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.view.View) bindings[4], (android.view.View) bindings[6]);
    // Clearing the tags removes the markers that mapBindings used to find the bound views, so they
    // don't stay on the views.
    this.rotatedLayout.setTag(null);
    // Slot 0 holds the root ConstraintLayout; it is kept here so that its tag can be cleared like
    // the rest.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.firstShotChart.setTag(null);
    this.secondShotChart.setTag(null);
    this.firstTeamText.setTag(null);
    this.secondTeamText.setTag(null);
    this.fieldGoalsFirstText.setTag(null);
    this.fieldGoalsSecondText.setTag(null);
    this.threePointsFirstText.setTag(null);
    this.threePointsSecondText.setTag(null);
    this.freeThrowsFirstText.setTag(null);
    this.freeThrowsSecondText.setTag(null);
    this.firstTeamView.setTag(null);
    this.secondTeamView.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 8 and schedules the first bind. Bit 3 falls inside
    // every mask, so that first pass writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // This assigns rather than ORs: bit 3 alone already selects every block in
            // executeBindings, so any other pending bits would add nothing.
            mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 57 is the property id this class uses for the stats view model, and the same id is passed to
    // notifyPropertyChanged. Any other id is refused with false.
    if (57 == variableId) {
      setStatsViewModel((app.viewmodel2.StoryPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatsViewModel(@Nullable app.viewmodel2.StoryPageViewModel StatsViewModel) {
    // The field is written before the flag, so the rebind reads the new model. Bit 2 (value 4)
    // lies in masks 0xd, 0xe, 0xc and 0xf, so every view group refreshes; for example, 4 & 0xd =
    // 4, which is non-zero.
    mStatsViewModel = StatsViewModel;
    synchronized(this) {
      mDirtyFlags |= 4;
    }
    // Notifies observers of property 57 on this binding, then requests a rebind, which runs
    // executeBindings later rather than inline.
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 for the selected-item observable
    // and 1 for the story observable. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeSelectedItem((androidx.databinding.ObservableField<app.model.TeamStatsComparison>) object, fieldId);
      case 1 :
        return onChangeStory((androidx.databinding.ObservableField<app.model.BasketballGameStats>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSelectedItem(androidx.databinding.ObservableField<app.model.TeamStatsComparison> object, int fieldId) {
    // Field id 0 means the whole observable's value changed, and only that case sets bit 0. Masks
    // 0xd and 0xf select bit 0, so the stat texts and shot charts refresh, while the team texts
    // and rotation are skipped.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeStory(androidx.databinding.ObservableField<app.model.BasketballGameStats> object, int fieldId) {
    // The story follows the same pattern: bit 1 lies in masks 0xe and 0xf, so the team texts,
    // tints and charts refresh but the stat texts do not.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock. Changes that arrive while binding
      // runs set new bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<app.model.BasketballGameStats.ShotDetails> viewModelGetSelectedItemGetShots = null;
    kotlin.Pair<java.lang.String, java.lang.String> viewModelGetSelectedItemGetThreePoints = null;
    kotlin.Pair<java.lang.String, java.lang.String> viewModelStoryGetOrderedTeams = null;
    // The defaults of null and 0 are what the views receive when the model, or any link in the
    // chain, is null.
    int ViewModelRotation = 0;
    kotlin.Pair<java.lang.String, java.lang.String> viewModelGetSelectedItemGetFreeThrows = null;
    app.model.BasketballGameStats viewModelStoryGet = null;
    java.lang.String viewModelStoryGetOrderedTeamsGetFirst = null;
    java.lang.String viewModelStoryHomeTeam = null;
    java.lang.String viewModelGetSelectedItemGetThreePointsGetSecond = null;
    java.lang.String viewModelGetSelectedItemGetThreePointsGetFirst = null;
    app.viewmodel2.StoryPageViewModel viewModel = mStatsViewModel;
    java.lang.String viewModelStoryGetOrderedTeamsGetSecond = null;
    kotlin.Pair<java.lang.String, java.lang.String> viewModelGetSelectedItemGetFieldGoals = null;
    java.lang.String viewModelGetSelectedItemGetFieldGoalsGetFirst = null;
    java.lang.String viewModelGetSelectedItemGetFieldGoalsGetSecond = null;
    androidx.databinding.ObservableField<app.model.TeamStatsComparison> viewModelGetSelectedItem = null;
    androidx.databinding.ObservableField<app.model.BasketballGameStats> viewModelStory = null;
    java.lang.String viewModelGetSelectedItemGetFreeThrowsGetSecond = null;
    java.lang.String viewModelGetSelectedItemGetFreeThrowsGetFirst = null;
    app.model.TeamStatsComparison viewModelGetSelectedItemGet = null;
    java.lang.String viewModelStoryAwayTeam = null;

    if ((dirtyFlags & 0xfL) != 0) {



        if (viewModel != null) {
          // read viewModel.selectedItem
          viewModelGetSelectedItem = viewModel.getSelectedItem();
          // read viewModel.story
          viewModelStory = viewModel.getStory();
        }
        // Re-registers the listeners on the current observables, or drops them when null, on every
        // pass. Swapping the view model therefore moves change tracking to the new instance's
        // fields.
        updateRegistration(0, viewModelGetSelectedItem);
        updateRegistration(1, viewModelStory);


        if (viewModelGetSelectedItem != null) {
          // read viewModel.selectedItem.get()
          viewModelGetSelectedItemGet = viewModelGetSelectedItem.get();
        }
        if (viewModelStory != null) {
          // read viewModel.story.get()
          viewModelStoryGet = viewModelStory.get();
        }


        // 0xd is bits 0, 2 and 3: the selected item changed, the model was set, or everything was
        // invalidated. A story-only change (flags 2) gives 2 & 0xd = 0, so these reads are
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            // Each statistic is a Pair whose first and second strings go to the matching First and
            // Second text views. A null pair leaves both halves null.
            if (viewModelGetSelectedItemGet != null) {
              // read viewModel.selectedItem.get().getThreePoints()
              viewModelGetSelectedItemGetThreePoints = viewModelGetSelectedItemGet.getThreePoints();
              // read viewModel.selectedItem.get().getFieldGoals()
              viewModelGetSelectedItemGetFieldGoals = viewModelGetSelectedItemGet.getFieldGoals();
              // read viewModel.selectedItem.get().getFreeThrows()
              viewModelGetSelectedItemGetFreeThrows = viewModelGetSelectedItemGet.getFreeThrows();
            }


            if (viewModelGetSelectedItemGetThreePoints != null) {
              // read viewModel.selectedItem.get().getThreePoints().getSecond()
              viewModelGetSelectedItemGetThreePointsGetSecond = viewModelGetSelectedItemGetThreePoints.getSecond();
              // read viewModel.selectedItem.get().getThreePoints().getFirst()
              viewModelGetSelectedItemGetThreePointsGetFirst = viewModelGetSelectedItemGetThreePoints.getFirst();
            }
            if (viewModelGetSelectedItemGetFieldGoals != null) {
              // read viewModel.selectedItem.get().getFieldGoals().getFirst()
              viewModelGetSelectedItemGetFieldGoalsGetFirst = viewModelGetSelectedItemGetFieldGoals.getFirst();
              // read viewModel.selectedItem.get().getFieldGoals().getSecond()
              viewModelGetSelectedItemGetFieldGoalsGetSecond = viewModelGetSelectedItemGetFieldGoals.getSecond();
            }
            if (viewModelGetSelectedItemGetFreeThrows != null) {
              // read viewModel.selectedItem.get().getFreeThrows().getFirst()
              viewModelGetSelectedItemGetFreeThrowsGetFirst = viewModelGetSelectedItemGetFreeThrows.getFirst();
              // read viewModel.selectedItem.get().getFreeThrows().getSecond()
              viewModelGetSelectedItemGetFreeThrowsGetSecond = viewModelGetSelectedItemGetFreeThrows.getSecond();
            }
          }
        // The shots are read whenever any bit is set, because the charts use them under mask 0xf.
        if (viewModelGetSelectedItemGet != null) {
          // read viewModel.selectedItem.get().getShots()
          viewModelGetSelectedItemGetShots = viewModelGetSelectedItemGet.getShots();
        }


        // The home and away names are also read under 0xf, since both charts need them along with
        // the shots.
        if (viewModelStoryGet != null) {
          // read viewModel.story.get().getHomeTeam()
          viewModelStoryHomeTeam = viewModelStoryGet.getHomeTeam();
          // read viewModel.story.get().getAwayTeam()
          viewModelStoryAwayTeam = viewModelStoryGet.getAwayTeam();
        }


        // 0xe is bits 1, 2 and 3. The ordered team pair feeds the two team labels and their tints.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModelStoryGet != null) {
              // read viewModel.story.get().getOrderedTeams()
              viewModelStoryGetOrderedTeams = viewModelStoryGet.getOrderedTeams();
            }


            if (viewModelStoryGetOrderedTeams != null) {
              // read viewModel.story.get().getOrderedTeams().getFirst()
              viewModelStoryGetOrderedTeamsGetFirst = viewModelStoryGetOrderedTeams.getFirst();
              // read viewModel.story.get().getOrderedTeams().getSecond()
              viewModelStoryGetOrderedTeamsGetSecond = viewModelStoryGetOrderedTeams.getSecond();
            }
          }
      }

        // 0xc is bits 2 and 3 only. Rotation is read through a plain getter rather than an
        // observable, so it is re-read only when the model is set or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
              // read viewModel.rotation
              ViewModelRotation = viewModel.getRotation();
            }
      }
    if ((dirtyFlags & 0xcL) != 0) {

      // View.setRotation exists from API 11 onward, so older runtimes skip this call.
      if (getBuildSdkInt() >= 11) {

          rotatedLayout.setRotation(ViewModelRotation);
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Both charts get the same shot list and team names. The final flag, false here and true for
      // the second chart, is the only argument that tells them apart.
      app.databinding2.GSWBindingAdapters.setShotChartData(this.firstShotChart, viewModelGetSelectedItemGetShots, viewModelStoryHomeTeam, viewModelStoryAwayTeam, false);
      app.databinding2.GSWBindingAdapters.setShotChartData(this.secondShotChart, viewModelGetSelectedItemGetShots, viewModelStoryHomeTeam, viewModelStoryAwayTeam, true);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTeamText, viewModelStoryGetOrderedTeamsGetFirst);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTeamText, viewModelStoryGetOrderedTeamsGetSecond);
      // The tint comes from the team name string, so when there is no story a null name is what
      // reaches the adapter.
      app.databinding2.GSWBindingAdapters.setTeamTintColor(this.firstTeamView, viewModelStoryGetOrderedTeamsGetFirst, false);
      app.databinding2.GSWBindingAdapters.setTeamTintColor(this.secondTeamView, viewModelStoryGetOrderedTeamsGetSecond, false);
    }
    // These views are written only under 0xd; with null pairs, the text views are set to null.
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldGoalsFirstText, viewModelGetSelectedItemGetFieldGoalsGetFirst);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldGoalsSecondText, viewModelGetSelectedItemGetFieldGoalsGetSecond);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threePointsFirstText, viewModelGetSelectedItemGetThreePointsGetFirst);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threePointsSecondText, viewModelGetSelectedItemGetThreePointsGetSecond);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeThrowsFirstText, viewModelGetSelectedItemGetFreeThrowsGetFirst);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeThrowsSecondText, viewModelGetSelectedItemGetFreeThrowsGetSecond);
    }
  }
}
