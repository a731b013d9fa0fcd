/*
 * Picks the binding class for the two auth_settings layouts. A view gets a binding only when both
 * the layout id and the root view's tag match, so a view with any other tag yields null.
 * getLayoutId maps the same tags back to layout ids and returns 0 for an unknown tag. Multi-root
 * layouts are not mapped and give null.
 */
package ru.gardetra.sbis.auth_settings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.auth_settings.databinding.AuthSettingsContactItemBindingImpl;
import ru.gardetra.sbis.auth_settings.databinding.AuthSettingsFragmentBindingImpl;

/**
 * Maps the auth_settings layouts to their binding classes by the tag of the layout's root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String FRAGMENT_TAG = "layout/auth_settings_fragment_0";
  private static final String CONTACT_ITEM_TAG = "layout/auth_settings_contact_item_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check comes after the id check, so a known layout with an unexpected root tag still
    // gives null.
    if (layoutId == R.layout.auth_settings_fragment && FRAGMENT_TAG.equals(view.getTag())) {
      return new AuthSettingsFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.auth_settings_contact_item && CONTACT_ITEM_TAG.equals(view.getTag())) {
      return new AuthSettingsContactItemBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (FRAGMENT_TAG.equals(tag)) return R.layout.auth_settings_fragment;
    if (CONTACT_ITEM_TAG.equals(tag)) return R.layout.auth_settings_contact_item;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the viewModel variable id has a name here; any other id gives null.
    return localId == ru.gardetra.sbis.base_components.BR.viewModel ? "viewModel" : null;
  }
}
