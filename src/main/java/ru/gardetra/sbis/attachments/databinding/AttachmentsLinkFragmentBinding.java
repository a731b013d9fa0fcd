/*
 * Inflates the attachments_link_fragment layout and looks up its views once by id. The views are
 * exposed as fields so callers can reach the content area, copy button, progress bar,
 * public-access switch parts and stub view without repeating findViewById. Instances come only
 * from inflate. getRoot returns the view that inflate produced.
 */
package ru.gardetra.sbis.attachments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.sbis.attachments.R;
import ru.gardetra.sbis.design.stubview.StubView;

/**
 * Holds the views of attachments_link_fragment.
 */
public final class AttachmentsLinkFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View attachmentsContent;

  @NonNull
  public final Button attachmentsCopyBtn;

  @NonNull
  public final ProgressBar attachmentsProgressBar;

  /**
   * The whole public-access switch row; its checkbox and its label are held in the two fields
   * below.
   */
  @NonNull
  public final View attachmentsPubliclyAvailableSwitcher;

  @NonNull
  public final CompoundButton attachmentsPubliclyAvailableSwitcherCheckbox;

  @NonNull
  public final TextView attachmentsPubliclyAvailableSwitcherLabel;

  @NonNull
  public final StubView attachmentsStubView;

  /**
   * The constructor is private, so rootView is always the view returned by the inflate call below.
   */
  private AttachmentsLinkFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id missing from the layout, so these @NonNull fields depend
    // on the layout containing every id used here.
    this.attachmentsContent = rootView.findViewById(R.id.attachments_content);
    this.attachmentsCopyBtn = rootView.findViewById(R.id.attachments_copy_btn);
    this.attachmentsProgressBar = rootView.findViewById(R.id.attachments_progress_bar);
    this.attachmentsPubliclyAvailableSwitcher = rootView.findViewById(R.id.attachments_publicly_available_switcher);
    this.attachmentsPubliclyAvailableSwitcherCheckbox = rootView.findViewById(R.id.attachments_publicly_available_switcher_checkbox);
    this.attachmentsPubliclyAvailableSwitcherLabel = rootView.findViewById(R.id.attachments_publicly_available_switcher_label);
    this.attachmentsStubView = rootView.findViewById(R.id.attachments_stub_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsLinkFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, LayoutInflater.inflate returns parent rather than the new layout
    // root, and rootView becomes that parent. The id lookups still find the views, because they
    // search its descendants.
    return new AttachmentsLinkFragmentBinding(inflater.inflate(R.layout.attachments_link_fragment, parent, attachToParent));
  }
}
