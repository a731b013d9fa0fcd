package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;

/**
 * Binding for catalog_card_item_attr_calorific_header: an attribute row of kind CalorificHeader.
 */
public abstract class CatalogCardItemAttrCalorificHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabel;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardValue;

  @Bindable
  protected java.lang.Float mPadding;

  @Bindable
  protected androidx.databinding.ObservableInt mWidth;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.CalorificHeader mViewModel;

  protected CatalogCardItemAttrCalorificHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabel,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardLabel = catalogCardLabel;
    this.catalogCardValue = catalogCardValue;
  }

  public abstract void setPadding(@Nullable java.lang.Float padding);

  @Nullable
  public java.lang.Float getPadding() {
    return mPadding;
  }

  public abstract void setWidth(@Nullable androidx.databinding.ObservableInt width);

  @Nullable
  public androidx.databinding.ObservableInt getWidth() {
    return mWidth;
  }

  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.CalorificHeader viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.CalorificHeader getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardItemAttrCalorificHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemAttrCalorificHeaderBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_calorific_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrCalorificHeaderBinding bind(@NonNull View view) {
    return (CatalogCardItemAttrCalorificHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr_calorific_header);
  }
}
