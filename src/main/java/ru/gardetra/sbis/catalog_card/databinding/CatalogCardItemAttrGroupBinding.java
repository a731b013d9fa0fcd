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
 * Binding for catalog_card_item_attr_group: the title of an attribute group.
 */
public abstract class CatalogCardItemAttrGroupBinding extends ViewDataBinding {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabel;

  @Bindable
  protected java.lang.Float mPadding;

  @Bindable
  protected androidx.databinding.ObservableInt mWidth;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Group mViewModel;

  protected CatalogCardItemAttrGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardLabel = catalogCardLabel;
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

  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Group viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm.Group getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogCardItemAttrGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardItemAttrGroupBinding>inflateInternal(inflater, R.layout.catalog_card_item_attr_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemAttrGroupBinding bind(@NonNull View view) {
    return (CatalogCardItemAttrGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_attr_group);
  }
}
