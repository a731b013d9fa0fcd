/*
 * Binds the docview_buffer_fragment layout, whose FrameLayout root holds an add button and an
 * attachment list component. The static inflate methods inflate the layout and hand its root to
 * bind. bind looks up both child views, then either builds the binding or throws, naming the first
 * id it could not find.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView;
import ru.gardetra.sbis.design.buttons.SbisRoundButton;
import ru.gardetra.sbis.disk.R;

public final class DocviewBufferFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SbisRoundButton addButton;

  @NonNull
  public final AttachmentListComponentView componentView;

  private DocviewBufferFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SbisRoundButton addButton, @NonNull AttachmentListComponentView componentView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.componentView = componentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DocviewBufferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocviewBufferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the root is added
    // separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.docview_buffer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewBufferFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, which the error message then reports.
    missingId: {
      id = R.id.addButton;
      SbisRoundButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.componentView;
      AttachmentListComponentView componentView = ViewBindings.findChildViewById(rootView, id);
      if (componentView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws.
      return new DocviewBufferFragmentBinding((FrameLayout) rootView, addButton, componentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
