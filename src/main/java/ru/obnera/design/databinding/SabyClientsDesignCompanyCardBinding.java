/*
 * Binds the company-card layout. bind looks up the image, name, address, open marker, hours and
 * distance views by id under a LinearLayout root and keeps them as fields. Both inflate overloads
 * inflate the layout and then pass it to bind.
 */
package ru.obnera.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import ru.obnera.design.R;

/**
 * View binding for saby_clients_design_company_card: a company card with image, name, address, open status, hours and distance.
 */
public final class SabyClientsDesignCompanyCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * SimpleDraweeView is Fresco's image view, so the image is loaded by setting a URI or controller
   * on it.
   */
  @NonNull
  public final SimpleDraweeView sabyClientsDesignCompanyCardImage;

  @NonNull
  public final TextView sabyClientsDesignCompanyCardName;

  @NonNull
  public final TextView sabyClientsDesignCompanyCardAddress;

  /**
   * Declared as a plain View rather than a TextView, so text cannot be set on it through this
   * field.
   */
  @NonNull
  public final View sabyClientsDesignCompanyCardOpened;

  @NonNull
  public final TextView sabyClientsDesignCompanyCardTime;

  @NonNull
  public final TextView sabyClientsDesignCompanyCardDistanceToText;

  @NonNull
  public final View sabyClientsDesignCompanyCardDistanceToIcon;

  private SabyClientsDesignCompanyCardBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sabyClientsDesignCompanyCardImage,
      @NonNull TextView sabyClientsDesignCompanyCardName,
      @NonNull TextView sabyClientsDesignCompanyCardAddress,
      @NonNull View sabyClientsDesignCompanyCardOpened,
      @NonNull TextView sabyClientsDesignCompanyCardTime,
      @NonNull TextView sabyClientsDesignCompanyCardDistanceToText,
      @NonNull View sabyClientsDesignCompanyCardDistanceToIcon) {
    this.rootView = rootView;
    this.sabyClientsDesignCompanyCardImage = sabyClientsDesignCompanyCardImage;
    this.sabyClientsDesignCompanyCardName = sabyClientsDesignCompanyCardName;
    this.sabyClientsDesignCompanyCardAddress = sabyClientsDesignCompanyCardAddress;
    this.sabyClientsDesignCompanyCardOpened = sabyClientsDesignCompanyCardOpened;
    this.sabyClientsDesignCompanyCardTime = sabyClientsDesignCompanyCardTime;
    this.sabyClientsDesignCompanyCardDistanceToText = sabyClientsDesignCompanyCardDistanceToText;
    this.sabyClientsDesignCompanyCardDistanceToIcon = sabyClientsDesignCompanyCardDistanceToIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SabyClientsDesignCompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the root's XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SabyClientsDesignCompanyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the view by hand, so the
    // returned root is the card itself and not the parent.
    View root = inflater.inflate(R.layout.saby_clients_design_company_card, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SabyClientsDesignCompanyCardBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout, and a missing id
    // leaves null in a @NonNull field instead of raising an error.
    return new SabyClientsDesignCompanyCardBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.saby_clients_design_company_card_image),
        rootView.findViewById(R.id.saby_clients_design_company_card_name),
        rootView.findViewById(R.id.saby_clients_design_company_card_address),
        rootView.findViewById(R.id.saby_clients_design_company_card_opened),
        rootView.findViewById(R.id.saby_clients_design_company_card_time),
        rootView.findViewById(R.id.saby_clients_design_company_card_distance_to_text),
        rootView.findViewById(R.id.saby_clients_design_company_card_distance_to_icon));
  }
}
