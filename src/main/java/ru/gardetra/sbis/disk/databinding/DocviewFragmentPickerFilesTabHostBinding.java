/*
 * Binds the docview_fragment_picker_files_tab_host layout. inflate builds the view tree and passes
 * it to bind. bind looks up the one required child, docviewContentContainer, and wraps it together
 * with the root FrameLayout. Callers keep the returned object and reach the views through its
 * fields.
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

import ru.gardetra.sbis.disk.R;

public final class DocviewFragmentPickerFilesTabHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout docviewContentContainer;

  private DocviewFragmentPickerFilesTabHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout docviewContentContainer) {
    this.rootView = rootView;
    this.docviewContentContainer = docviewContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocviewFragmentPickerFilesTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. The real attach is
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.docview_fragment_picker_files_tab_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocviewFragmentPickerFilesTabHostBinding bind(@NonNull View rootView) {
    int id = R.id.docviewContentContainer;
    FrameLayout docviewContentContainer = ViewBindings.findChildViewById(rootView, id);
    // A missing container fails at once with the resource name of the ID instead of leaving a null
    // field. The cast below also requires the root to be a FrameLayout.
    if (docviewContentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DocviewFragmentPickerFilesTabHostBinding((FrameLayout) rootView, docviewContentContainer);
  }
}
