/*
 * Keeps the contact list in step with LoginSettingsViewModel. The model's items field is
 * registered as local field 0, so its changes arrive through onFieldChange and set a dirty bit, as
 * a new model or a full invalidate does. executeBindings takes and clears the bits under the lock
 * and rereads items from the current model. It then re-registers the observed field and hands the
 * list to ViewModelAdapter.setItems. A null model or field passes null to the adapter.
 */
package ru.gardetra.sbis.auth_settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.auth_settings.R;
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsViewModel;
import ru.gardetra.sbis.base_components.BR;
import ru.gardetra.sbis.base_components.adapter.vmadapter.ViewModelAdapter;

/**
 * Dirty bits: 0x1 the items field changed, 0x2 a new viewModel, 0x4 full invalidate.
 */
public class AuthSettingsFragmentBindingImpl extends AuthSettingsFragmentBinding {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The toolbar is found by id and stored at binding index 2; the list is found by its tag at
    // index 1.
    sViewsWithIds.put(R.id.auth_settings_toolbar, 2);
  }

  private long mDirtyFlags = -1L;

  public AuthSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of mapped views: root, list and toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AuthSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field: the model's items.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Only the list's tag is cleared because the toolbar was found by id.
    this.authContactList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((LoginSettingsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-field changes (_all) of the items field count; other field ids are ignored.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginSettingsViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.util.List<ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsContactItem>> viewModelItems = null;
    java.util.List<ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsContactItem> viewModelItemsGet = null;
    // 0x7 covers all three bits, so any pending change rereads the items.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Re-registering moves the listener to the current model's field, or drops it when there is
      // none, so a replaced model's list no longer updates the view.
      updateRegistration(0, viewModelItems);
      if (viewModelItems != null) {
        viewModelItemsGet = viewModelItems.get();
      }
      // The raw List cast passes the items to the adapter without their element type.
      ViewModelAdapter.setItems(this.authContactList, (java.util.List) viewModelItemsGet);
    }
  }
}
