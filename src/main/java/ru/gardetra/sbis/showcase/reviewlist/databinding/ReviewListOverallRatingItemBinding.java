/*
 * Binds the overall network rating row of the review list to its views. inflate always inflates
 * unattached, adds the root to parent only when attachToParent is true, then hands the root to
 * bind. bind looks up the single rate TextView under a LinearLayout root and fails at once when it
 * is absent.
 */
package ru.gardetra.sbis.showcase.reviewlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.gardetra.sbis.showcase.reviewlist.R;

/**
 * Класс заполнения бинда для item общего рейтинга сети в списке отзывов.
 */
public final class ReviewListOverallRatingItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView reviewListOverallRatingItemRate;

    private ReviewListOverallRatingItemBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView reviewListOverallRatingItemRate) {
        this.rootView = rootView;
        this.reviewListOverallRatingItemRate = reviewListOverallRatingItemRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewListOverallRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewListOverallRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.review_list_overall_rating_item, parent, false);
        // With attachToParent true the parent must be non-null; inflating unattached first lets
        // bind work on the same root either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewListOverallRatingItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing view breaks out to the throw below, which names the absent ID,
        // e.g. a layout without review_list_overall_rating_item_rate yields a NullPointerException
        // naming that resource.
        missingId: {
            id = R.id.review_list_overall_rating_item_rate;
            TextView reviewListOverallRatingItemRate = ViewBindings.findChildViewById(rootView, id);
            if (reviewListOverallRatingItemRate == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ReviewListOverallRatingItemBinding((LinearLayout) rootView, reviewListOverallRatingItemRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
