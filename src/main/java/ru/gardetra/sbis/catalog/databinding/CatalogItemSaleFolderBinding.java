/*
 * Holds the views of a folder row, looked up once from its root, plus the folder last set on it.
 * Each setViewModel call rewrites the name, while the image view is only exposed for the holder to
 * fill. The constructor is private, so bind is the only way to get one: a holder calls it on an
 * inflated row and then sets the folder each time the row is reused.
 */
package ru.gardetra.sbis.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.gardetra.sbis.catalog.R;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData;

/**
 * View binding for catalog_item_sale_folder: a folder row. Setting the folder shows its name.
 */
public final class CatalogItemSaleFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView catalogItemListFolderItemImage;

  @NonNull
  public final TextView catalogItemListFolderItemName;

  @Nullable
  private CatalogItemData viewModel;

  private CatalogItemSaleFolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // requireViewById throws when the id is missing, so a layout without the image or the name
    // fails here, at bind time.
    this.catalogItemListFolderItemImage = ViewCompat.requireViewById(rootView, R.id.catalog_item_list_folder_item_image);
    this.catalogItemListFolderItemName = ViewCompat.requireViewById(rootView, R.id.catalog_item_list_folder_item_name);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public CatalogItemData getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable CatalogItemData viewModel) {
    this.viewModel = viewModel;
    // A null folder and a folder without a name both show empty text, so a reused row never keeps
    // the previous folder's name.
    String name = viewModel == null ? null : viewModel.getName();
    catalogItemListFolderItemName.setText(name == null ? "" : name);
  }

  /**
   * The view must be the root of catalog_item_sale_folder.
   */
  @NonNull
  public static CatalogItemSaleFolderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new CatalogItemSaleFolderBinding((LinearLayout) rootView);
  }
}
