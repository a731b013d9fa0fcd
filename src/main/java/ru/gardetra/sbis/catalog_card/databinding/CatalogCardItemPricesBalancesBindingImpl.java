/*
 * Binds the price field both ways: model to view through observed fields, view to model through a
 * text watcher set up once in the constructor. The same bind also sets whether the field can be
 * edited and its error message from two observed flags, and forwards the model to the included
 * balance binding. Because all three fields are registered, a change to any of them redraws the
 * block without a new bind call.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState;

/**
 * Binds the price of the goods card both ways (editable in change mode), with the balance and units below it.
 */
public class CatalogCardItemPricesBalancesBindingImpl extends CatalogCardItemPricesBalancesBinding {

    /**
     * Four binding slots, matching the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    static {
        // The include inside the root view, entry 0, is placed in binding slot 3 and built from
        // catalog_card_item_balance.
        sIncludes.setIncludes(0, new String[] {"catalog_card_item_balance"}, new int[] {3},
            new int[] {R.layout.catalog_card_item_balance});
    }

    public CatalogCardItemPricesBalancesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private CatalogCardItemPricesBalancesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the included balance binding, slot 1 the label and slot 2 the price field;
        // 3 is the number of observed fields.
        super(bindingComponent, root, 3, (CatalogCardItemBalanceBinding) bindings[3], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1], (ru.gardetra.sbis.catalog_card.nom.view.InputFieldView) bindings[2]);
        takeViews(root, bindings, catalogCardItemBalance);
        // Each text change writes the field's text into the model's price; the setText in bind
        // then sees identical text and does not write it back, so no update loop forms.
        TextViewBindingAdapter.setTextWatcher(this.catalogCardPrice, null, null, null, () -> {
            // The model is read at the moment of the edit, so the watcher follows whichever model
            // is bound; with none bound the edit is not stored.
            NomenclatureViewState viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPrice().set(TextViewBindingAdapter.getTextString(this.catalogCardPrice));
            }
        });
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel) {
        ObservableField<String> price = viewModel == null ? null : viewModel.getPrice();
        // Slots 0, 1 and 2 track price, change mode and price error; a null model registers null
        // in each slot, which drops the listeners of the previous model.
        updateRegistration(0, price);
        ObservableBoolean changeMode = viewModel == null ? null : viewModel.getChangeMode();
        updateRegistration(1, changeMode);
        ObservableBoolean priceError = viewModel == null ? null : viewModel.getPriceInputError();
        updateRegistration(2, priceError);
        TextViewBindingAdapter.setText(this.catalogCardPrice, price == null ? null : price.get());
        // The field is enabled only when change mode exists and is true, so a null model leaves it
        // disabled.
        this.catalogCardPrice.setEnabled(changeMode != null && changeMode.get());
        // A true error flag supplies the empty-field message from resources; false or missing
        // passes null.
        this.catalogCardPrice.setError(priceError != null && priceError.get()
            ? this.catalogCardPrice.getContext().getString(R.string.catalog_card_error_msg_empty_field) : null);
        // The included balance binding gets the same model, null included.
        this.catalogCardItemBalance.setViewModel(viewModel);
    }
}
