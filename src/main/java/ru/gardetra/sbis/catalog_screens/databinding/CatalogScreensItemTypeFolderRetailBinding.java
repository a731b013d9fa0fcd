package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel;
import ru.gardetra.sbis.catalog_common.view.TextViewShadowEllipsize;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

/**
 * Typed view holder for R.layout.catalog_screens_item_type_folder_retail: the folder icon and the
 * name of a nomenclature type folder.
 */
public abstract class CatalogScreensItemTypeFolderRetailBinding extends ViewDataBinding {

  public final SbisTextView folderIcon;

  public final TextViewShadowEllipsize title;

  @Bindable
  protected NomenclatureTypeModel mModel;

  /** Dirty bits of the generated binding: 0x1 the model, 0x2 a full rebind. */
  protected long mDirtyFlags = -1L;

  public CatalogScreensItemTypeFolderRetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SbisTextView folderIcon, TextViewShadowEllipsize title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderIcon = folderIcon;
    this.title = title;
  }

  public abstract void setModel(@Nullable NomenclatureTypeModel model);
}
