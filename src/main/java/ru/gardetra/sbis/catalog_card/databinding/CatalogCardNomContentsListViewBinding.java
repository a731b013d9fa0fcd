/*
 * Wraps the contents list block, a merge layout whose children are added straight into a parent,
 * with a title, a container for rows, an output weight title and an optional divider. inflate adds
 * the children to the given parent and then calls bind on that same parent. bind looks the views
 * up and fails if any required one is missing.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.catalog_card.R;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

/**
 * View binding for catalog_card_nom_contents_list_view (a merge layout): title, contents rows, output weight.
 */
public final class CatalogCardNomContentsListViewBinding implements ViewBinding {
  /**
   * The parent passed to inflate or bind, not a view from the layout itself, because the merge
   * layout adds its children directly into that parent.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final LinearLayout catalogCardContainer;

  /**
   * The only optional view. bind passes whatever the lookup returns, null included, without
   * failing.
   */
  @Nullable
  public final View catalogCardDivider;

  @NonNull
  public final SbisTextView catalogCardTitle;

  @NonNull
  public final SbisTextView catalogCardTitleOutputWeight;

  private CatalogCardNomContentsListViewBinding(@NonNull ViewGroup rootView,
      @NonNull LinearLayout catalogCardContainer, @Nullable View catalogCardDivider,
      @NonNull SbisTextView catalogCardTitle, @NonNull SbisTextView catalogCardTitleOutputWeight) {
    this.rootView = rootView;
    this.catalogCardContainer = catalogCardContainer;
    this.catalogCardDivider = catalogCardDivider;
    this.catalogCardTitle = catalogCardTitle;
    this.catalogCardTitleOutputWeight = catalogCardTitleOutputWeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument LayoutInflater.inflate, which attaches the children to parent. That is
   * why parent must be non-null and why bind then searches it.
   */
  @NonNull
  public static CatalogCardNomContentsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.catalog_card_nom_contents_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CatalogCardNomContentsListViewBinding bind(@NonNull ViewGroup rootView) {
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.catalog_card_container);
    SbisTextView title = ViewBindings.findChildViewById(rootView, R.id.catalog_card_title);
    SbisTextView outputWeight = ViewBindings.findChildViewById(rootView, R.id.catalog_card_title_output_weight);
    // Any of the three required views missing ends binding with a NullPointerException. The
    // message names the layout, not the missing view.
    if (container == null || title == null || outputWeight == null) {
      throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.catalog_card_nom_contents_list_view));
    }
    return new CatalogCardNomContentsListViewBinding(rootView, container,
        ViewBindings.findChildViewById(rootView, R.id.catalog_card_divider), title, outputWeight);
  }
}
