/*
 * Binds a nomenclature row in the sale list. The constructor looks up the image, the name, the
 * amount and both buttons once, and two setters push the row model and the shared list state into
 * them. setViewModel drives the name, the amount text and the minus button's visibility, and
 * setViewState drives only the image's visibility. Each setter touches only its own views, so they
 * may be called in either order. The binding sets no click listeners, so the buttons are wired by
 * whoever holds it.
 */
package ru.gardetra.sbis.catalog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.gardetra.sbis.catalog.R;
import ru.gardetra.sbis.catalog.presentation.module.base.list.viewmodel.CatalogViewState;
import ru.gardetra.sbis.catalog.presentation.module.sale.viewModel.CatalogSaleNomenclatureVm;

/**
 * View binding for catalog_item_sale_nom: a nomenclature row with its amount in the cart and the
 * plus and minus buttons. Setting the row model or the view state updates the views at once.
 */
public final class CatalogItemSaleNomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView catalogItemListItemImage;

  @NonNull
  public final TextView catalogItemListItemName;

  @NonNull
  public final TextView catalogItemListItemCount;

  @NonNull
  public final Button catalogItemListItemPlusButton;

  @NonNull
  public final Button catalogItemListItemRemoveButton;

  @Nullable
  private CatalogSaleNomenclatureVm viewModel;

  @Nullable
  private CatalogViewState viewState;

  private CatalogItemSaleNomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.catalogItemListItemImage = ViewCompat.requireViewById(rootView, R.id.catalog_item_list_item_image);
    this.catalogItemListItemName = ViewCompat.requireViewById(rootView, R.id.catalog_item_list_item_name);
    this.catalogItemListItemCount = ViewCompat.requireViewById(rootView, R.id.catalog_item_list_item_count);
    this.catalogItemListItemPlusButton = ViewCompat.requireViewById(rootView, R.id.catalog_item_list_item_plus_button);
    this.catalogItemListItemRemoveButton = ViewCompat.requireViewById(rootView, R.id.catalog_item_list_item_remove_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public CatalogSaleNomenclatureVm getViewModel() {
    return viewModel;
  }

  /**
   * Shows the name and the amount; the minus button is hidden while nothing is in the cart.
   */
  public void setViewModel(@Nullable CatalogSaleNomenclatureVm viewModel) {
    this.viewModel = viewModel;
    // A null model counts as amount 0, so it clears the row the same way an empty cart line does.
    int amount = viewModel == null ? 0 : viewModel.getAmount();
    catalogItemListItemName.setText(viewModel == null ? "" : viewModel.getName());
    // Amount 0 shows empty text rather than "0"; for example amount 3 shows "3".
    catalogItemListItemCount.setText(amount > 0 ? String.valueOf(amount) : "");
    // INVISIBLE keeps the button's space, so the other views in the row do not shift when the
    // first unit is added or the last removed.
    catalogItemListItemRemoveButton.setVisibility(amount > 0 ? View.VISIBLE : View.INVISIBLE);
  }

  @Nullable
  public CatalogViewState getViewState() {
    return viewState;
  }

  public void setViewState(@Nullable CatalogViewState viewState) {
    this.viewState = viewState;
    // A null state hides the image just like showImages false does; GONE also frees its space, so
    // the text takes the room.
    boolean showImages = viewState != null && viewState.getShowImages();
    catalogItemListItemImage.setVisibility(showImages ? View.VISIBLE : View.GONE);
  }

  /**
   * The view must be the root of catalog_item_sale_nom.
   */
  @NonNull
  public static CatalogItemSaleNomBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new CatalogItemSaleNomBinding((LinearLayout) rootView);
  }
}
