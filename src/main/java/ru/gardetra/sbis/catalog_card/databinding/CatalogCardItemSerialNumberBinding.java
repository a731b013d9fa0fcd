/*
 * Declares the binding type for a serial number row, holding a serial number text view and a
 * remove icon text view. Its model type is Void and viewModelClass returns null, so this binding
 * carries no model; its views are reached through the public fields. inflate and bind build or
 * wrap views of catalog_card_item_serial_number with the default binding component.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Binding for catalog_card_item_serial_number: a serial number with its remove button.
 */
public abstract class CatalogCardItemSerialNumberBinding extends CatalogCardBinding<Void> {
  /**
   * Remove icon view; final, assigned in the constructor.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconRemove;

  /**
   * Text view for the serial number itself.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardSerialNumber;

  /**
   * The parameter order here, icon first, is not the slot order the implementation reads from.
   */
  protected CatalogCardItemSerialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardIconRemove,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardSerialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardIconRemove = catalogCardIconRemove;
    this.catalogCardSerialNumber = catalogCardSerialNumber;
  }

  @Override
  @Nullable
  protected Class<Void> viewModelClass() {
    // Null model class: there is no model type to check against.
    return null;
  }

  @NonNull
  public static CatalogCardItemSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a serial number row and returns its typed binding.
    return ViewDataBinding.<CatalogCardItemSerialNumberBinding>inflateInternal(inflater, R.layout.catalog_card_item_serial_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemSerialNumberBinding bind(@NonNull View view) {
    // The view must come from catalog_card_item_serial_number, as the lookup is keyed by that id.
    return (CatalogCardItemSerialNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_serial_number);
  }
}
