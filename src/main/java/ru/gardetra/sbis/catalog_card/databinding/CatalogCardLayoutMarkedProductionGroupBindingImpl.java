/*
 * Fills the marking group and marking type lines from three observables of the body state, and
 * wires their taps to actions the state supplies. bind registers each observable in its own slot
 * (0 group, 1 type, 2 the can-change flag), so a change in any of them re-runs the whole method.
 * Each line formats a localized label around the chosen title, or around the not-selected text
 * when there is no title.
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
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;

/**
 * Binds marking group and type of the goods; taps open their choice.
 */
public class CatalogCardLayoutMarkedProductionGroupBindingImpl extends CatalogCardLayoutMarkedProductionGroupBinding {

    public CatalogCardLayoutMarkedProductionGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CatalogCardLayoutMarkedProductionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots match the three registrations in bind; slot 1 becomes the
        // group view and slot 2 the type view.
        super(bindingComponent, root, 3, (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState viewModel) {
        ObservableField<ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup> group = viewModel == null ? null : viewModel.getMarkedProductionGroup();
        updateRegistration(0, group);
        ObservableField<ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType> type = viewModel == null ? null : viewModel.getMarkedProductionType();
        updateRegistration(1, type);
        ObservableBoolean canChange = viewModel == null ? null : viewModel.getCanChangeMarkedProductionGroup();
        updateRegistration(2, canChange);
        // Strings are read through the root view's context, so they follow its resources and
        // locale.
        android.content.Context context = getRoot().getContext();
        ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionGroup groupValue = group == null ? null : group.get();
        // When getTitle returns null, the not-selected string is formatted into the label instead.
        Integer groupTitle = ru.gardetra.sbis.catalog_common.MarkedProductionGroupTitleKt.getTitle(groupValue);
        this.catalogCardMarkedProductionGroup.setText(context.getString(R.string.catalog_card_marked_production_group_label,
            groupTitle == null ? context.getString(R.string.catalog_card_not_selected) : context.getString(groupTitle)));
        // Example: with no group and changing allowed, the line shows and reads not selected so a
        // group can be picked; with no group and no permission it is hidden; with a chosen group
        // it always shows.
        ExtensionKt.visible(this.catalogCardMarkedProductionGroup, groupValue != null || (canChange != null && canChange.get()));
        Integer typeTitle = ru.gardetra.sbis.catalog_common.MarkedProductionGroupTitleKt.getTitle(type == null ? null : type.get());
        this.catalogCardMarkedProductionType.setText(context.getString(R.string.catalog_card_marked_production_type_label,
            typeTitle == null ? context.getString(R.string.catalog_card_not_selected) : context.getString(typeTitle)));
        // Visibility depends on the group alone: without a group the type line stays hidden even
        // if a type value is set.
        ExtensionKt.visible(this.catalogCardMarkedProductionType, groupValue != null);
        // Both actions are taken as they are from the view state; a null state clears them.
        BindingUtilsKtKt.setActionOnClick(this.catalogCardMarkedProductionGroup, viewModel == null ? null : viewModel.getOnClickMarkedProductionGroup());
        BindingUtilsKtKt.setActionOnClick(this.catalogCardMarkedProductionType, viewModel == null ? null : viewModel.getOnClickMarkedProductionType());
    }
}
