/*
 * Entry points for the nutrition value layout, a CatalogCardItemAttrRowBinding over
 * NomAttributesVm.CalorificItem with a TextViewWithDots label and an SbisTextView value. inflate
 * and bind(View) both use catalog_card_item_attr_calorific_item with the default binding
 * component.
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
 * Binding for catalog_card_item_attr_calorific_item: a nutrition value row.
 */
public abstract class CatalogCardItemAttrCalorificItemBinding extends CatalogCardItemAttrRowBinding<NomAttributesVm.CalorificItem> {
  protected CatalogCardItemAttrCalorificItemBinding(Object _bindingComponent, View _root, ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots catalogCardLabel, SbisTextView catalogCardValue) {
    super(_bindingComponent, _root, catalogCardLabel, catalogCardValue);
  }

  @Override
  protected Class<NomAttributesVm.CalorificItem> viewModelClass() {
    // CatalogCardBinding.setVariable casts the incoming BR.viewModel value with this class, so
    // only a CalorificItem can be set through it without a ClassCastException.
    return NomAttributesVm.CalorificItem.class;
  }

  @NonNull
  public static CatalogCardItemAttrCalorificItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated root is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<CatalogCardItemAttrCalorificItemBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_calorific_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrCalorificItemBinding bind(@NonNull View view) {
    return (CatalogCardItemAttrCalorificItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr_calorific_item);
  }
}
