/*
 * Wraps a layout whose single view is its SelectionGridView root. inflate parses the layout, and
 * bind only checks and casts that root, so rootView and selectionGridView are one object.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.disk.R;
import ru.gardetra.sbis.disk.diskmain.v2.ui.selection.SelectionGridView;

/**
 * View binding of layout docview_disk_sort_selection_fragment: the grid of sorts.
 */
public final class DocviewDiskSortSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final SelectionGridView rootView;

  @NonNull
  public final SelectionGridView selectionGridView;

  private DocviewDiskSortSelectionFragmentBinding(@NonNull SelectionGridView rootView,
      @NonNull SelectionGridView selectionGridView) {
    this.rootView = rootView;
    this.selectionGridView = selectionGridView;
  }

  @Override
  @NonNull
  public SelectionGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocviewDiskSortSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. It is attached afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.docview_disk_sort_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewDiskSortSelectionFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is made: the root must itself be a SelectionGridView, or this cast throws.
    SelectionGridView selectionGridView = (SelectionGridView) rootView;
    return new DocviewDiskSortSelectionFragmentBinding(selectionGridView, selectionGridView);
  }
}
