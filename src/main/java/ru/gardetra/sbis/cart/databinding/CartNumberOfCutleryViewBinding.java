/*
 * View binding for the cutlery row layout. inflate builds the layout and can attach it to a
 * parent. The private constructor then looks up the title and counter views once and keeps them in
 * final fields. Callers read the fields instead of calling findViewById. getRoot returns the
 * LinearLayout that the layout starts with.
 */
package ru.gardetra.sbis.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.cart.R;
import ru.gardetra.sbis.common_catalog_items_design.change_count.ChangeCountView;

/**
 * View binding for cart_number_of_cutlery_view: the cutlery row of the cart, its title and counter.
 */
public final class CartNumberOfCutleryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartNumberOfCutleryTitle;

  @NonNull
  public final ChangeCountView cartNumberOfCutleryCounterChangeCountView;

  /**
   * Both children are found at construction. ViewCompat.requireViewById throws
   * IllegalArgumentException if the layout lacks either id, so a broken layout fails at inflation,
   * not at first use.
   */
  private CartNumberOfCutleryViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.cartNumberOfCutleryTitle = ViewCompat.requireViewById(rootView, R.id.cart_number_of_cutlery_title);
    this.cartNumberOfCutleryCounterChangeCountView =
        ViewCompat.requireViewById(rootView, R.id.cart_number_of_cutlery_counter_change_count_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartNumberOfCutleryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false. The parent is still used to build matching
    // layout params. The inflated root itself is returned rather than the parent, so the binding
    // wraps the right view.
    View root = inflater.inflate(R.layout.cart_number_of_cutlery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a LinearLayout; any other root throws
    // ClassCastException here.
    return new CartNumberOfCutleryViewBinding((LinearLayout) root);
  }
}
