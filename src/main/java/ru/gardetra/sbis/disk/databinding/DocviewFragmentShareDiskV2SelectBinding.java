/*
 * Binds the docview_fragment_share_disk_v2_select layout, whose LinearLayout root must contain the
 * Button docviewAddButton and the AttachmentListCollectionView docviewAttachmentList. inflate
 * creates the tree and delegates to bind. bind checks both children before it builds the binding,
 * so a returned binding never has a null view field.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView;
import ru.gardetra.sbis.disk.R;

public final class DocviewFragmentShareDiskV2SelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button docviewAddButton;

  @NonNull
  public final AttachmentListCollectionView docviewAttachmentList;

  private DocviewFragmentShareDiskV2SelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button docviewAddButton, @NonNull AttachmentListCollectionView docviewAttachmentList) {
    this.rootView = rootView;
    this.docviewAddButton = docviewAddButton;
    this.docviewAttachmentList = docviewAttachmentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocviewFragmentShareDiskV2SelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only lends layout params; the attach, if asked for, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.docview_fragment_share_disk_v2_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewFragmentShareDiskV2SelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. id always holds the ID
    // searched last, so a break reports exactly the view that was not found. Lookups run in field
    // order, so if both views are missing the message names docviewAddButton.
    missingId: {
      id = R.id.docviewAddButton;
      Button docviewAddButton = ViewBindings.findChildViewById(rootView, id);
      if (docviewAddButton == null) {
        break missingId;
      }

      id = R.id.docviewAttachmentList;
      AttachmentListCollectionView docviewAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (docviewAttachmentList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root view to be a
      // LinearLayout.
      return new DocviewFragmentShareDiskV2SelectBinding((LinearLayout) rootView, docviewAddButton, docviewAttachmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
