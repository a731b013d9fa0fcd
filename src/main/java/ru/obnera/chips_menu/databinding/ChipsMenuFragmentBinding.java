/*
 * Holds typed references to the views of the chips menu fragment layout. inflate inflates the
 * layout without attaching it, adds the root to the parent only when asked, then passes it to
 * bind. bind looks up each view by id under the root and hands them all to the private
 * constructor. getRoot returns the layout root, which bind requires to be a FrameLayout. The
 * fields are final, so each binding belongs to one inflated view tree; a new tree needs a new
 * binding.
 */
package ru.obnera.chips_menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.gardetra.sbis.crud3.ListComponentView;
import ru.gardetra.sbis.design.stubview.StubView;
import ru.obnera.chips_menu.R;

/**
 * View binding for chips_menu_fragment: title, collapsing header, menu list, stub, cart buttons and
 * the container of folder screens.
 */
public final class ChipsMenuFragmentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chipsMenuTitleContainer;

  @NonNull
  public final AppBarLayout chipsMenuAppBar;

  @NonNull
  public final LinearLayout chipsMenuContainerScroll;

  @NonNull
  public final LinearLayout chipsMenuContainerScrollTitle;

  @NonNull
  public final FrameLayout chipsMenuContainerPin;

  @NonNull
  public final ListComponentView chipsMenuListView;

  @NonNull
  public final View chipsMenuShadow;

  @NonNull
  public final StubView chipsMenuStubView;

  @NonNull
  public final FrameLayout chipsMenuNavigationButton;

  @NonNull
  public final FrameLayout chipsMenuFragmentContainer;

  /**
   * The constructor is private, so bindings come only from inflate or bind.
   */
  private ChipsMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chipsMenuTitleContainer, @NonNull AppBarLayout chipsMenuAppBar,
      @NonNull LinearLayout chipsMenuContainerScroll,
      @NonNull LinearLayout chipsMenuContainerScrollTitle,
      @NonNull FrameLayout chipsMenuContainerPin, @NonNull ListComponentView chipsMenuListView,
      @NonNull View chipsMenuShadow, @NonNull StubView chipsMenuStubView,
      @NonNull FrameLayout chipsMenuNavigationButton,
      @NonNull FrameLayout chipsMenuFragmentContainer) {
    this.rootView = rootView;
    this.chipsMenuTitleContainer = chipsMenuTitleContainer;
    this.chipsMenuAppBar = chipsMenuAppBar;
    this.chipsMenuContainerScroll = chipsMenuContainerScroll;
    this.chipsMenuContainerScrollTitle = chipsMenuContainerScrollTitle;
    this.chipsMenuContainerPin = chipsMenuContainerPin;
    this.chipsMenuListView = chipsMenuListView;
    this.chipsMenuShadow = chipsMenuShadow;
    this.chipsMenuStubView = chipsMenuStubView;
    this.chipsMenuNavigationButton = chipsMenuNavigationButton;
    this.chipsMenuFragmentContainer = chipsMenuFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still lets the parent supply layout params,
    // and the root is added at most once below.
    View root = inflater.inflate(R.layout.chips_menu_fragment, parent, false);
    // attachToParent true requires a non-null parent, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsMenuFragmentBinding bind(@NonNull View rootView) {
    // The cast requires the layout root to be a FrameLayout, and the layout must contain all ten
    // ids for the NonNull fields to hold, as each lookup result is passed on as found.
    return new ChipsMenuFragmentBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.chips_menu_title_container),
        rootView.findViewById(R.id.chips_menu_app_bar),
        rootView.findViewById(R.id.chips_menu_container_scroll),
        rootView.findViewById(R.id.chips_menu_container_scroll_title),
        rootView.findViewById(R.id.chips_menu_container_pin),
        rootView.findViewById(R.id.chips_menu_list_view),
        rootView.findViewById(R.id.chips_menu_shadow),
        rootView.findViewById(R.id.chips_menu_stub_view),
        rootView.findViewById(R.id.chips_menu_navigation_button),
        rootView.findViewById(R.id.chips_menu_fragment_container));
  }
}
