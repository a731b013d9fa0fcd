/*
 * Keeps references to the views of a purchase certificate list item: balance text, certificate
 * image and the freeze mark. inflate creates the layout and passes its root to bind. bind looks up
 * the three children by id and stores them with the root through the private constructor.
 */
package ru.obnera.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.obnera.design.R;

/**
 * View binding for saby_clients_design_purchase_certificate_list_item: certificate image, frozen
 * mark and balance.
 */
public final class SabyClientsDesignPurchaseCertificateListItemBinding implements ViewBinding {

  /**
   * Root view; bind casts its argument to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sabyClientsDesignCertificateBalance;

  @NonNull
  public final SimpleDraweeView sabyClientsDesignCertificateImage;

  @NonNull
  public final TextView sabyClientsDesignCertificateItemFreezeIcon;

  private SabyClientsDesignPurchaseCertificateListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sabyClientsDesignCertificateBalance,
      @NonNull SimpleDraweeView sabyClientsDesignCertificateImage,
      @NonNull TextView sabyClientsDesignCertificateItemFreezeIcon) {
    this.rootView = rootView;
    this.sabyClientsDesignCertificateBalance = sabyClientsDesignCertificateBalance;
    this.sabyClientsDesignCertificateImage = sabyClientsDesignCertificateImage;
    this.sabyClientsDesignCertificateItemFreezeIcon = sabyClientsDesignCertificateItemFreezeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SabyClientsDesignPurchaseCertificateListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflated view layout params based on parent but
    // returns the view rather than parent. An attachToParent of true then needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.saby_clients_design_purchase_certificate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SabyClientsDesignPurchaseCertificateListItemBinding bind(@NonNull View rootView) {
    // Lookups happen only here, once per binding; the fields never change afterwards.
    return new SabyClientsDesignPurchaseCertificateListItemBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.saby_clients_design_certificate_balance),
        rootView.findViewById(R.id.saby_clients_design_certificate_image),
        rootView.findViewById(R.id.saby_clients_design_certificate_item_freeze_icon));
  }
}
