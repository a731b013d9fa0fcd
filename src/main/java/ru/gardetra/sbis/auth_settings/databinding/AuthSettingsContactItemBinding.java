/*
 * Declares the contact row's binding: the title, value and switch views, and the item they show.
 * Subclasses receive the views already found in the layout and put the item into effect through
 * setViewModel. mViewModel is @Bindable, so its changes are reported under the viewModel id.
 */
package ru.gardetra.sbis.auth_settings.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsContactItem;

/**
 * Binding of the auth_settings_contact_item layout: a contact row with its login switch.
 */
public abstract class AuthSettingsContactItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView authSettingsContactTitle;
  @NonNull
  public final TextView authSettingsContactValue;
  @NonNull
  public final CompoundButton authSettingsContactSwitch;

  @Bindable
  protected LoginSettingsContactItem mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The three views
   * arrive already found.
   */
  protected AuthSettingsContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authSettingsContactTitle, TextView authSettingsContactValue, CompoundButton authSettingsContactSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authSettingsContactTitle = authSettingsContactTitle;
    this.authSettingsContactValue = authSettingsContactValue;
    this.authSettingsContactSwitch = authSettingsContactSwitch;
  }

  public abstract void setViewModel(@Nullable LoginSettingsContactItem viewModel);
}
