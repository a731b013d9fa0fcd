/*
 * Declares the binding type for a section title row with a single title text view. Its model type
 * is Void and viewModelClass returns null, so no model is bound and the title is reached through
 * the public field. inflate builds a new row from catalog_card_item_title with its binding, and
 * bind wraps a view already inflated from that layout; both use the default binding component.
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
 * Binding for catalog_card_item_title: a section title.
 */
public abstract class CatalogCardItemTitleBinding extends CatalogCardBinding<Void> {
  /**
   * Title text view; final, set once in the constructor.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardTitle;

  protected CatalogCardItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardTitle = catalogCardTitle;
  }

  @Override
  @Nullable
  protected Class<Void> viewModelClass() {
    // Null model class, matching the Void model type.
    return null;
  }

  @NonNull
  public static CatalogCardItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the typed binding of a freshly inflated title row.
    return ViewDataBinding.<CatalogCardItemTitleBinding>inflateInternal(inflater, R.layout.catalog_card_item_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardItemTitleBinding bind(@NonNull View view) {
    // Keyed by catalog_card_item_title, so the view must come from that layout.
    return (CatalogCardItemTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_item_title);
  }
}
