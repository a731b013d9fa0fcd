/*
 * Entry points for the attribute group title layout, a CatalogCardItemAttrRowBinding over
 * NomAttributesVm.Group with a label and no value view. inflate and bind(View) use
 * catalog_card_item_attr_group and the default binding component.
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
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

/**
 * Binding for catalog_card_item_attr_group: the title row of an attribute group.
 */
public abstract class CatalogCardItemAttrGroupBinding extends CatalogCardItemAttrRowBinding<NomAttributesVm.Group> {
  protected CatalogCardItemAttrGroupBinding(Object _bindingComponent, View _root, SbisTextView catalogCardLabel) {
    // Null goes up as the value view because this layout has only its title, so catalogCardValue
    // is null for this row.
    super(_bindingComponent, _root, catalogCardLabel, null);
  }

  @Override
  protected Class<NomAttributesVm.Group> viewModelClass() {
    // CatalogCardBinding.setVariable casts the view model with this class.
    return NomAttributesVm.Group.class;
  }

  @NonNull
  public static CatalogCardItemAttrGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemAttrGroupBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrGroupBinding bind(@NonNull View view) {
    return (CatalogCardItemAttrGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr_group);
  }
}
