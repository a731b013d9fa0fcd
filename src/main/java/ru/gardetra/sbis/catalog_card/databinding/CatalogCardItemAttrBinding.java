/*
 * Entry points for the catalog_card_item_attr layout, a CatalogCardItemAttrRowBinding over
 * NomAttributesVm.Text whose label is a TextViewWithDots and whose value is an SbisTextView.
 * inflate and bind(View) both use the default binding component.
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
 * Binding for catalog_card_item_attr: a text attribute row.
 */
public abstract class CatalogCardItemAttrBinding extends CatalogCardItemAttrRowBinding<NomAttributesVm.Text> {
  protected CatalogCardItemAttrBinding(Object _bindingComponent, View _root, ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots catalogCardLabel, SbisTextView catalogCardValue) {
    super(_bindingComponent, _root, catalogCardLabel, catalogCardValue);
  }

  @Override
  protected Class<NomAttributesVm.Text> viewModelClass() {
    // CatalogCardBinding.setVariable casts the incoming BR.viewModel value with this class, so any
    // object that is not a Text fails there with ClassCastException.
    return NomAttributesVm.Text.class;
  }

  @NonNull
  public static CatalogCardItemAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemAttrBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrBinding bind(@NonNull View view) {
    return (CatalogCardItemAttrBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr);
  }
}
