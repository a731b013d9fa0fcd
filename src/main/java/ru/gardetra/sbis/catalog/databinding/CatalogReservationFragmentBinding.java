/*
 * Binds the reservation catalog screen. inflate creates the layout and hands it to bind, which
 * looks up the toolbar, the search input, the list, the progress bar and the empty text once from
 * the root LinearLayout. The views are public fields for the fragment to drive, and the binding
 * keeps no other state.
 */
package ru.gardetra.sbis.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.catalog.R;
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput;

/**
 * View binding for catalog_reservation_fragment: the folder header, the search panel, the list,
 * its first-page progress and the empty view.
 */
public final class CatalogReservationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar catalogNavigationFolder;

  @NonNull
  public final SearchInput catalogFilterSearchPanel;

  @NonNull
  public final RecyclerView catalogRecyclerView;

  @NonNull
  public final ProgressBar catalogProgress;

  @NonNull
  public final TextView catalogEmptyView;

  private CatalogReservationFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each lookup uses requireViewById, so a layout missing any of these five ids throws here
    // instead of leaving a null field.
    this.catalogNavigationFolder = ViewCompat.requireViewById(rootView, R.id.catalog_navigation_folder);
    this.catalogFilterSearchPanel = ViewCompat.requireViewById(rootView, R.id.catalog_filter_search_panel);
    this.catalogRecyclerView = ViewCompat.requireViewById(rootView, R.id.catalog_recycler_view);
    this.catalogProgress = ViewCompat.requireViewById(rootView, R.id.catalog_progress);
    this.catalogEmptyView = ViewCompat.requireViewById(rootView, R.id.catalog_empty_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogReservationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout parameters.
    // The view is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.catalog_reservation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind keeps the cast and the lookups in one place for both entry points.
    return bind(root);
  }

  /**
   * The view must be the root of catalog_reservation_fragment.
   */
  @NonNull
  public static CatalogReservationFragmentBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new CatalogReservationFragmentBinding((LinearLayout) rootView);
  }
}
