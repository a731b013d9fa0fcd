/*
 * Holds the three text views of one characteristic row (name, dots, value) under a LinearLayout
 * root. A caller either inflates the row layout through inflate, which always inflates detached
 * and then adds the view to the parent itself when asked, or hands an already inflated view to
 * bind. bind looks the children up in a fixed order and builds the binding only when all three are
 * found, so every public field is non-null once an instance exists.
 */
package ru.gardetra.sbis.showcase.purchasedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.showcase.purchasedetails.R;

/**
 * Класс заполнения бинда для строки характеристики покупки: название, точки, значение.
 */
public final class PurchaseDetailCharacteristicBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView purchaseDetailCharacteristicDots;

    @NonNull
    public final TextView purchaseDetailCharacteristicKey;

    @NonNull
    public final TextView purchaseDetailCharacteristicValue;

    /**
     * Private, so instances come only from bind, after each child view has been found.
     */
    private PurchaseDetailCharacteristicBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView purchaseDetailCharacteristicDots,
                                                @NonNull TextView purchaseDetailCharacteristicKey,
                                                @NonNull TextView purchaseDetailCharacteristicValue) {
        this.rootView = rootView;
        this.purchaseDetailCharacteristicDots = purchaseDetailCharacteristicDots;
        this.purchaseDetailCharacteristicKey = purchaseDetailCharacteristicKey;
        this.purchaseDetailCharacteristicValue = purchaseDetailCharacteristicValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseDetailCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root is detached and has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseDetailCharacteristicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params during inflation, but attaching is done by hand
        // below; when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.purchase_detail_characteristic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseDetailCharacteristicBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the code after the labeled block can name
        // the one that was missing.
        int id;
        missingId: {
            id = R.id.purchase_detail_characteristic_dots;
            TextView purchaseDetailCharacteristicDots = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailCharacteristicDots == null) {
                // Leaving the labeled block skips the constructor and falls through to the error
                // below with id still pointing at this view.
                break missingId;
            }

            id = R.id.purchase_detail_characteristic_key;
            TextView purchaseDetailCharacteristicKey = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailCharacteristicKey == null) {
                break missingId;
            }

            id = R.id.purchase_detail_characteristic_value;
            TextView purchaseDetailCharacteristicValue = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailCharacteristicValue == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other class throws
            // ClassCastException here.
            return new PurchaseDetailCharacteristicBinding((LinearLayout) rootView, purchaseDetailCharacteristicDots,
                    purchaseDetailCharacteristicKey, purchaseDetailCharacteristicValue);
        }
        // Example: if the key view is absent, id still holds purchase_detail_characteristic_key,
        // and getResourceName turns it into the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
