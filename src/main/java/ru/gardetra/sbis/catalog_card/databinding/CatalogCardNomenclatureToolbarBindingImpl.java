/*
 * Fills the goods card toolbar from a NomenclatureViewState. bind reads six observables from the
 * state, registers each under its own id so later changes reach this binding, and then sets the
 * title, the visibility of the save button and of the action menu, and the click actions. The
 * constructor maps the layout's views into an array and passes them to the base in its parameter
 * order.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_card.R;
import kotlin.Unit;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.gardetra.sbis.common.util.BindingUtilsKtKt;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;

/**
 * Binds the goods card toolbar: name, back, save in change mode and the action menu when any action is allowed.
 */
public class CatalogCardNomenclatureToolbarBindingImpl extends CatalogCardNomenclatureToolbarBinding {

    /**
     * mapBindings fills an array of 5 slots. The private constructor reads slot 1 as the back
     * button, 2 as the name, 3 as the save button and 4 as the action text.
     */
    public CatalogCardNomenclatureToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CatalogCardNomenclatureToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of registration slots, which matches the ids 0 to 5 that
        // bind uses.
        super(bindingComponent, root, 6, (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[1], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[4], (ru.gardetra.sbis.design.buttons.SbisRoundButton) bindings[3], (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]);
        takeViews(root, bindings);
    }

    /**
     * Each observable is fetched as null when viewModel is null. Passing null to
     * updateRegistration drops the earlier registration under that id, so a null state leaves
     * nothing observed.
     */
    @Override
    protected void bind(@Nullable ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState viewModel) {
        ObservableField<String> name = viewModel == null ? null : viewModel.getName();
        // The ids must stay unique and below the 6 slots given to the base. Reusing an id would
        // replace the listener on another observable.
        updateRegistration(0, name);
        ObservableBoolean changeMode = viewModel == null ? null : viewModel.getChangeMode();
        updateRegistration(1, changeMode);
        ObservableBoolean showEdit = viewModel == null ? null : viewModel.getShowBtnEdit();
        updateRegistration(2, showEdit);
        ObservableBoolean showRemove = viewModel == null ? null : viewModel.getShowBtnRemove();
        updateRegistration(3, showRemove);
        ObservableBoolean showAttach = viewModel == null ? null : viewModel.getShowBtnAttach();
        updateRegistration(4, showAttach);
        ObservableBoolean showReports = viewModel == null ? null : viewModel.getShowReports();
        updateRegistration(5, showReports);
        TextViewBindingAdapter.setText(this.catalogCardToolbarName, name == null ? null : name.get());
        // Save shows only when changeMode exists and holds true. A missing state passes false.
        ExtensionKt.visible(this.catalogCardBtnToolbarSave, changeMode != null && changeMode.get());
        // The menu shows if any one of the four flags is true. For example, showEdit false and
        // showRemove true gives true; all four false or null gives false.
        ExtensionKt.visible(this.catalogCardBtnToolbarAction, (showEdit != null && showEdit.get()) || (showRemove != null && showRemove.get())
            || (showAttach != null && showAttach.get()) || (showReports != null && showReports.get()));
        // Click actions are set only with a state present. Each lambda returns Unit.INSTANCE
        // because setActionOnClick takes a Kotlin function returning Unit.
        if (viewModel != null) {
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnBack, () -> {
                viewModel.onClickBack();
                return Unit.INSTANCE;
            });
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnToolbarSave, () -> {
                viewModel.onClickSave();
                return Unit.INSTANCE;
            });
            BindingUtilsKtKt.setActionOnClick(this.catalogCardBtnToolbarAction, () -> {
                viewModel.onClickMenu();
                return Unit.INSTANCE;
            });
        }
    }
}
