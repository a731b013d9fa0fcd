/*
 * Binds the docview_fragment_picker_files_tab_folders layout: a LinearLayout root holding recent
 * and favorites attachment lists with their containers, and five folder entries shown as text
 * views. inflate parses the layout and passes the root to bind. bind looks up every child by id in
 * a fixed order, then either builds the binding from all of them or throws, naming the first id it
 * could not find.
 */
package ru.gardetra.sbis.disk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView;
import ru.gardetra.sbis.disk.R;

public final class DocviewFragmentPickerFilesTabFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docviewRecentAttachmentListViewContainer;

  @NonNull
  public final AttachmentListCollectionView docviewRecentAttachmentListView;

  @NonNull
  public final LinearLayout docviewFavoritesAttachmentListViewContainer;

  @NonNull
  public final AttachmentListCollectionView docviewFavoritesAttachmentListView;

  /**
   * The five folder entries are plain TextViews; the binding gives access to them but sets no text
   * or listeners.
   */
  @NonNull
  public final TextView docviewGalleryFolder;

  @NonNull
  public final TextView docviewStorageFolder;

  @NonNull
  public final TextView docviewMyDiskFolder;

  @NonNull
  public final TextView docviewCompanyDiskFolder;

  @NonNull
  public final TextView docviewBufferFolder;

  /**
   * The constructor only stores references; all lookups and checks happen in bind before it is
   * called.
   */
  private DocviewFragmentPickerFilesTabFoldersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docviewRecentAttachmentListViewContainer,
      @NonNull AttachmentListCollectionView docviewRecentAttachmentListView,
      @NonNull LinearLayout docviewFavoritesAttachmentListViewContainer,
      @NonNull AttachmentListCollectionView docviewFavoritesAttachmentListView,
      @NonNull TextView docviewGalleryFolder,
      @NonNull TextView docviewStorageFolder,
      @NonNull TextView docviewMyDiskFolder,
      @NonNull TextView docviewCompanyDiskFolder,
      @NonNull TextView docviewBufferFolder) {
    this.rootView = rootView;
    this.docviewRecentAttachmentListViewContainer = docviewRecentAttachmentListViewContainer;
    this.docviewRecentAttachmentListView = docviewRecentAttachmentListView;
    this.docviewFavoritesAttachmentListViewContainer = docviewFavoritesAttachmentListViewContainer;
    this.docviewFavoritesAttachmentListView = docviewFavoritesAttachmentListView;
    this.docviewGalleryFolder = docviewGalleryFolder;
    this.docviewStorageFolder = docviewStorageFolder;
    this.docviewMyDiskFolder = docviewMyDiskFolder;
    this.docviewCompanyDiskFolder = docviewCompanyDiskFolder;
    this.docviewBufferFolder = docviewBufferFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocviewFragmentPickerFilesTabFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get matching layout params, then attaches the root only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.docview_fragment_picker_files_tab_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewFragmentPickerFilesTabFoldersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still names the lookup that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error reports the
      // earliest one in this sequence.
      id = R.id.docviewRecentAttachmentListViewContainer;
      LinearLayout docviewRecentAttachmentListViewContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists below the root in the inflated layout.
      if (docviewRecentAttachmentListViewContainer == null) {
        break missingId;
      }

      id = R.id.docviewRecentAttachmentListView;
      AttachmentListCollectionView docviewRecentAttachmentListView = ViewBindings.findChildViewById(rootView, id);
      if (docviewRecentAttachmentListView == null) {
        break missingId;
      }

      id = R.id.docviewFavoritesAttachmentListViewContainer;
      LinearLayout docviewFavoritesAttachmentListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (docviewFavoritesAttachmentListViewContainer == null) {
        break missingId;
      }

      id = R.id.docviewFavoritesAttachmentListView;
      AttachmentListCollectionView docviewFavoritesAttachmentListView = ViewBindings.findChildViewById(rootView, id);
      if (docviewFavoritesAttachmentListView == null) {
        break missingId;
      }

      // From here the five folder entries are checked, gallery first and buffer last.
      id = R.id.docviewGalleryFolder;
      TextView docviewGalleryFolder = ViewBindings.findChildViewById(rootView, id);
      if (docviewGalleryFolder == null) {
        break missingId;
      }

      id = R.id.docviewStorageFolder;
      TextView docviewStorageFolder = ViewBindings.findChildViewById(rootView, id);
      if (docviewStorageFolder == null) {
        break missingId;
      }

      id = R.id.docviewMyDiskFolder;
      TextView docviewMyDiskFolder = ViewBindings.findChildViewById(rootView, id);
      if (docviewMyDiskFolder == null) {
        break missingId;
      }

      id = R.id.docviewCompanyDiskFolder;
      TextView docviewCompanyDiskFolder = ViewBindings.findChildViewById(rootView, id);
      if (docviewCompanyDiskFolder == null) {
        break missingId;
      }

      id = R.id.docviewBufferFolder;
      TextView docviewBufferFolder = ViewBindings.findChildViewById(rootView, id);
      if (docviewBufferFolder == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root must itself be a LinearLayout,
      // or this cast throws.
      return new DocviewFragmentPickerFilesTabFoldersBinding((LinearLayout) rootView, docviewRecentAttachmentListViewContainer, docviewRecentAttachmentListView, docviewFavoritesAttachmentListViewContainer, docviewFavoritesAttachmentListView, docviewGalleryFolder, docviewStorageFolder, docviewMyDiskFolder, docviewCompanyDiskFolder, docviewBufferFolder);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing storage entry
    // breaks out with id set to R.id.docviewStorageFolder, so the message ends with that id's name
    // in this form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
