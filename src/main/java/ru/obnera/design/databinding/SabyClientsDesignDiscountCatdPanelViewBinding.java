/*
 * Holds direct references to the views of the discount card panel layout, so callers don't repeat
 * lookups. inflate creates the layout and hands its root to bind. bind looks up each child by id
 * once and passes them to the private constructor. The barcode area is wrapped in its own nested
 * binding, built from the included layout's root. Callers then reach the views through the public
 * final fields and the root through getRoot.
 */
package ru.obnera.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.gardetra.sbis.design.view_ext.databinding.DesignViewExtBarcodeViewBinding;
import ru.gardetra.sbis.fresco_view.ShapedDraweeView;
import ru.obnera.design.R;
import ru.obnera.design.view.discount_card_panel_view.template_block.TemplateBlockView;

/**
 * View binding for saby_clients_design_discount_catd_panel_view: card image, logo, title, template
 * blocks and barcode.
 */
public final class SabyClientsDesignDiscountCatdPanelViewBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to FrameLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sabyClientsDesignCardViewContainer;

  @NonNull
  public final SimpleDraweeView sabyClientsDesignCardMainImage;

  @NonNull
  public final ShapedDraweeView sabyClientsDesignCardLogoImage;

  @NonNull
  public final TextView sabyClientsDesignCardTitle;

  @NonNull
  public final TemplateBlockView sabyClientsDesignCardTemplateBlock0;

  @NonNull
  public final TemplateBlockView sabyClientsDesignCardTemplateBlock1;

  @NonNull
  public final LinearLayout sabyClientsDesignCardBlocksContainer;

  /**
   * Nested binding for the included barcode layout, built in bind from the view with the barcode
   * layout id rather than from this root.
   */
  @NonNull
  public final DesignViewExtBarcodeViewBinding sabyClientsDesignCardBarcodeLayout;

  private SabyClientsDesignDiscountCatdPanelViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sabyClientsDesignCardViewContainer,
      @NonNull SimpleDraweeView sabyClientsDesignCardMainImage,
      @NonNull ShapedDraweeView sabyClientsDesignCardLogoImage,
      @NonNull TextView sabyClientsDesignCardTitle,
      @NonNull TemplateBlockView sabyClientsDesignCardTemplateBlock0,
      @NonNull TemplateBlockView sabyClientsDesignCardTemplateBlock1,
      @NonNull LinearLayout sabyClientsDesignCardBlocksContainer,
      @NonNull DesignViewExtBarcodeViewBinding sabyClientsDesignCardBarcodeLayout) {
    this.rootView = rootView;
    this.sabyClientsDesignCardViewContainer = sabyClientsDesignCardViewContainer;
    this.sabyClientsDesignCardMainImage = sabyClientsDesignCardMainImage;
    this.sabyClientsDesignCardLogoImage = sabyClientsDesignCardLogoImage;
    this.sabyClientsDesignCardTitle = sabyClientsDesignCardTitle;
    this.sabyClientsDesignCardTemplateBlock0 = sabyClientsDesignCardTemplateBlock0;
    this.sabyClientsDesignCardTemplateBlock1 = sabyClientsDesignCardTemplateBlock1;
    this.sabyClientsDesignCardBlocksContainer = sabyClientsDesignCardBlocksContainer;
    this.sabyClientsDesignCardBarcodeLayout = sabyClientsDesignCardBarcodeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SabyClientsDesignDiscountCatdPanelViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params from parent
    // while returning the inflated view itself instead of parent. Attaching, if asked, happens
    // explicitly on the next lines, which then need a non-null parent.
    View root = inflater.inflate(R.layout.saby_clients_design_discount_catd_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths end in bind, so inflated and separately bound instances are built the
    // same way.
    return bind(root);
  }

  @NonNull
  public static SabyClientsDesignDiscountCatdPanelViewBinding bind(@NonNull View rootView) {
    // Each view is looked up once here by its id inside rootView; the constructor only stores the
    // results.
    return new SabyClientsDesignDiscountCatdPanelViewBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.saby_clients_design_card_view_container),
        rootView.findViewById(R.id.saby_clients_design_card_main_image),
        rootView.findViewById(R.id.saby_clients_design_card_logo_image),
        rootView.findViewById(R.id.saby_clients_design_card_title),
        rootView.findViewById(R.id.saby_clients_design_card_template_block_0),
        rootView.findViewById(R.id.saby_clients_design_card_template_block_1),
        rootView.findViewById(R.id.saby_clients_design_card_blocks_container),
        DesignViewExtBarcodeViewBinding.bind(rootView.findViewById(R.id.saby_clients_design_card_barcode_layout)));
  }
}
