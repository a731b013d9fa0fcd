/*
 * Gives typed access to the map marker label: a title, a price group holding the price and its
 * fraction text, and a subtitle. The inflate overloads create the layout and delegate to bind,
 * which resolves each child by id once and stores it in final fields. getRoot returns the outer
 * LinearLayout.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.R;

/**
 * View binding for delivery_address_editor_map_point: the marker label: title, price and its subtitle.
 */
public final class DeliveryAddressEditorMapPointBinding implements ViewBinding {

  /**
   * bind casts the given view to LinearLayout, so the label's top element must be one or
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryAddressEditorMapPointTitle;

  /**
   * Parent of the price and fraction texts, so its visibility applies to both at once.
   */
  @NonNull
  public final LinearLayout deliveryAddressEditorMapPointPriceGroup;

  @NonNull
  public final TextView deliveryAddressEditorMapPointPrice;

  /**
   * The fraction is held in its own TextView, apart from deliveryAddressEditorMapPointPrice.
   */
  @NonNull
  public final TextView deliveryAddressEditorMapPointPriceFraction;

  @NonNull
  public final TextView deliveryAddressEditorMapPointSubtitle;

  private DeliveryAddressEditorMapPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryAddressEditorMapPointTitle,
      @NonNull LinearLayout deliveryAddressEditorMapPointPriceGroup,
      @NonNull TextView deliveryAddressEditorMapPointPrice,
      @NonNull TextView deliveryAddressEditorMapPointPriceFraction,
      @NonNull TextView deliveryAddressEditorMapPointSubtitle) {
    this.rootView = rootView;
    this.deliveryAddressEditorMapPointTitle = deliveryAddressEditorMapPointTitle;
    this.deliveryAddressEditorMapPointPriceGroup = deliveryAddressEditorMapPointPriceGroup;
    this.deliveryAddressEditorMapPointPrice = deliveryAddressEditorMapPointPrice;
    this.deliveryAddressEditorMapPointPriceFraction = deliveryAddressEditorMapPointPriceFraction;
    this.deliveryAddressEditorMapPointSubtitle = deliveryAddressEditorMapPointSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressEditorMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent given but attachToParent false, the returned view is the label root with
   * LayoutParams of the parent's type; addView attaches it only when asked.
   */
  @NonNull
  public static DeliveryAddressEditorMapPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_address_editor_map_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the five children by id once under rootView and keeps them for the binding's life.
   */
  @NonNull
  public static DeliveryAddressEditorMapPointBinding bind(@NonNull View rootView) {
    return new DeliveryAddressEditorMapPointBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.delivery_address_editor_map_point_title),
        rootView.findViewById(R.id.delivery_address_editor_map_point_price_group),
        rootView.findViewById(R.id.delivery_address_editor_map_point_price),
        rootView.findViewById(R.id.delivery_address_editor_map_point_price_fraction),
        rootView.findViewById(R.id.delivery_address_editor_map_point_subtitle));
  }
}
