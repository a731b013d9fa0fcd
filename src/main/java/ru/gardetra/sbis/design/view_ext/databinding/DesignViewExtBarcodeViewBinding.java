/*
 * Binds the barcode layout: it holds the LinearLayout root, the barcode ImageView and the number
 * TextView. inflate builds the view tree and hands it to bind, which looks up both children by id
 * and wraps them with the root.
 */
package ru.gardetra.sbis.design.view_ext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.design.view_ext.R;

/**
 * View binding for design_view_ext_barcode_view: barcode image and its number.
 */
public final class DesignViewExtBarcodeViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView designViewExtBarcodeImage;

  @NonNull
  public final TextView designViewExtBarcodeNumber;

  private DesignViewExtBarcodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView designViewExtBarcodeImage, @NonNull TextView designViewExtBarcodeNumber) {
    this.rootView = rootView;
    this.designViewExtBarcodeImage = designViewExtBarcodeImage;
    this.designViewExtBarcodeNumber = designViewExtBarcodeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignViewExtBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent set to false, so the inflater returns the layout
    // root and not the parent. The root is then added by hand when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.design_view_ext_barcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignViewExtBarcodeViewBinding bind(@NonNull View rootView) {
    // bind casts the root to LinearLayout and throws ClassCastException for any other view type.
    // The child views come from findViewById on that root.
    return new DesignViewExtBarcodeViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.design_view_ext_barcode_image),
        rootView.findViewById(R.id.design_view_ext_barcode_number));
  }
}
