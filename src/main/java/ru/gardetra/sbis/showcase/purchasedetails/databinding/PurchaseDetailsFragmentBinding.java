/*
 * Gives typed access to every view of the purchase details screen under a CoordinatorLayout root.
 * bind casts the root, and the private constructor resolves each field through find, which throws
 * with the missing resource name, so construction either yields all views or fails. Two nested
 * holders group views: ReceiptLayout wraps the scrollable receipt, and DeliveryTime searches for
 * its text view inside its own root with the same find. Instances come only from bind over an
 * already inflated view.
 */
package ru.gardetra.sbis.showcase.purchasedetails.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.design.buttons.SbisButton;
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanel;
import ru.gardetra.sbis.showcase.purchasedetails.R;
import ru.gardetra.sbis.showcase.purchasedetails.presentation.view.PurchaseDetailsToolbarView;
import ru.obnera.design.view.tips_review.TipsReviewButton;

/**
 * Класс заполнения бинда экрана деталей покупки.
 */
public final class PurchaseDetailsFragmentBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final PurchaseDetailsToolbarView purchaseDetailsToolbar;

    @NonNull
    public final ReceiptLayout purchaseDetailsReceiptLayout;

    @NonNull
    public final DeliveryTime purchaseDetailsDeliveryTime;

    @NonNull
    public final RecyclerView purchaseDetailsContent;

    @NonNull
    public final RecyclerView purchaseDetailsAdditionalContent;

    @NonNull
    public final FrameLayout purchaseDetailsMapContainer;

    @NonNull
    public final TextView purchaseDetailsMapClick;

    @NonNull
    public final LinearLayout purchaseDetailsBottomButtonsContainer;

    @NonNull
    public final SbisButton purchaseDetailsReviewButton;

    @NonNull
    public final TipsReviewButton purchaseDetailsTipsReviewButton;

    @NonNull
    public final MovablePanel purchaseDetailsTipsReviewPanel;

    @NonNull
    public final FrameLayout purchaseDetailsContentProgress;

    @NonNull
    public final ProgressBar purchaseDetailsProgressBar;

    /**
     * Lookups run in field order; the first absent id throws, so a layout lacking several views
     * reports only the earliest one in this list.
     */
    private PurchaseDetailsFragmentBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        purchaseDetailsToolbar = find(rootView, R.id.purchase_details_toolbar);
        // find is generic in its return type, so NestedScrollView is inferred from the
        // ReceiptLayout constructor; a view of another class under this id fails with
        // ClassCastException at this call.
        purchaseDetailsReceiptLayout = new ReceiptLayout(find(rootView, R.id.purchase_details_receipt_layout));
        // Only the delivery block's root is found on the screen; its text view is then searched
        // inside that root alone.
        purchaseDetailsDeliveryTime = new DeliveryTime(find(rootView, R.id.purchase_details_delivery_time));
        purchaseDetailsContent = find(rootView, R.id.purchase_details_content);
        purchaseDetailsAdditionalContent = find(rootView, R.id.purchase_details_additional_content);
        purchaseDetailsMapContainer = find(rootView, R.id.purchase_details_map_container);
        purchaseDetailsMapClick = find(rootView, R.id.purchase_details_map_click);
        purchaseDetailsBottomButtonsContainer = find(rootView, R.id.purchase_details_bottom_buttons_container);
        purchaseDetailsReviewButton = find(rootView, R.id.purchase_details_review_button);
        purchaseDetailsTipsReviewButton = find(rootView, R.id.purchase_details_tips_review_button);
        purchaseDetailsTipsReviewPanel = find(rootView, R.id.purchase_details_tips_review_panel);
        purchaseDetailsContentProgress = find(rootView, R.id.purchase_details_content_progress);
        purchaseDetailsProgressBar = find(rootView, R.id.purchase_details_progressBar);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseDetailsFragmentBinding bind(@NonNull View rootView) {
        // Casts without checking; a root that is not a CoordinatorLayout throws
        // ClassCastException, and a missing child throws NullPointerException from the
        // constructor.
        return new PurchaseDetailsFragmentBinding((CoordinatorLayout) rootView);
    }

    @NonNull
    private static <T extends View> T find(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Бинд прокручиваемого чека. */
    public static final class ReceiptLayout {
        @NonNull
        public final NestedScrollView nestedScrollView;

        ReceiptLayout(@NonNull NestedScrollView nestedScrollView) {
            this.nestedScrollView = nestedScrollView;
        }
    }

    /** Бинд блока времени доставки. */
    public static final class DeliveryTime {
        @NonNull
        public final LinearLayout root;

        @NonNull
        public final TextView sabyClientsDesignDeliveryTimeText;

        DeliveryTime(@NonNull LinearLayout root) {
            this.root = root;
            // Takes the id from the ru.obnera.design R class, not this module's R; find is the
            // outer class's private static helper, reachable from this nested class.
            sabyClientsDesignDeliveryTimeText = find(root, ru.obnera.design.R.id.saby_clients_design_delivery_time_text);
        }
    }
}
