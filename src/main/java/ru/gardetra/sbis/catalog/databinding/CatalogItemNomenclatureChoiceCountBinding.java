package ru.gardetra.sbis.catalog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.catalog.R;
import ru.gardetra.sbis.catalog.presentation.module.base.list.viewmodel.CatalogViewState;
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleNomenclatureVm;

/**
 * View binding for catalog_item_nomenclature_choice_count: a nomenclature row where the amount is
 * chosen with the plus and minus buttons. Setting the row model shows the name and the amount.
 */
public final class CatalogItemNomenclatureChoiceCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The whole row; the same view as the root.
   */
  @NonNull
  public final LinearLayout catalogLayout;

  @NonNull
  public final TextView catalogChoiceName;

  @NonNull
  public final TextView catalogChoiceCount;

  @NonNull
  public final Button catalogBtnPlus;

  @NonNull
  public final Button catalogBtnMinus;

  @Nullable
  private CatalogSaleNomenclatureVm viewModel;

  /**
   * Kept for the row's callers; the row looks the same in every state.
   */
  @Nullable
  private CatalogViewState viewState;

  private CatalogItemNomenclatureChoiceCountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.catalogLayout = rootView;
    this.catalogChoiceName = ViewCompat.requireViewById(rootView, R.id.catalog_choice_name);
    this.catalogChoiceCount = ViewCompat.requireViewById(rootView, R.id.catalog_choice_count);
    this.catalogBtnPlus = ViewCompat.requireViewById(rootView, R.id.catalog_btn_plus);
    this.catalogBtnMinus = ViewCompat.requireViewById(rootView, R.id.catalog_btn_minus);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public CatalogViewState getViewState() {
    return viewState;
  }

  public void setViewState(@Nullable CatalogViewState viewState) {
    this.viewState = viewState;
  }

  @Nullable
  public CatalogSaleNomenclatureVm getViewModel() {
    return viewModel;
  }

  /**
   * Shows the name and the amount, zero included; the minus button is disabled at zero.
   */
  public void setViewModel(@Nullable CatalogSaleNomenclatureVm viewModel) {
    this.viewModel = viewModel;
    if (viewModel == null) {
      catalogChoiceName.setText("");
      catalogChoiceCount.setText("0");
      catalogBtnMinus.setEnabled(false);
      return;
    }
    catalogChoiceName.setText(viewModel.getName());
    catalogChoiceCount.setText(String.valueOf(viewModel.getAmount()));
    catalogBtnMinus.setEnabled(viewModel.getAmount() > 0);
  }

  /**
   * The view must be the root of catalog_item_nomenclature_choice_count.
   */
  @NonNull
  public static CatalogItemNomenclatureChoiceCountBinding bind(@NonNull View rootView) {
    return new CatalogItemNomenclatureChoiceCountBinding((LinearLayout) rootView);
  }
}
