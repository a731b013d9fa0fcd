/*
 * Binds the order comment row. bind() looks up an edit text, its input layout and a text view
 * under the given root. It fails fast, naming the first id it can't find. inflate() inflates the
 * layout without attaching it, adds it to the parent if asked, and then binds it, so callers get
 * either a fully filled binding or an exception.
 */
package ru.gardetra.sbis.showcase.payment_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.gardetra.sbis.showcase.payment_settings.R;

/**
 * Класс заполнения бинда для поля комментария к заказу на экране оплаты.
 */
public final class PaymentSettingsCommentItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText paymentSettingsCommentViewEditText;

    @NonNull
    public final TextInputLayout paymentSettingsCommentViewInputLayout;

    @NonNull
    public final TextView paymentSettingsPhoneNumberItemText;

    private PaymentSettingsCommentItemBinding(@NonNull LinearLayout rootView,
                                              @NonNull AppCompatEditText paymentSettingsCommentViewEditText,
                                              @NonNull TextInputLayout paymentSettingsCommentViewInputLayout,
                                              @NonNull TextView paymentSettingsPhoneNumberItemText) {
        this.rootView = rootView;
        this.paymentSettingsCommentViewEditText = paymentSettingsCommentViewEditText;
        this.paymentSettingsCommentViewInputLayout = paymentSettingsCommentViewInputLayout;
        this.paymentSettingsPhoneNumberItemText = paymentSettingsPhoneNumberItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentSettingsCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout's root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentSettingsCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned, not the parent; a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.payment_settings_comment_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSettingsCommentItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, and id then still holds the id that
        // was not found, for the message below.
        missingId: {
            id = R.id.payment_settings_comment_view_edit_text;
            // findChildViewById searches the root's children, so a view whose id matches only the
            // root itself is not found.
            AppCompatEditText paymentSettingsCommentViewEditText = ViewBindings.findChildViewById(rootView, id);
            if (paymentSettingsCommentViewEditText == null) {
                break missingId;
            }

            id = R.id.payment_settings_comment_view_input_layout;
            TextInputLayout paymentSettingsCommentViewInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentSettingsCommentViewInputLayout == null) {
                break missingId;
            }

            id = R.id.payment_settings_phone_number_item_text;
            TextView paymentSettingsPhoneNumberItemText = ViewBindings.findChildViewById(rootView, id);
            if (paymentSettingsPhoneNumberItemText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; binding a view of another
            // type throws ClassCastException.
            return new PaymentSettingsCommentItemBinding((LinearLayout) rootView, paymentSettingsCommentViewEditText,
                    paymentSettingsCommentViewInputLayout, paymentSettingsPhoneNumberItemText);
        }
        // Turns the failed id into its resource name, so the exception message shows a readable
        // name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
