/*
 * Holds typed references to the views of the brand_main_fragment layout for the main screen. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each view by id and
 * creates the binding only when every one is present; otherwise it throws with the missing id's
 * resource name.
 */
package ru.evlaria.clients.brand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import ru.evlaria.clients.brand.R;
import ru.gardetra.sbis.design.navigation.view.view.NavView;
import ru.gardetra.sbis.design.navigation.view.view.tabmenu.TabNavView;
import ru.gardetra.sbis.design.stubview.StubView;

/**
 * View binding of layout brand_main_fragment: the views the main screen reads.
 */
public final class BrandMainFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as brandMainFragmentDrawerLayout, because bind
   * passes the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TabNavView brandMainFragmentBottomNavigation;

  @NonNull
  public final DrawerLayout brandMainFragmentDrawerLayout;

  @NonNull
  public final Button brandMainFragmentHostSpinner;

  @NonNull
  public final ImageView brandMainFragmentNavMenuButton;

  @NonNull
  public final FrameLayout brandMainFragmentNavMenuButtonContainer;

  /**
   * Typed as plain View, so only View members are reachable through this field.
   */
  @NonNull
  public final View brandMainFragmentNavMenuButtonUnreadCount;

  @NonNull
  public final NavView brandMainFragmentNavigationMenu;

  @NonNull
  public final ProgressBar brandMainFragmentProgressBar;

  @NonNull
  public final StubView brandMainFragmentStub;

  private BrandMainFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull TabNavView brandMainFragmentBottomNavigation,
      @NonNull DrawerLayout brandMainFragmentDrawerLayout,
      @NonNull Button brandMainFragmentHostSpinner,
      @NonNull ImageView brandMainFragmentNavMenuButton,
      @NonNull FrameLayout brandMainFragmentNavMenuButtonContainer,
      @NonNull View brandMainFragmentNavMenuButtonUnreadCount,
      @NonNull NavView brandMainFragmentNavigationMenu,
      @NonNull ProgressBar brandMainFragmentProgressBar, @NonNull StubView brandMainFragmentStub) {
    this.rootView = rootView;
    this.brandMainFragmentBottomNavigation = brandMainFragmentBottomNavigation;
    this.brandMainFragmentDrawerLayout = brandMainFragmentDrawerLayout;
    this.brandMainFragmentHostSpinner = brandMainFragmentHostSpinner;
    this.brandMainFragmentNavMenuButton = brandMainFragmentNavMenuButton;
    this.brandMainFragmentNavMenuButtonContainer = brandMainFragmentNavMenuButtonContainer;
    this.brandMainFragmentNavMenuButtonUnreadCount = brandMainFragmentNavMenuButtonUnreadCount;
    this.brandMainFragmentNavigationMenu = brandMainFragmentNavigationMenu;
    this.brandMainFragmentProgressBar = brandMainFragmentProgressBar;
    this.brandMainFragmentStub = brandMainFragmentStub;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers get the drawer without a
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to turn them into layout
    // params, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand. bind therefore receives the layout's own
    // root rather than the parent that inflating with attach set to true would return; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.brand_main_fragment, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandMainFragmentBinding bind(@NonNull View rootView) {
    // A missing view fails here, with the name of its id, rather than later at its first use.
    int id = R.id.brand_main_fragment_bottom_navigation;
    // Each break leaves the block with id set to the lookup that just failed. For example, if the
    // host spinner is missing, id holds R.id.brand_main_fragment_host_spinner and the exception
    // names that resource.
    missingId: {
      TabNavView brandMainFragmentBottomNavigation = rootView.findViewById(id);
      if (brandMainFragmentBottomNavigation == null) {
        break missingId;
      }

      // The drawer layout is the root itself, so it needs no lookup and cannot be missing. A root
      // of another view type makes this cast throw ClassCastException.
      DrawerLayout brandMainFragmentDrawerLayout = (DrawerLayout) rootView;

      id = R.id.brand_main_fragment_host_spinner;
      Button brandMainFragmentHostSpinner = rootView.findViewById(id);
      if (brandMainFragmentHostSpinner == null) {
        break missingId;
      }

      id = R.id.brand_main_fragment_nav_menu_button;
      ImageView brandMainFragmentNavMenuButton = rootView.findViewById(id);
      if (brandMainFragmentNavMenuButton == null) {
        break missingId;
      }

      id = R.id.brand_main_fragment_nav_menu_button_container;
      FrameLayout brandMainFragmentNavMenuButtonContainer = rootView.findViewById(id);
      if (brandMainFragmentNavMenuButtonContainer == null) {
        break missingId;
      }

      id = R.id.brand_main_fragment_nav_menu_button_unread_count;
      View brandMainFragmentNavMenuButtonUnreadCount = rootView.findViewById(id);
      if (brandMainFragmentNavMenuButtonUnreadCount == null) {
        break missingId;
      }

      id = R.id.brand_main_fragment_navigation_menu;
      NavView brandMainFragmentNavigationMenu = rootView.findViewById(id);
      if (brandMainFragmentNavigationMenu == null) {
        break missingId;
      }

      id = R.id.brand_main_fragment_progressBar;
      ProgressBar brandMainFragmentProgressBar = rootView.findViewById(id);
      if (brandMainFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.brand_main_fragment_stub;
      StubView brandMainFragmentStub = rootView.findViewById(id);
      if (brandMainFragmentStub == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views. The root is passed twice, as
      // rootView and as the drawer layout.
      return new BrandMainFragmentBinding((DrawerLayout) rootView, brandMainFragmentBottomNavigation,
          brandMainFragmentDrawerLayout, brandMainFragmentHostSpinner, brandMainFragmentNavMenuButton,
          brandMainFragmentNavMenuButtonContainer, brandMainFragmentNavMenuButtonUnreadCount,
          brandMainFragmentNavigationMenu, brandMainFragmentProgressBar, brandMainFragmentStub);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message names the missing view's id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
