/*
 * Wraps the root view of the catalog_collection_skeleton_item layout, which exposes no child
 * views, so the binding holds only its root. Both inflate overloads lead into bind, which checks
 * for null and wraps the view.
 */
package ru.gardetra.sbis.catalog_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.gardetra.sbis.catalog_list.R;

/**
 * Построение билдинга для разметки скелета
 */
public final class CatalogCollectionSkeletonItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private CatalogCollectionSkeletonItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogCollectionSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogCollectionSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand below. If attachToParent is true,
        // parent must be non-null, or addView throws.
        View rowView = inflater.inflate(R.layout.catalog_collection_skeleton_item, parent, false);
        if (attachToParent) {
            parent.addView(rowView);
        }
        return bind(rowView);
    }

    @NonNull
    public static CatalogCollectionSkeletonItemBinding bind(@NonNull View rootView) {
        // This runtime guard backs up the annotation: a null view fails at once with a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CatalogCollectionSkeletonItemBinding(rootView);
    }
}
