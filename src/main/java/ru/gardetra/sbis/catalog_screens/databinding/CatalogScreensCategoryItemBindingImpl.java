/*
 * Binds the category item row's name view to the model's name and to the view state's observable
 * search text. Each input change only sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then drains the bits and updates only what they select. Bit 0x1 is a search text
 * change reported through onFieldChange, 0x2 is a new view state, 0x4 is a new model and 0x8 is a
 * full invalidation. Unlike the folder row, no view here is found by id, so every mapped view
 * comes from a binding tag.
 */
package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel;
import ru.gardetra.sbis.catalog_screens.BR;
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryViewState;

public class CatalogScreensCategoryItemBindingImpl extends CatalogScreensCategoryItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null because every view this class holds is reached through binding tags rather than ids.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit stays set until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public CatalogScreensCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root LinearLayout and 1 is the name view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CatalogScreensCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Both masks used in executeBindings include 0x8, so a full invalidation refreshes both
        // the name and the search text.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True whenever any bit is still waiting to be bound, including the initial -1 and 0x8.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Example: setVariable(BR.viewModel, model) stores the model, sets 0x4 and returns true; an
   * unknown id changes nothing and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewState == variableId) {
      setViewState((CategoryViewState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((CategoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable CategoryViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  public void setViewModel(@Nullable CategoryModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 appears only in the name mask 0xc, so a new model leaves the search text untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable: the search text field from the view state.
        return onChangeViewStateSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewStateSearchText(androidx.databinding.ObservableField<java.lang.String> ViewStateSearchText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and then resets the flags under the lock, so setters called while this pass runs
    // are not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewStateSearchTextGet = null;
    ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryViewState viewState = mViewState;
    java.lang.String viewModelName = null;
    ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewStateSearchText = null;

    // Mask 0xb covers full invalidation, a new view state and a search text change; each of these
    // can change which field is observed or what value it holds.
    if ((dirtyFlags & 0xbL) != 0) {



        if (viewState != null) {
          // read viewState.searchText
          viewStateSearchText = viewState.getSearchText();
        }
        // Keeps the observation pointed at the current state's field; a null viewState or a null
        // field drops the observation and leaves viewStateSearchTextGet null.
        updateRegistration(0, viewStateSearchText);


        if (viewStateSearchText != null) {
          // read viewState.searchText.get()
          viewStateSearchTextGet = viewStateSearchText.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {



        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.name.setText(viewModelName);
    }
    // Called even with a null search text whenever the mask matches, so clearing the state still
    // reaches the view.
    if ((dirtyFlags & 0xbL) != 0) {

        ru.gardetra.sbis.commonstorekeeper.ExtensionKt.setSearchText(this.name, viewStateSearchTextGet, null);
    }
  }
}
