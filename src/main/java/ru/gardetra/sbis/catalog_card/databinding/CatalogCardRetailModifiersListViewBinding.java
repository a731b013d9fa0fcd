/*
 * Abstract data binding for the catalog_card_retail_modifiers_list_view layout: a title, a
 * LinearLayout container and an edit button, bound to NomenclatureBodyViewState. inflate creates
 * the view tree from the layout, and bind wraps an existing view of that layout. Both use the
 * default binding component, and the concrete subclass wires the view model.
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
 * Binding for catalog_card_retail_modifiers_list_view: applied compositions and their edit button.
 */
public abstract class CatalogCardRetailModifiersListViewBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> {
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnEditModifiers;

  /**
   * Neither this class nor its implementation adds views to this container.
   */
  @NonNull
  public final android.widget.LinearLayout catalogCardContainer;

  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardTitle;

  /**
   * The subclass passes 0 as _localFieldCount because it registers no observable fields; the three
   * views arrive already cast from the mapped bindings array.
   */
  protected CatalogCardRetailModifiersListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBtnEditModifiers,
      android.widget.LinearLayout catalogCardContainer,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardBtnEditModifiers = catalogCardBtnEditModifiers;
    this.catalogCardContainer = catalogCardContainer;
    this.catalogCardTitle = catalogCardTitle;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState> viewModelClass() {
    return ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState.class;
  }

  @NonNull
  public static CatalogCardRetailModifiersListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater contract: when false, root only supplies layout
    // parameters and the new view is not added to it.
    return ViewDataBinding.<CatalogCardRetailModifiersListViewBinding>inflateInternal(inflater, R.layout.catalog_card_retail_modifiers_list_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardRetailModifiersListViewBinding bind(@NonNull View view) {
    return (CatalogCardRetailModifiersListViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_retail_modifiers_list_view);
  }
}
