/*
 * Data binding for a header row whose root is a TextView. Setting the header view model marks the
 * binding dirty and requests a rebind. executeBindings clears the dirty flag and writes the title;
 * with no view model, the text is left as it was.
 */
package ru.gardetra.sbis.notification_settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.notification_settings.BR;
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.NotificationSettingsHeaderVM;

/**
 * Binding of notification_settings_item_header: the title of a group of settings (the root view).
 */
public class NotificationSettingsItemHeaderBindingImpl extends ViewDataBinding {

  @Nullable
  private NotificationSettingsHeaderVM mVM;
  /**
   * Any non-zero value means a rebind is pending; the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public NotificationSettingsItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Other variable ids return false and leave the view model unchanged.
    if (BR.NotificationSettingsHeaderVM != variableId) return false;
    this.mVM = (NotificationSettingsHeaderVM) variable;
    invalidateAll();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    if (mVM != null) ((TextView) getRoot()).setText(mVM.getTitle());
  }
}
