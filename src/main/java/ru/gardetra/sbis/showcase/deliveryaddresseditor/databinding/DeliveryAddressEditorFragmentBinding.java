/*
 * Gives typed access to every view of the delivery address editor layout, so the fragment reaches
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind, which resolves each child by id once and hands them all to the private constructor. The
 * included company card is not stored as a view but as its own nested binding, built from that
 * card's root. Fields never change after construction, and getRoot returns the outer frame.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import ru.gardetra.sbis.design.buttons.SbisButton;
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.R;
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.view.SegmentedButtonsView;
import ru.obnera.design.databinding.SabyClientsDesignCompanyCardBinding;

/**
 * View binding for delivery_address_editor_fragment: the map container, toolbar and the editor panel (delivery type, pickup terms, company card, street, room, entrance, floor, proceed).
 */
public final class DeliveryAddressEditorFragmentBinding implements ViewBinding {

  /**
   * bind casts the given view to FrameLayout, so the layout's top element must be a FrameLayout or
   * the cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Row of delivery type segments; its buttons are created by SegmentedButtonsView.setButtons,
   * which replaces whatever children the row holds.
   */
  @NonNull
  public final SegmentedButtonsView deliveryAddressEditorDeliverySegment;

  @NonNull
  public final LinearLayout deliveryAddressEditorContainer;

  /**
   * Wrapper around the street input; the text itself is read from
   * deliveryAddressEditorStreetEditText, which bind looks up by its own id.
   */
  @NonNull
  public final TextInputLayout deliveryAddressEditorStreet;

  @NonNull
  public final EditText deliveryAddressEditorStreetEditText;

  @NonNull
  public final EditText deliveryAddressEditorRoomEditText;

  @NonNull
  public final EditText deliveryAddressEditorEntranceEditText;

  @NonNull
  public final EditText deliveryAddressEditorFloorEditText;

  @NonNull
  public final TextView deliveryAddressEditorSelfPickedPickupTerms;

  @NonNull
  public final SbisTopNavigationView deliveryAddressEditorToolbar;

  /**
   * A nested binding rather than a view, so the card's children are reached through this object;
   * bind creates it from the view found under the card's id.
   */
  @NonNull
  public final SabyClientsDesignCompanyCardBinding deliveryAddressEditorCompanyCard;

  @NonNull
  public final LinearLayout deliveryAddressEditorCourierGroup;

  @NonNull
  public final SbisButton deliveryAddressEditorProceedButton;

  /**
   * Private, so instances come only from bind, which supplies the views in exactly this parameter
   * order.
   */
  private DeliveryAddressEditorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedButtonsView deliveryAddressEditorDeliverySegment,
      @NonNull LinearLayout deliveryAddressEditorContainer,
      @NonNull TextInputLayout deliveryAddressEditorStreet,
      @NonNull EditText deliveryAddressEditorStreetEditText,
      @NonNull EditText deliveryAddressEditorRoomEditText,
      @NonNull EditText deliveryAddressEditorEntranceEditText,
      @NonNull EditText deliveryAddressEditorFloorEditText,
      @NonNull TextView deliveryAddressEditorSelfPickedPickupTerms,
      @NonNull SbisTopNavigationView deliveryAddressEditorToolbar,
      @NonNull SabyClientsDesignCompanyCardBinding deliveryAddressEditorCompanyCard,
      @NonNull LinearLayout deliveryAddressEditorCourierGroup,
      @NonNull SbisButton deliveryAddressEditorProceedButton) {
    this.rootView = rootView;
    this.deliveryAddressEditorDeliverySegment = deliveryAddressEditorDeliverySegment;
    this.deliveryAddressEditorContainer = deliveryAddressEditorContainer;
    this.deliveryAddressEditorStreet = deliveryAddressEditorStreet;
    this.deliveryAddressEditorStreetEditText = deliveryAddressEditorStreetEditText;
    this.deliveryAddressEditorRoomEditText = deliveryAddressEditorRoomEditText;
    this.deliveryAddressEditorEntranceEditText = deliveryAddressEditorEntranceEditText;
    this.deliveryAddressEditorFloorEditText = deliveryAddressEditorFloorEditText;
    this.deliveryAddressEditorSelfPickedPickupTerms = deliveryAddressEditorSelfPickedPickupTerms;
    this.deliveryAddressEditorToolbar = deliveryAddressEditorToolbar;
    this.deliveryAddressEditorCompanyCard = deliveryAddressEditorCompanyCard;
    this.deliveryAddressEditorCourierGroup = deliveryAddressEditorCourierGroup;
    this.deliveryAddressEditorProceedButton = deliveryAddressEditorProceedButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to turn them into
   * LayoutParams; the container that later receives the root decides them.
   */
  @NonNull
  public static DeliveryAddressEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater build LayoutParams of the parent's
   * type while returning the layout root itself rather than the parent; attaching, when asked for,
   * is then done by addView.
   */
  @NonNull
  public static DeliveryAddressEditorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_address_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that is already inflated, such as a fragment's own view, so a binding can exist
   * without a second inflation; every id is looked up here once and the results stay fixed for the
   * binding's life.
   */
  @NonNull
  public static DeliveryAddressEditorFragmentBinding bind(@NonNull View rootView) {
    return new DeliveryAddressEditorFragmentBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.delivery_address_editor_delivery_segment),
        rootView.findViewById(R.id.delivery_address_editor_container),
        rootView.findViewById(R.id.delivery_address_editor_street),
        rootView.findViewById(R.id.delivery_address_editor_street_edit_text),
        rootView.findViewById(R.id.delivery_address_editor_room_edit_text),
        rootView.findViewById(R.id.delivery_address_editor_entrance_edit_text),
        rootView.findViewById(R.id.delivery_address_editor_floor_edit_text),
        rootView.findViewById(R.id.delivery_address_editor_self_picked_pickup_terms),
        rootView.findViewById(R.id.delivery_address_editor_toolbar),
        SabyClientsDesignCompanyCardBinding.bind(rootView.findViewById(R.id.delivery_address_editor_company_card)),
        rootView.findViewById(R.id.delivery_address_editor_courier_group),
        rootView.findViewById(R.id.delivery_address_editor_proceed_button));
  }
}
