/*
 * Picks the binding class for a view inflated from one of three layouts, and requires both the
 * layout id and the root view's tag to match. It also maps tags back to layout ids and binding
 * variable ids to names. A known layout id with a mismatched tag, or any other layout, gives null.
 * The multi-root overload and unknown variable ids also give null, and getLayoutId returns 0 for
 * an unknown tag.
 */
package ru.gardetra.sbis.notification_settings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.notification_settings.databinding.NotificationSettingsFragmentBindingImpl;
import ru.gardetra.sbis.notification_settings.databinding.NotificationSettingsItemHeaderBindingImpl;
import ru.gardetra.sbis.notification_settings.databinding.NotificationSettingsItemToggleBindingImpl;

/**
 * Maps the notification_settings layouts that bind data to their binding classes by the tag of the
 * layout's root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String FRAGMENT_TAG = "layout/notification_settings_fragment_0";
  private static final String TOGGLE_TAG = "layout/notification_settings_item_toggle_0";
  private static final String HEADER_TAG = "layout/notification_settings_item_header_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each check calls equals on the constant tag string, so a null or non-string tag simply fails
    // to match.
    Object tag = view.getTag();
    if (layoutId == R.layout.notification_settings_fragment && FRAGMENT_TAG.equals(tag)) {
      return new NotificationSettingsFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.notification_settings_item_toggle && TOGGLE_TAG.equals(tag)) {
      return new NotificationSettingsItemToggleBindingImpl(component, view);
    }
    if (layoutId == R.layout.notification_settings_item_header && HEADER_TAG.equals(tag)) {
      return new NotificationSettingsItemHeaderBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload returns null for every layout id, so no binding is ever built from several
    // root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (FRAGMENT_TAG.equals(tag)) return R.layout.notification_settings_fragment;
    if (TOGGLE_TAG.equals(tag)) return R.layout.notification_settings_item_toggle;
    if (HEADER_TAG.equals(tag)) return R.layout.notification_settings_item_header;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    if (localId == BR.NotificationSettingsToggleVM) return "NotificationSettingsToggleVM";
    if (localId == BR.NotificationSettingsHeaderVM) return "NotificationSettingsHeaderVM";
    return null;
  }
}
