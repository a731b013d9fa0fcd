/*
 * Binds the purchase list's month header layout to typed fields. inflate builds the view from
 * purchase_header_item, and bind resolves its three children by id. bind throws if any child is
 * missing, so callers never see a null field.
 */
package ru.gardetra.sbis.showcase.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;
import ru.gardetra.sbis.showcase.purchase.R;

/**
 * Класс заполнения бинда для шапки с датой в списке покупок.
 */
public final class PurchaseHeaderItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SbisTextView headerPurchaseDate;

    @NonNull
    public final View headerPurchaseToDetails;

    @NonNull
    public final LinearLayout headerPurchaseToStats;

    private PurchaseHeaderItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull SbisTextView headerPurchaseDate,
                                      @NonNull View headerPurchaseToDetails,
                                      @NonNull LinearLayout headerPurchaseToStats) {
        this.rootView = rootView;
        this.headerPurchaseDate = headerPurchaseDate;
        this.headerPurchaseToDetails = headerPurchaseToDetails;
        this.headerPurchaseToStats = headerPurchaseToStats;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_ attributes are dropped, because no LayoutParams
        // can be made for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new view rather than the parent.
        // The parent still supplies layout params, and addView attaches the view afterwards.
        View root = inflater.inflate(R.layout.purchase_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still naming that view; for example,
        // a missing header_purchase_to_stats leaves id at that value, and the single throw below
        // reports it.
        missingId: {
            id = R.id.header_purchase_date;
            SbisTextView headerPurchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (headerPurchaseDate == null) {
                break missingId;
            }

            id = R.id.header_purchase_to_details;
            View headerPurchaseToDetails = ViewBindings.findChildViewById(rootView, id);
            if (headerPurchaseToDetails == null) {
                break missingId;
            }

            id = R.id.header_purchase_to_stats;
            LinearLayout headerPurchaseToStats = ViewBindings.findChildViewById(rootView, id);
            if (headerPurchaseToStats == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root throws ClassCastException here.
            return new PurchaseHeaderItemBinding((LinearLayout) rootView, headerPurchaseDate,
                    headerPurchaseToDetails, headerPurchaseToStats);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
