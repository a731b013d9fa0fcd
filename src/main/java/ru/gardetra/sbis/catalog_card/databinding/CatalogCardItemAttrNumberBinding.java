/*
 * Declares the numeric attribute row's two views and three variables: a padding, an observable
 * width and the Number view model. Unlike the other attribute rows, it extends ViewDataBinding
 * directly, so CatalogCardBinding's dirty flag, setVariable casting and included-binding handling
 * do not apply. Each variable has an abstract setter, and the implementing class decides how a new
 * value is stored and rebound. inflate and bind(View) use catalog_card_item_attr_number with the
 * default binding component.
 */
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
 * Binding for catalog_card_item_attr_number: a numeric attribute row.
 */
public abstract class CatalogCardItemAttrNumberBinding extends ViewDataBinding {
  @NonNull
  public final ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots catalogCardLabel;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardValue;

  @Bindable
  protected java.lang.Float mPadding;

  /**
   * mWidth is an ObservableInt, so its value can change without a new setWidth call; getWidth
   * returns whatever object the field holds.
   */
  @Bindable
  protected androidx.databinding.ObservableInt mWidth;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected CatalogCardItemAttrNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.catalog_card.nom.view.TextViewWithDots catalogCardLabel,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardLabel = catalogCardLabel;
    this.catalogCardValue = catalogCardValue;
  }

  public abstract void setPadding(@Nullable java.lang.Float padding);

  @Nullable
  public java.lang.Float getPadding() {
    // Each getter returns the raw field, which stays null until an implementing setter writes it.
    return mPadding;
  }

  public abstract void setWidth(@Nullable androidx.databinding.ObservableInt width);

  @Nullable
  public androidx.databinding.ObservableInt getWidth() {
    return mWidth;
  }

  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Number getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardItemAttrNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemAttrNumberBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrNumberBinding bind(@NonNull View view) {
    return (CatalogCardItemAttrNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr_number);
  }
}
