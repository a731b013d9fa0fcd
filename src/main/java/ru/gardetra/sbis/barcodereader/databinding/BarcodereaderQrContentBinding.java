/*
 * Gives typed access to the views of the barcodereader_qr_content layout: three text views, a
 * scanner zone view and four padding views around it. Both inflate overloads inflate the layout
 * and pass the root to bind. bind looks up all eight children by id and builds the binding only
 * when every one is found. The first absent id ends the lookup with a NullPointerException that
 * names it. The root view must be a ConstraintLayout, because bind casts it to that type.
 */
package ru.gardetra.sbis.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.barcodereader.R;

public final class BarcodereaderQrContentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodereaderQrBottomMessage;

  @NonNull
  public final TextView barcodereaderQrDescriptionText;

  @NonNull
  public final TextView barcodereaderQrTopMessage;

  /**
   * The four padding views and the scanner zone are typed as plain View, so the binding gives only
   * generic View access to them.
   */
  @NonNull
  public final View barcodereaderScannerBottomPadding;

  @NonNull
  public final View barcodereaderScannerEndPadding;

  @NonNull
  public final View barcodereaderScannerStartPadding;

  @NonNull
  public final View barcodereaderScannerTopPadding;

  @NonNull
  public final View barcodereaderScannerZone;

  private BarcodereaderQrContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barcodereaderQrBottomMessage,
      @NonNull TextView barcodereaderQrDescriptionText,
      @NonNull TextView barcodereaderQrTopMessage, @NonNull View barcodereaderScannerBottomPadding,
      @NonNull View barcodereaderScannerEndPadding, @NonNull View barcodereaderScannerStartPadding,
      @NonNull View barcodereaderScannerTopPadding, @NonNull View barcodereaderScannerZone) {
    this.rootView = rootView;
    this.barcodereaderQrBottomMessage = barcodereaderQrBottomMessage;
    this.barcodereaderQrDescriptionText = barcodereaderQrDescriptionText;
    this.barcodereaderQrTopMessage = barcodereaderQrTopMessage;
    this.barcodereaderScannerBottomPadding = barcodereaderScannerBottomPadding;
    this.barcodereaderScannerEndPadding = barcodereaderScannerEndPadding;
    this.barcodereaderScannerStartPadding = barcodereaderScannerStartPadding;
    this.barcodereaderScannerTopPadding = barcodereaderScannerTopPadding;
    this.barcodereaderScannerZone = barcodereaderScannerZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodereaderQrContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached, and LayoutInflater ignores the root
    // element's layout_ attributes because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodereaderQrContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself rather than
    // the parent; passing parent still lets the root's layout params be created for that parent.
    View root = inflater.inflate(R.layout.barcodereader_qr_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodereaderQrContentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.barcodereader_qr_bottom_message;
      // findChildViewById returns null when no child of rootView carries the id, and that null
      // triggers the early exit.
      TextView barcodereaderQrBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderQrBottomMessage == null) {
        break missingId;
      }

      id = R.id.barcodereader_qr_description_text;
      TextView barcodereaderQrDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderQrDescriptionText == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If only the top message is absent, the two earlier lookups
      // succeed and id still holds barcodereader_qr_top_message when the block is left.
      id = R.id.barcodereader_qr_top_message;
      TextView barcodereaderQrTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderQrTopMessage == null) {
        break missingId;
      }

      id = R.id.barcodereader_scanner_bottom_padding;
      View barcodereaderScannerBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderScannerBottomPadding == null) {
        break missingId;
      }

      id = R.id.barcodereader_scanner_end_padding;
      View barcodereaderScannerEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderScannerEndPadding == null) {
        break missingId;
      }

      id = R.id.barcodereader_scanner_start_padding;
      View barcodereaderScannerStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderScannerStartPadding == null) {
        break missingId;
      }

      id = R.id.barcodereader_scanner_top_padding;
      View barcodereaderScannerTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderScannerTopPadding == null) {
        break missingId;
      }

      id = R.id.barcodereader_scanner_zone;
      View barcodereaderScannerZone = ViewBindings.findChildViewById(rootView, id);
      if (barcodereaderScannerZone == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new BarcodereaderQrContentBinding((ConstraintLayout) rootView,
          barcodereaderQrBottomMessage, barcodereaderQrDescriptionText, barcodereaderQrTopMessage,
          barcodereaderScannerBottomPadding, barcodereaderScannerEndPadding,
          barcodereaderScannerStartPadding, barcodereaderScannerTopPadding,
          barcodereaderScannerZone);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
