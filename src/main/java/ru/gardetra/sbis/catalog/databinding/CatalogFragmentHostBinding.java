package ru.gardetra.sbis.catalog.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.catalog.R;

/**
 * View binding for catalog_fragment_host: the catalog list body and, on layouts that have it, the
 * right panel for cards and forms.
 */
public final class CatalogFragmentHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The right panel; null on a layout without it.
   */
  @Nullable
  public final FrameLayout catalogFragmentContainerRight;

  private CatalogFragmentHostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.catalogFragmentContainerRight = rootView.findViewById(R.id.catalog_fragment_container_right);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The body container (catalog_body) is filled by the host through its id, so the binding keeps
   * no field for it.
   */
  @NonNull
  public static CatalogFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.catalog_fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CatalogFragmentHostBinding(root);
  }
}
