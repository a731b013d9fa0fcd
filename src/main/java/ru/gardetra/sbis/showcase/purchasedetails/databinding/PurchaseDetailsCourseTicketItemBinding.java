/*
 * Wraps the course-ticket item layout in one object with typed references to its root FrameLayout,
 * a SimpleDraweeView image and a TextView title. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds both children by id and builds the instance through the
 * private constructor. getRoot returns the root, which the caller places in a view hierarchy; the
 * public fields are then used to fill in the image and the title.
 */
package ru.gardetra.sbis.showcase.purchasedetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.gardetra.sbis.showcase.purchasedetails.R;

/**
 * Класс заполнения бинда для item билета на курс.
 *
 */
public final class PurchaseDetailsCourseTicketItemBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the root it is given to
     * FrameLayout, so any other root type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView purchaseDetailsCourseTicketImage;

    @NonNull
    public final TextView purchaseDetailsCourseTicketTitle;

    private PurchaseDetailsCourseTicketItemBinding(@NonNull FrameLayout rootView,
                                                   @NonNull SimpleDraweeView purchaseDetailsCourseTicketImage,
                                                   @NonNull TextView purchaseDetailsCourseTicketTitle) {
        this.rootView = rootView;
        this.purchaseDetailsCourseTicketImage = purchaseDetailsCourseTicketImage;
        this.purchaseDetailsCourseTicketTitle = purchaseDetailsCourseTicketTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so layout params from a parent are not
     * applied and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static PurchaseDetailsCourseTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so its layout params apply, and the inflater is
     * always told not to attach. Attaching happens through addView only when attachToParent is
     * true, so a true flag needs a non-null parent.
     */
    @NonNull
    public static PurchaseDetailsCourseTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_details_course_ticket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the image first, then the title. id always holds the id of the lookup in progress, so
     * a null result leaves the labelled block and the exception names that view; for example, a
     * layout without the title reports the title's resource name.
     */
    @NonNull
    public static PurchaseDetailsCourseTicketItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.purchase_details_course_ticket_image;
            SimpleDraweeView purchaseDetailsCourseTicketImage = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailsCourseTicketImage == null) {
                break missingId;
            }

            id = R.id.purchase_details_course_ticket_title;
            TextView purchaseDetailsCourseTicketTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetailsCourseTicketTitle == null) {
                break missingId;
            }

            return new PurchaseDetailsCourseTicketItemBinding((FrameLayout) rootView, purchaseDetailsCourseTicketImage,
                    purchaseDetailsCourseTicketTitle);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
