/*
 * Binds the catalog_list_fragment layout, whose root is a NestedCoordinatorLayout holding an app
 * bar, a list view, a current-folder view, a nested fragment container, a search input and a
 * shadow view. inflate creates the hierarchy and hands its root to bind. bind looks up each
 * required child by id and either returns a binding that exposes them as final fields or throws,
 * naming the first id it could not find. The root is exposed twice, through getRoot and as
 * catalogListFragmentContainer.
 */
package ru.gardetra.sbis.catalog_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.gardetra.sbis.catalog_list.R;
import ru.gardetra.sbis.catalog_list.presentation.view.NestedCoordinatorLayout;
import ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView;
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput;
import ru.gardetra.sbis.viper.ui.SabyClientsListView;

public final class CatalogListFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout catalogListAppBar;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final NestedCoordinatorLayout catalogListFragmentContainer;

  @NonNull
  public final SabyClientsListView catalogListListView;

  @NonNull
  public final CurrentFolderView catalogListNavigation;

  @NonNull
  public final FragmentContainerView catalogListNestedContainerId;

  @NonNull
  public final SearchInput catalogListSearchFilterPanel;

  @NonNull
  public final View catalogListShadow;

  private CatalogListFragmentBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull AppBarLayout catalogListAppBar,
      @NonNull NestedCoordinatorLayout catalogListFragmentContainer,
      @NonNull SabyClientsListView catalogListListView,
      @NonNull CurrentFolderView catalogListNavigation,
      @NonNull FragmentContainerView catalogListNestedContainerId,
      @NonNull SearchInput catalogListSearchFilterPanel, @NonNull View catalogListShadow) {
    this.rootView = rootView;
    this.catalogListAppBar = catalogListAppBar;
    this.catalogListFragmentContainer = catalogListFragmentContainer;
    this.catalogListListView = catalogListListView;
    this.catalogListNavigation = catalogListNavigation;
    this.catalogListNestedContainerId = catalogListNestedContainerId;
    this.catalogListSearchFilterPanel = catalogListSearchFilterPanel;
    this.catalogListShadow = catalogListShadow;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is always the layout root, which is
    // what bind expects. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.catalog_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogListFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // Each failed lookup breaks out to the throw below; the return is reached only when all six
    // children were found.
    missingId: {
      id = R.id.catalog_list_app_bar;
      AppBarLayout catalogListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (catalogListAppBar == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the layout root is another type, and it runs only after the app bar
      // was found.
      NestedCoordinatorLayout catalogListFragmentContainer = (NestedCoordinatorLayout) rootView;

      id = R.id.catalog_list_list_view;
      SabyClientsListView catalogListListView = ViewBindings.findChildViewById(rootView, id);
      if (catalogListListView == null) {
        break missingId;
      }

      id = R.id.catalog_list_navigation;
      CurrentFolderView catalogListNavigation = ViewBindings.findChildViewById(rootView, id);
      if (catalogListNavigation == null) {
        break missingId;
      }

      id = R.id.catalog_list_nested_container_id;
      FragmentContainerView catalogListNestedContainerId = ViewBindings.findChildViewById(rootView, id);
      if (catalogListNestedContainerId == null) {
        break missingId;
      }

      id = R.id.catalog_list_search_filter_panel;
      SearchInput catalogListSearchFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (catalogListSearchFilterPanel == null) {
        break missingId;
      }

      id = R.id.catalog_list_shadow;
      View catalogListShadow = ViewBindings.findChildViewById(rootView, id);
      if (catalogListShadow == null) {
        break missingId;
      }

      return new CatalogListFragmentBinding((NestedCoordinatorLayout) rootView, catalogListAppBar,
          catalogListFragmentContainer, catalogListListView, catalogListNavigation,
          catalogListNestedContainerId, catalogListSearchFilterPanel, catalogListShadow);
    }
    // For example, if catalog_list_navigation is absent, id still holds
    // R.id.catalog_list_navigation, and the message ends with its full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
