/*
 * Puts a LoginSettingsContactItem on its row. setViewModel and invalidateAll set dirty bits and
 * ask for a rebind. executeBindings takes and clears the bits under the lock. When either bit is
 * set and an item is present, it copies the title, value and login flag into the views and
 * installs the row and switch click handlers. The item has no observed fields, so the row changes
 * only when a new item is set or the binding is invalidated.
 */
package ru.gardetra.sbis.auth_settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsContactItem;
import ru.gardetra.sbis.base_components.BR;

/**
 * Dirty bits: 0x1 a new viewModel, 0x2 full invalidate.
 */
public class AuthSettingsContactItemBindingImpl extends AuthSettingsContactItemBinding {

  /**
   * Starts with every bit set so the first bind runs; invalidateAll in the constructor then
   * narrows it to the invalidate bit.
   */
  private long mDirtyFlags = -1L;

  public AuthSettingsContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings looks for 4 views by tag: the root at index 0 and the three children at 1 to 3.
    // No views are found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private AuthSettingsContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CompoundButton) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // The tags used to find the views are cleared once the views are mapped.
    this.authSettingsContactTitle.setTag(null);
    this.authSettingsContactValue.setTag(null);
    this.authSettingsContactSwitch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Pending bits are replaced, not merged, because the invalidate bit alone already triggers a
      // full bind.
      mDirtyFlags = 0x2L;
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
    // An unknown variable id returns false, so the caller can tell it was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((LoginSettingsContactItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginSettingsContactItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final LoginSettingsContactItem viewModel = mViewModel;
    // With a null item, nothing is cleared: the views keep the previous item's text, state and
    // listeners.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      this.authSettingsContactTitle.setText(viewModel.getTitle());
      this.authSettingsContactValue.setText(viewModel.getValue());
      this.authSettingsContactSwitch.setChecked(viewModel.getUsedForLogin());
      // The switch shows the saved state: a tap asks the view model, which changes it through a reload.
      this.authSettingsContactSwitch.setOnClickListener(v -> {
        // CompoundButton toggles itself before click listeners run, so this resets the switch to
        // the item's current flag.
        authSettingsContactSwitch.setChecked(viewModel.getUsedForLogin());
        viewModel.getSwitchAction().run();
      });
      // Row taps and switch taps go to different actions of the same item.
      getRoot().setOnClickListener(v -> viewModel.getClickAction().run());
    }
  }
}
