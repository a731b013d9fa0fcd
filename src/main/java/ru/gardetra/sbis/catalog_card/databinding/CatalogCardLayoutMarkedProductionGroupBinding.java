/*
 * Declares the two text views for the marking group and marking type of the goods, bound to a
 * NomenclatureBodyViewState through the parent CatalogCardBinding. viewModelClass gives the parent
 * the state type at run time. inflate and bind create or attach the views of
 * catalog_card_layout_marked_production_group with the default binding component.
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
 * Binding for catalog_card_layout_marked_production_group: marking group and type of the goods.
 */
public abstract class CatalogCardLayoutMarkedProductionGroupBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> {
  /**
   * Group line; the Impl below sets its text, its visibility and its tap action.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkedProductionGroup;

  /**
   * Type line; the Impl below shows it only once a group is chosen.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkedProductionType;

  protected CatalogCardLayoutMarkedProductionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkedProductionGroup,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardMarkedProductionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardMarkedProductionGroup = catalogCardMarkedProductionGroup;
    this.catalogCardMarkedProductionType = catalogCardMarkedProductionType;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> viewModelClass() {
    // The class object of the type argument, kept available at run time despite generic erasure.
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState.class;
  }

  @NonNull
  public static CatalogCardLayoutMarkedProductionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CatalogCardLayoutMarkedProductionGroupBinding>inflateInternal(inflater, R.layout.catalog_card_layout_marked_production_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardLayoutMarkedProductionGroupBinding bind(@NonNull View view) {
    // The cast only holds for a view inflated from catalog_card_layout_marked_production_group.
    return (CatalogCardLayoutMarkedProductionGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_layout_marked_production_group);
  }
}
