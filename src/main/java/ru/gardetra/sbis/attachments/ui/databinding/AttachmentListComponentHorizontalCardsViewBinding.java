/*
 * View binding for the horizontal-cards layout. It inflates the layout, finds the list and title
 * views by id and keeps them in final fields. Both inflate overloads end in bind, which either
 * returns a binding with both views set or throws. The root is cast to LinearLayout, so the
 * layout's root element must be one.
 */
package ru.gardetra.sbis.attachments.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.gardetra.sbis.attachments.ui.R;
import ru.gardetra.sbis.list.view.SbisList;

/**
 * View binding for attachment_list_component_horizontal_cards_view. All views are looked up once in bind.
 */
public final class AttachmentListComponentHorizontalCardsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SbisList listView;

  @NonNull
  public final TextView title;

  private AttachmentListComponentHorizontalCardsViewBinding(@NonNull LinearLayout rootView,
      @NonNull SbisList listView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentListComponentHorizontalCardsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentListComponentHorizontalCardsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards. This way bind always
    // receives the layout root, not the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.attachment_list_component_horizontal_cards_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentListComponentHorizontalCardsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found, and the code after this block reports it.
    missingId: {
      id = R.id.listView;
      SbisList listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AttachmentListComponentHorizontalCardsViewBinding((LinearLayout) rootView, listView, title);
    }
    // Turns the id into its resource name, for example package:id/title, so the thrown
    // NullPointerException names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
