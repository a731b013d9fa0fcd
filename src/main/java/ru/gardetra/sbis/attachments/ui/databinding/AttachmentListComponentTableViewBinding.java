/*
 * View binding for the attachment table layout. It inflates the layout, finds nine child views by
 * id and keeps them in public final fields for the screen code. Both inflate overloads end in
 * bind, which checks the views in a fixed order and either returns a binding with every field set
 * or throws, so no field is ever null. The root is cast to LinearLayout and returned from getRoot,
 * so the layout's root element must be a LinearLayout.
 */
package ru.gardetra.sbis.attachments.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.gardetra.sbis.attachments.ui.R;
import ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView;
import ru.gardetra.sbis.design.stubview.StubView;
import ru.gardetra.sbis.design.toolbar.SbisBottomButtonsView;
import ru.gardetra.sbis.list.view.SbisList;

/**
 * View binding for attachment_list_component_table_view. All views are looked up once in bind.
 */
public final class AttachmentListComponentTableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SbisList attachmentListView;

  @NonNull
  public final SbisBottomButtonsView bottomControls;

  @NonNull
  public final ProgressBar centralProgressBar;

  @NonNull
  public final TextView checkCounter;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CurrentFolderView currentFolderView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StubView stubView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AttachmentListComponentTableViewBinding(@NonNull LinearLayout rootView,
      @NonNull SbisList attachmentListView,
      @NonNull SbisBottomButtonsView bottomControls,
      @NonNull ProgressBar centralProgressBar,
      @NonNull TextView checkCounter,
      @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CurrentFolderView currentFolderView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull StubView stubView) {
    this.rootView = rootView;
    this.attachmentListView = attachmentListView;
    this.bottomControls = bottomControls;
    this.centralProgressBar = centralProgressBar;
    this.checkCounter = checkCounter;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.currentFolderView = currentFolderView;
    this.refreshLayout = refreshLayout;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentListComponentTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes of the inflated root are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentListComponentTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. The parent is still passed so the
    // root's layout params are built for it, and the addView below does the attaching. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.attachment_list_component_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentListComponentTableViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. A null result breaks out with id still naming the
    // missing view, so the error below names the first absent one in this order. Example: if only
    // refreshLayout is absent, the first seven lookups succeed and id is R.id.refreshLayout on
    // exit.
    missingId: {
      id = R.id.attachmentListView;
      // findChildViewById searches the root's descendants, so a view need not be a direct child of
      // the root.
      SbisList attachmentListView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentListView == null) {
        break missingId;
      }

      id = R.id.bottomControls;
      SbisBottomButtonsView bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.centralProgressBar;
      ProgressBar centralProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centralProgressBar == null) {
        break missingId;
      }

      id = R.id.checkCounter;
      TextView checkCounter = ViewBindings.findChildViewById(rootView, id);
      if (checkCounter == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.currentFolderView;
      CurrentFolderView currentFolderView = ViewBindings.findChildViewById(rootView, id);
      if (currentFolderView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stubView;
      StubView stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The argument order must match the
      // constructor's parameter order, because several views share types.
      return new AttachmentListComponentTableViewBinding((LinearLayout) rootView, attachmentListView, bottomControls, centralProgressBar, checkCounter, contentContainer, coordinatorLayout, currentFolderView, refreshLayout, stubView);
    }
    // Turns the recorded id into its resource name and throws a NullPointerException with it, so a
    // layout that lacks a view fails here at bind time rather than later when the view is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
