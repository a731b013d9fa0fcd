/*
 * Binds the docview_disk_move_attachment_fragment layout, whose root is itself the attachment list
 * view, so the binding needs no child lookups. inflate parses the layout and passes the root to
 * bind.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView;
import ru.gardetra.sbis.disk.R;

public final class DocviewDiskMoveAttachmentFragmentBinding implements ViewBinding {
  @NonNull
  private final AttachmentListComponentView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final AttachmentListComponentView listView;

  private DocviewDiskMoveAttachmentFragmentBinding(@NonNull AttachmentListComponentView rootView,
      @NonNull AttachmentListComponentView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public AttachmentListComponentView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocviewDiskMoveAttachmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and attaches the root only on request.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.docview_disk_move_attachment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewDiskMoveAttachmentFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view has to be an AttachmentListComponentView; any other root type makes this cast
    // throw ClassCastException.
    AttachmentListComponentView listView = (AttachmentListComponentView) rootView;
    return new DocviewDiskMoveAttachmentFragmentBinding(listView, listView);
  }
}
