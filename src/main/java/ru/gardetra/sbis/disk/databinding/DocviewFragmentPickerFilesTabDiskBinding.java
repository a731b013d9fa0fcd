/*
 * View-binding holder for docview_fragment_picker_files_tab_disk: a FrameLayout root containing
 * one attachment list collection view. inflate always inflates without attaching, attaches the
 * root by hand when asked, and then calls bind. bind resolves the single required child by id and
 * throws NullPointerException with the resource name if it is missing.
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

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView;
import ru.gardetra.sbis.disk.R;

public final class DocviewFragmentPickerFilesTabDiskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentListCollectionView docviewAttachmentListView;

  private DocviewFragmentPickerFilesTabDiskBinding(@NonNull FrameLayout rootView,
      @NonNull AttachmentListCollectionView docviewAttachmentListView) {
    this.rootView = rootView;
    this.docviewAttachmentListView = docviewAttachmentListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocviewFragmentPickerFilesTabDiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocviewFragmentPickerFilesTabDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.docview_fragment_picker_files_tab_disk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewFragmentPickerFilesTabDiskBinding bind(@NonNull View rootView) {
    // After a break, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.docviewAttachmentListView;
      AttachmentListCollectionView docviewAttachmentListView = ViewBindings.findChildViewById(rootView, id);
      if (docviewAttachmentListView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new DocviewFragmentPickerFilesTabDiskBinding((FrameLayout) rootView,
          docviewAttachmentListView);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
