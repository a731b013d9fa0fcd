/*
 * Wraps the course-tickets container layout in one object with typed references to its root
 * LinearLayout, a TextView for the ticket count and a RecyclerView for the ticket list. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds both children by id
 * and builds the instance through the private constructor. Callers put getRoot() on screen, set
 * the count text and give the RecyclerView its adapter and layout manager.
 */
package ru.gardetra.sbis.showcase.purchasedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.showcase.purchasedetails.R;

/**
 * Класс заполнения бинда для контейнера списка билетов на курс.
 *
 */
public final class PurchaseDetailsCourseTicketsContainerItemBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given root to LinearLayout,
     * so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView purchaseDetailsCourseTicketsCount;

    @NonNull
    public final RecyclerView purchaseDetailsCourseTicketsList;

    private PurchaseDetailsCourseTicketsContainerItemBinding(@NonNull LinearLayout rootView,
                                                             @NonNull TextView purchaseDetailsCourseTicketsCount,
                                                             @NonNull RecyclerView purchaseDetailsCourseTicketsList) {
        this.rootView = rootView;
        this.purchaseDetailsCourseTicketsCount = purchaseDetailsCourseTicketsCount;
        this.purchaseDetailsCourseTicketsList = purchaseDetailsCourseTicketsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
     * and no parent layout params are applied.
     */
    @NonNull
    public static PurchaseDetailsCourseTicketsContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; the parent only supplies layout params. addView
     * runs when attachToParent is true, which therefore requires a non-null parent.
     */
    @NonNull
    public static PurchaseDetailsCourseTicketsContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_details_course_tickets_container_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the count first, then the list, storing each id in id before the lookup. When a
     * lookup returns null, control leaves the labelled block with id still naming the absent view,
     * so the exception reports, for example, the list's resource name when only the list is
     * missing.
     */
    @NonNull
    public static PurchaseDetailsCourseTicketsContainerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.purchase_details_course_tickets_count;
            TextView purchaseDetailsCourseTicketsCount = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailsCourseTicketsCount == null) {
                break missingId;
            }

            id = R.id.purchase_details_course_tickets_list;
            RecyclerView purchaseDetailsCourseTicketsList = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailsCourseTicketsList == null) {
                break missingId;
            }

            return new PurchaseDetailsCourseTicketsContainerItemBinding((LinearLayout) rootView,
                    purchaseDetailsCourseTicketsCount, purchaseDetailsCourseTicketsList);
        }
        // Resolves the id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
