/*
 * Binds one unit row. Setting the view state or the unit marks the binding dirty and requests a
 * rebind; executeBindings then writes the composed name and applies the search highlight. Only the
 * dirty flag is kept and no observable fields are registered, so a later change of the search text
 * shows only after a setter or invalidateAll runs again.
 */
package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.gardetra.sbis.catalog_screens.BR;
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier;
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.ClassifiersViewState;
import ru.gardetra.sbis.commonstorekeeper.ExtensionKt;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

/**
 * Binds a unit of measure row (the default and retail rows of units and of their folders): the
 * full and short name go into the title, with the current search text highlighted.
 */
public class CatalogScreensItemClassifierDefaultBindingImpl extends CatalogScreensItemClassifierDefaultBinding {

  /**
   * Starts dirty so the first pending-bindings pass fills the row.
   */
  private boolean dirty = true;

  public CatalogScreensItemClassifierDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The title is found by its tag, then the tags are cleared so they do not stay on the views.
    super(bindingComponent, root, 0, (SbisTextView) root.findViewWithTag("binding_1"));
    root.setTag(null);
    title.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewState == variableId) {
      setViewState((ClassifiersViewState) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((Classifier) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewState(@Nullable ClassifiersViewState viewState) {
    mViewState = viewState;
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable Classifier viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    Classifier unit = mViewModel;
    // For example, full "Kilogram" and short "kg" give "Kilogram, kg". With no short name the text
    // is "Kilogram", and with no unit it is null.
    String name = unit == null ? null : unit.getShortUnitName() == null ? unit.getFullUnitName()
        : unit.getFullUnitName() + ", " + unit.getShortUnitName();
    title.setText(name);
    ExtensionKt.setSearchText(title, mViewState == null ? null : mViewState.getSearchText().get(), null);
  }
}
