/*
 * Binds a password screen layout to several view models. A CreateAccountViewModel enables the
 * continue button through its isLastNameValid flag. A ChangePasswordViewModel shows the right
 * panel while its password is visible and puts an included loader into the loading state while its
 * result LiveData is LOADING, and a LoginActions receives four click actions. Setters and change
 * callbacks OR bits into dirtyFlags and request a rebind; executeBindings snapshots the bits,
 * reads only the sources whose masks are dirty and applies the results. Clicks arrive through
 * ClickHandler objects built with this binding as listener, and onClick switches on their ids.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.SplashScreenViewModel;
import com.belravel.nba.warriors.R;

import app.data2.Resource;
import app.ui.inject.LoginActions;
import app.viewmodel.ChangePasswordViewModel;
import app.viewmodel.CreateAccountViewModel;

public class LoginScreenBinding
  extends LoginScreenBindingBase
  implements ClickHandler.Listener
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdsToIndex;
  /**
   * Bit legend: 1 is the last-name-valid field, 2 password visible, 4 the result LiveData, 8 a new
   * appConfig, 32 a new profileViewModel, 64 a new homeViewModel and 128 a full refresh. Bits 256
   * and 512 are set only inside executeBindings, and -1 keeps bindings pending until the
   * constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;
  @Nullable
  private final LoadingBinding loaderBinding;
  /**
   * These four listeners are created once in the constructor and attached on a full refresh.
   */
  @Nullable
  private final View.OnClickListener mCallback27;
  @Nullable
  private final View.OnClickListener mCallback28;
  @Nullable
  private final View.OnClickListener mCallback29;
  @Nullable
  private final View.OnClickListener mCallback30;
  @NonNull
  private final ConstraintLayout rootLayout;
  
  /**
   * Slot 6 is the loader_screen layout included in the root at slot 0. The listed ids give slots 7
   * to 20 to views without expressions so the superclass constructor receives them.
   */
  static
  {
    ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(21);
    includedLayouts = layouts;
    layouts.setIncludes(0, new String[] { "loader_screen" }, new int[] { 6 }, new int[] { R.layout.loader_screen });
    viewIdsToIndex = new SparseIntArray();
    viewIdsToIndex.put(R.id.tv_title, 7);
    viewIdsToIndex.put(R.id.textViewSubtitle, 8);
    viewIdsToIndex.put(R.id.textViewPwd, 9);
    viewIdsToIndex.put(R.id.errorMessage, 10);
    viewIdsToIndex.put(R.id.linearLayout6, 11);
    viewIdsToIndex.put(R.id.pwd_8chr_icn, 12);
    viewIdsToIndex.put(R.id.pwd_8chr_txt, 13);
    viewIdsToIndex.put(R.id.pwd_lowr_icn, 14);
    viewIdsToIndex.put(R.id.pwd_lowr_txt, 15);
    viewIdsToIndex.put(R.id.pwd_symb_icn, 18);
    viewIdsToIndex.put(R.id.pwd_symb_txt, 19);
    viewIdsToIndex.put(R.id.pwd_uppr_icn, 16);
    viewIdsToIndex.put(R.id.pwd_uppr_txt, 17);
    viewIdsToIndex.put(R.id.secureLink, 20);
  }
  
  public LoginScreenBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 21, includedLayouts, viewIdsToIndex));
  }
  
  private LoginScreenBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Argument order must match LoginScreenBindingBase's constructor, so slots are passed out of
    // numeric order. The 3 is the count of observable slots, field ids 0 to 2.
    super(paramDataBindingComponent, paramView, 3, (ImageView)paramArrayOfObject[1], (AppCompatButton)paramArrayOfObject[3], (TextView)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[11], (LinearLayout)paramArrayOfObject[4], (ImageView)paramArrayOfObject[12], (TextView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[14], (TextView)paramArrayOfObject[15], (ImageView)paramArrayOfObject[18], (TextView)paramArrayOfObject[19], (ImageView)paramArrayOfObject[16], (TextView)paramArrayOfObject[17], (LinearLayout)paramArrayOfObject[20], (EditText)paramArrayOfObject[9], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[8], (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[7]);
    this.mediaImage.setTag(null);
    this.continueButton.setTag(null);
    this.rightPanel.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.loaderBinding = ((LoadingBinding)paramArrayOfObject[6]);
    setContainedBinding(this.loaderBinding);
    this.image.setTag(null);
    this.textOne.setTag(null);
    setRootTag(paramView);
    // Each id is what onClick later receives: 1 mediaImage, 2 textOne, 3 continueButton and 4
    // image, following the listener assignments in executeBindings.
    this.mCallback29 = new ClickHandler(this, 3);
    this.mCallback27 = new ClickHandler(this, 1);
    this.mCallback30 = new ClickHandler(this, 4);
    this.mCallback28 = new ClickHandler(this, 2);
    // Sets bit 128, so the first pass attaches the listeners and computes every value.
    invalidateAll();
  }
  
  /**
   * Field id 0, the last-name-valid boolean from appConfig. Bit 1 reaches only mask 0x89, so only
   * the continue button's enabled state is recomputed.
   */
  private boolean onEnabledChanged(ObservableBoolean paramObservableBoolean, int paramInt)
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
  
  /**
   * Field id 1, the password-visible boolean. Bit 2 triggers mask 0xC2 and the right panel's
   * visibility.
   */
  private boolean onRememberChanged(ObservableBoolean paramObservableBoolean, int paramInt)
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
   * Field id 2, the result LiveData. Bit 4 triggers mask 0xC4 and the loader state.
   */
  private boolean onResultChanged(MutableLiveData<Resource<Object>> paramMutableLiveData, int paramInt)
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
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    if (paramInt != 1)
    {
      if (paramInt != 2)
      {
        if (paramInt != 3)
        {
          if (paramInt == 4)
          {
            LoginActions actions = this.profileViewModel;
            if (actions != null) {
              actions.togglePasswordVisibility();
            }
          }
        }
        else
        {
          LoginActions actions = this.profileViewModel;
          if (actions != null)
          {
            // Id 3 submits the edit text's current contents as a string. If the field or its text
            // is null, nothing is submitted.
            EditText editText = this.editText;
            if (editText != null)
            {
              editText.getText();
              if (this.editText.getText() != null)
              {
                this.editText.getText().toString();
                actions.submitPassword(this.editText.getText().toString());
              }
            }
          }
        }
      }
      else
      {
        LoginActions actions = this.profileViewModel;
        if (actions != null) {
          actions.openSeamlessLogin();
        }
      }
    }
    else
    {
      LoginActions actions = this.profileViewModel;
      if (actions != null) {
        actions.onBack();
      }
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The binding is also pending while the loader binding has unapplied changes.
    if (this.loaderBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns 128, which every mask in executeBindings contains, and replaces any partial bits.
      this.dirtyFlags = 128L;
    }
    this.loaderBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Local field ids match those passed to updateRegistration and updateLiveDataRegistration: 0
    // and 1 are ObservableBooleans, 2 is the MutableLiveData. Other ids report no change.
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        return onResultChanged((MutableLiveData)paramObject, paramInt2);
      }
      return onRememberChanged((ObservableBoolean)paramObject, paramInt2);
    }
    return onEnabledChanged((ObservableBoolean)paramObject, paramInt2);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // The loader binding receives the same owner.
    this.loaderBinding.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Accepts variable ids 57, 41, 21 and 14, each cast to its setter's type. Any other id returns
    // false.
    if (57 == paramInt)
    {
      setAppConfig((CreateAccountViewModel)paramObject);
    }
    else if (41 == paramInt)
    {
      setSplashViewModel((SplashScreenViewModel)paramObject);
    }
    else if (21 == paramInt)
    {
      setProfileViewModel((LoginActions)paramObject);
    }
    else
    {
      if (14 != paramInt) {
        return false;
      }
      setHomeViewModel((ChangePasswordViewModel)paramObject);
    }
    return true;
  }
  
  @Override
  public void setAppConfig(@Nullable CreateAccountViewModel paramCreateAccountViewModel)
  {
    // Bit 8 belongs only to mask 0x89, so a new appConfig rereads its last-name-valid flag and
    // re-registers field id 0.
    this.appConfig = paramCreateAccountViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  
  @Override
  public void setHomeViewModel(@Nullable ChangePasswordViewModel paramChangePasswordViewModel)
  {
    // Bit 64 lies in 0xC6, 0xC2 and 0xC4, so a new homeViewModel rereads both its password-visible
    // field and its result LiveData.
    this.homeViewModel = paramChangePasswordViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 64L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public void setProfileViewModel(@Nullable LoginActions paramLoginActions)
  {
    // Bit 32 is in no mask read by executeBindings. The click branches pick up the new value when
    // a click happens.
    this.profileViewModel = paramLoginActions;
    synchronized (this)
    {
      this.dirtyFlags |= 32L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // Snapshot and clear under the lock, so changes made during the pass set fresh bits for the
      // next one.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CreateAccountViewModel appConfig = this.appConfig;
    ChangePasswordViewModel homeViewModel = this.homeViewModel;
    boolean lastNameValid;
    // Runs on bit 1, 8 or 128. A null appConfig or field leaves the flag false, which disables the
    // continue button.
    if ((flags & 0x89L) != 0L)
    {
      ObservableBoolean lastNameValidField;
      if (appConfig != null) {
        lastNameValidField = appConfig.isLastNameValid();
      } else {
        lastNameValidField = null;
      }
      updateRegistration(0, lastNameValidField);
      if (lastNameValidField != null) {
        lastNameValid = lastNameValidField.get();
      } else {
        lastNameValid = false;
      }
    }
    else
    {
      lastNameValid = false;
    }
    boolean loading;
    int panelVisibility;
    // 0xC6 gathers bits 2, 4, 64 and 128. The inner masks split it into the password part (0xC2)
    // and the result part (0xC4).
    if ((flags & 0xC6L) != 0L)
    {
      long passwordFlags = flags & 0xC2L;
      if (passwordFlags != 0L)
      {
        ObservableBoolean passwordVisibleField;
        if (homeViewModel != null) {
          passwordVisibleField = homeViewModel.getPasswordVisible();
        } else {
          passwordVisibleField = null;
        }
        updateRegistration(1, passwordVisibleField);
        boolean passwordVisible;
        if (passwordVisibleField != null) {
          passwordVisible = passwordVisibleField.get();
        } else {
          passwordVisible = false;
        }
        if (passwordFlags != 0L)
        {
          if (passwordVisible) {
            flags |= 512L;
          } else {
            flags |= 256L;
          }
        }
        // A visible password shows the right panel (View.VISIBLE, 0). A hidden password or missing
        // field removes the panel from layout (View.GONE, 8).
        if (!passwordVisible) {
          panelVisibility = 8;
        } else {
          panelVisibility = 0;
        }
      }
      else
      {
        panelVisibility = 0;
      }
      if ((flags & 0xC4L) != 0L)
      {
        LiveData resultState;
        if (homeViewModel != null) {
          resultState = homeViewModel.getResultState();
        } else {
          resultState = null;
        }
        // Id 2 routes value changes to onResultChanged. LiveData is observed only once a lifecycle
        // owner has been set on this binding.
        updateLiveDataRegistration(2, resultState);
        Resource result;
        if (resultState != null) {
          result = (Resource)resultState.getValue();
        } else {
          result = null;
        }
        // Example: a Resource with status LOADING gives true. A null LiveData, a null value or any
        // other status gives false.
        loading = (result != null ? result.getStatus() : null) == ResourceState.LOADING;
      }
      else
      {
        loading = false;
      }
    }
    else
    {
      panelVisibility = 0;
      loading = false;
    }
    // Listeners are attached only on a full refresh, normally the first pass.
    if ((flags & 0x80L) != 0L)
    {
      this.mediaImage.setOnClickListener(this.mCallback27);
      this.continueButton.setOnClickListener(this.mCallback29);
      this.image.setOnClickListener(this.mCallback30);
      this.textOne.setOnClickListener(this.mCallback28);
    }
    if ((flags & 0x89L) != 0L) {
      this.continueButton.setEnabled(lastNameValid);
    }
    if ((flags & 0xC2L) != 0L) {
      this.rightPanel.setVisibility(panelVisibility);
    }
    if ((flags & 0xC4L) != 0L) {
      this.loaderBinding.setLoading(loading);
    }
    // Applies the loader's own pending bindings after setLoading has updated it.
    executeBindingsOn(this.loaderBinding);
  }
  
  @Override
  public void setSplashViewModel(@Nullable SplashScreenViewModel paramSplashScreenViewModel)
  {
    // Only stores the reference; no dirty bit, notification or rebind follows.
    this.splashViewModel = paramSplashScreenViewModel;
  }
}
