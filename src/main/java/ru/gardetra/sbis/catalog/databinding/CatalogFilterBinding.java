package ru.gardetra.sbis.catalog.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.catalog.R;

/**
 * View binding for catalog_filter: the list of filter and sorting items is the layout root itself.
 */
public final class CatalogFilterBinding implements ViewBinding {

  @NonNull
  public final RecyclerView catalogFilter;

  private CatalogFilterBinding(@NonNull RecyclerView catalogFilter) {
    this.catalogFilter = catalogFilter;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return catalogFilter;
  }

  /**
   * Inflated unattached so the parent's layout parameters still apply, then added by hand when
   * attachToParent is true (parent must not be null then).
   */
  @NonNull
  public static CatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    RecyclerView list = (RecyclerView) inflater.inflate(R.layout.catalog_filter, parent, false);
    if (attachToParent) {
      parent.addView(list);
    }
    return new CatalogFilterBinding(list);
  }
}
