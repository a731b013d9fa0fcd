/*
 * Binds the scanner capture layout. inflate creates the view tree and hands it to bind, which
 * looks up the optional container and wraps both in this holder. The root must be a FrameLayout,
 * and the container field stays null in layout variants that lack that id.
 */
package ru.gardetra.sbis.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.barcodereader.R;

/**
 * Holds the views of layout barcodereader_capture: the scanner's frame and the container that
 * tells when the frame has been measured (absent in layouts without it).
 */
public final class BarcodereaderCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final View barcodeReaderContainer;

  private BarcodereaderCaptureBinding(@NonNull FrameLayout rootView, @Nullable View barcodeReaderContainer) {
    this.rootView = rootView;
    this.barcodeReaderContainer = barcodeReaderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodereaderCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated root is returned rather than the parent; it is
    // added by hand below.
    View root = inflater.inflate(R.layout.barcodereader_capture, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodereaderCaptureBinding bind(@NonNull View rootView) {
    View container = ViewBindings.findChildViewById(rootView, R.id.barcode_reader_container);
    return new BarcodereaderCaptureBinding((FrameLayout) rootView, container);
  }
}
