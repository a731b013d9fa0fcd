/*
 * Data binding for a settings row with a title and a switch. The constructor finds both child
 * views by id through mapBindings and the id table below, then schedules a first bind. Setting the
 * toggle view model marks the binding dirty and requests a rebind. executeBindings writes the
 * title and the switch's checked and enabled state. It also installs a click listener that passes
 * the switch's new checked state to the view model's toggle callback.
 */
package ru.gardetra.sbis.notification_settings.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.notification_settings.BR;
import ru.gardetra.sbis.notification_settings.R;
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.NotificationSettingsToggleVM;

/**
 * Binding of notification_settings_item_toggle: a setting's title and its switch, whose taps go to
 * the NotificationSettingsToggleVM. Dirty bit 0x1: a new view model.
 */
public class NotificationSettingsItemToggleBindingImpl extends ViewDataBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
   * asked for three slots.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.settings_title, 1);
    sViewsWithIds.put(R.id.switch_view, 2);
  }

  @NonNull
  private final TextView title;
  @NonNull
  private final CompoundButton switchView;
  @Nullable
  private NotificationSettingsToggleVM mVM;
  private long mDirtyFlags = -1L;

  public NotificationSettingsItemToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private NotificationSettingsItemToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.title = (TextView) bindings[1];
    this.switchView = (CompoundButton) bindings[2];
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
    if (BR.NotificationSettingsToggleVM != variableId) return false;
    this.mVM = (NotificationSettingsToggleVM) variable;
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
    final NotificationSettingsToggleVM vm = mVM;
    // With no view model, nothing is written and any earlier click listener stays.
    if (vm == null) return;
    title.setText(vm.getTitle());
    switchView.setChecked(vm.getChecked());
    switchView.setEnabled(vm.getEnabled());
    // A compound button toggles before its click listener runs, so a tap on an unchecked switch
    // passes true.
    switchView.setOnClickListener(v -> vm.getOnToggle().invoke(switchView.isChecked()));
  }
}
