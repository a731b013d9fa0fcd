/*
 * Entry points for the nutrition header layout, a CatalogCardItemAttrRowBinding over
 * NomAttributesVm.CalorificHeader. Unlike the text and nutrition value rows, its label is a plain
 * SbisTextView, not a TextViewWithDots. inflate and bind(View) resolve
 * catalog_card_item_attr_calorific_header through the default binding component.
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
 * Binding for catalog_card_item_attr_calorific_header: the nutrition header row and the value beside it.
 */
public abstract class CatalogCardItemAttrCalorificHeaderBinding extends CatalogCardItemAttrRowBinding<NomAttributesVm.CalorificHeader> {
  protected CatalogCardItemAttrCalorificHeaderBinding(Object _bindingComponent, View _root, SbisTextView catalogCardLabel, SbisTextView catalogCardValue) {
    super(_bindingComponent, _root, catalogCardLabel, catalogCardValue);
  }

  @Override
  protected Class<NomAttributesVm.CalorificHeader> viewModelClass() {
    // CatalogCardBinding.setVariable casts the incoming BR.viewModel value with this class, so any
    // other object fails with ClassCastException.
    return NomAttributesVm.CalorificHeader.class;
  }

  @NonNull
  public static CatalogCardItemAttrCalorificHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemAttrCalorificHeaderBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_calorific_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrCalorificHeaderBinding bind(@NonNull View view) {
    // Casting to this abstract type lets callers use the row without knowing which implementation
    // the layout maps to.
    return (CatalogCardItemAttrCalorificHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr_calorific_header);
  }
}
