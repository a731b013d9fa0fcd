/*
 * View-binding holder for docview_fragment_disk_v2: a ConstraintLayout root with an attachment
 * list component view and a fragment container. inflate always inflates without attaching, adds
 * the root to the parent by hand when asked, and then calls bind. bind looks up each required
 * child by id and throws if one is absent. Instances are created only inside bind, so every
 * returned binding has all three references non-null.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListComponentView;
import ru.gardetra.sbis.disk.R;

public final class DocviewFragmentDiskV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentListComponentView attachmentListComponentView;

  @NonNull
  public final FragmentContainerView diskFragmentContainer;

  private DocviewFragmentDiskV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentListComponentView attachmentListComponentView,
      @NonNull FragmentContainerView diskFragmentContainer) {
    this.rootView = rootView;
    this.attachmentListComponentView = attachmentListComponentView;
    this.diskFragmentContainer = diskFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocviewFragmentDiskV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocviewFragmentDiskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, not parent.
    // Attaching is done below.
    View root = inflater.inflate(R.layout.docview_fragment_disk_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewFragmentDiskV2Binding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error.
    missingId: {
      id = R.id.attachmentListComponentView;
      AttachmentListComponentView attachmentListComponentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentListComponentView == null) {
        break missingId;
      }

      id = R.id.diskFragmentContainer;
      FragmentContainerView diskFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (diskFragmentContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DocviewFragmentDiskV2Binding((ConstraintLayout) rootView,
          attachmentListComponentView, diskFragmentContainer);
    }
    // Converts the id to its full resource name, such as one ending in id/diskFragmentContainer,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
