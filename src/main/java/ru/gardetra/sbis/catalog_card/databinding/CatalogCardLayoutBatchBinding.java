/*
 * Declares the binding type for the batch block of a sale line, holding a best-before text view
 * and a batch label text view and typed to SaleNomenclatureViewState. inflate builds a new view
 * tree from catalog_card_layout_batch together with its binding, and bind attaches a binding to a
 * view already inflated from that layout. Both go through the default binding component.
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
 * Binding for catalog_card_layout_batch: the goods batch of a sale line.
 */
public abstract class CatalogCardLayoutBatchBinding extends CatalogCardBinding<ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState> {
  /**
   * Text view for the batch's best-before value; final, set once in the constructor.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBatchBestBefore;

  /**
   * Label text view of the batch block.
   */
  @NonNull
  public final ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBatchLabel;

  protected CatalogCardLayoutBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBatchBestBefore,
      ru.gardetra.sbis.design.sbis_text_view.SbisTextView catalogCardBatchLabel) {
    // The local field count is passed on unchanged to size the base's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogCardBatchBestBefore = catalogCardBatchBestBefore;
    this.catalogCardBatchLabel = catalogCardBatchLabel;
  }

  @Override
  @Nullable
  protected Class<ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState> viewModelClass() {
    // Tells the base that models of this binding are sale line view states.
    return ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState.class;
  }

  @NonNull
  public static CatalogCardLayoutBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<CatalogCardLayoutBatchBinding>inflateInternal(inflater, R.layout.catalog_card_layout_batch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CatalogCardLayoutBatchBinding bind(@NonNull View view) {
    // The lookup is keyed by catalog_card_layout_batch, so the view must come from that layout.
    return (CatalogCardLayoutBatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.catalog_card_layout_batch);
  }
}
