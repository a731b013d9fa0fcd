/*
 * Declares the settings screen binding: the contact list, the top navigation view and the
 * LoginSettingsViewModel they show. inflate builds the auth_settings_fragment layout with the
 * default binding component. The layout mapping then returns the implementation for that layout,
 * which fills the list from the model's items.
 */
package ru.gardetra.sbis.auth_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.gardetra.sbis.auth_settings.R;
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsViewModel;
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView;

/**
 * Binding of the auth_settings_fragment layout: the header and the contact list, whose items come
 * from the view model.
 */
public abstract class AuthSettingsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView authContactList;
  @NonNull
  public final SbisTopNavigationView authSettingsToolbar;

  @Bindable
  protected LoginSettingsViewModel mViewModel;

  protected AuthSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView authContactList, SbisTopNavigationView authSettingsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authContactList = authContactList;
    this.authSettingsToolbar = authSettingsToolbar;
  }

  public abstract void setViewModel(@Nullable LoginSettingsViewModel viewModel);

  /**
   * Returns the model last set, or null before the first set.
   */
  @Nullable
  public LoginSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AuthSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed.
    return inflateInternal(inflater, R.layout.auth_settings_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
