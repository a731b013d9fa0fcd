/*
 * Holds the views of the item card layout and the NomenclatureViewState they display. That layout
 * is a merge layout with two roots, so inflate attaches it to a caller's parent and passes the
 * children it added to the implementation class. The caller then sets the state through
 * setViewModel, and getViewModel reads it back.
 */
package ru.gardetra.sbis.catalog_item_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_item_details.R;

/**
 * Binding for catalog_item_details_common_layout, a merge layout of two roots: the scrolling card
 * (images, header, price, info, body, modifier and related containers) and the toolbar over it.
 */
public abstract class CatalogItemDetailsCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView catalogCardDataList;

  @NonNull
  public final android.widget.TextView catalogItemDetailsInfo;

  @NonNull
  public final android.widget.TextView catalogItemDetailsInfoIcon;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView catalogItemDetailsModifierListContainer;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView catalogItemDetailsRelatedProductsContainer;

  @NonNull
  public final android.widget.TextView catalogItemDetailsSubtitlePrice;

  @NonNull
  public final android.widget.TextView catalogItemDetailsSubtitlePriceFraction;

  @Bindable
  protected ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState mViewModel;

  protected CatalogItemDetailsCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView catalogCardDataList,
      android.widget.TextView catalogItemDetailsInfo,
      android.widget.TextView catalogItemDetailsInfoIcon,
      androidx.fragment.app.FragmentContainerView catalogItemDetailsModifierListContainer,
      androidx.fragment.app.FragmentContainerView catalogItemDetailsRelatedProductsContainer,
      android.widget.TextView catalogItemDetailsSubtitlePrice,
      android.widget.TextView catalogItemDetailsSubtitlePriceFraction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardDataList = catalogCardDataList;
    this.catalogItemDetailsInfo = catalogItemDetailsInfo;
    this.catalogItemDetailsInfoIcon = catalogItemDetailsInfoIcon;
    this.catalogItemDetailsModifierListContainer = catalogItemDetailsModifierListContainer;
    this.catalogItemDetailsRelatedProductsContainer = catalogItemDetailsRelatedProductsContainer;
    this.catalogItemDetailsSubtitlePrice = catalogItemDetailsSubtitlePrice;
    this.catalogItemDetailsSubtitlePriceFraction = catalogItemDetailsSubtitlePriceFraction;
  }

  public abstract void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel);

  @Nullable
  public ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState getViewModel() {
    return mViewModel;
  }

  /** Inflates the merge layout into [parent] and binds the views it adds there. */
  @NonNull
  public static CatalogItemDetailsCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The child count before inflating marks where the layout's roots start. A merge layout has no
    // single root and must be inflated with attach set to true, so the new views are the children
    // past this index. For example, a parent with 1 child that has 3 afterwards yields roots at
    // indexes 1 and 2.
    int before = parent.getChildCount();
    inflater.inflate(R.layout.catalog_item_details_common_layout, parent, true);
    View[] roots = new View[parent.getChildCount() - before];
    for (int i = 0; i < roots.length; i++) {
      roots[i] = parent.getChildAt(before + i);
    }
    return new CatalogItemDetailsCommonLayoutBindingImpl(DataBindingUtil.getDefaultComponent(), roots);
  }
}
