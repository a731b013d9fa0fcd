/*
 * Keeps the folder row's name view in step with two inputs: the category model's name and the view
 * state's observable search text. Setters and field-change callbacks only set bits in mDirtyFlags
 * under the object lock and request a rebind. Later, executeBindings takes and clears those bits,
 * re-reads only the inputs they select, and pushes the results to the view. The search text is an
 * ObservableField, so it is registered as local field 0 and its changes return through
 * onFieldChange. The bits are 0x1 for a search text change, 0x2 for a new view state, 0x4 for a
 * new model and 0x8 for full invalidation.
 */
package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel;
import ru.gardetra.sbis.catalog_screens.BR;
import ru.gardetra.sbis.catalog_screens.R;
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryViewState;

public class CatalogScreensCategoryFolderBindingImpl extends CatalogScreensCategoryFolderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only icon is looked up by id, into slot 2; the root and name are found through their binding
    // tags, and only those two have their tags cleared below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any
   * binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public CatalogScreensCategoryFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the root's views into a three-slot array: 0 is the root LinearLayout, 1 is name and 2
    // is icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CatalogScreensCategoryFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which matches the single registration slot 0 used for the
    // search text.
    super(bindingComponent, root, 1
        , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
        , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    // Lets this binding be found again later from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls within both masks, 0xb and 0xc, so the next pass rewrites both the name and
        // the search text.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id other than viewState or viewModel, so callers can tell the variable
   * does not belong to this layout.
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
      // A new viewState marks 0x2, which only the search-text mask 0xb contains, so the name is
      // not rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  public void setViewModel(@Nullable CategoryModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewStateSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewStateSearchText(androidx.databinding.ObservableField<java.lang.String> ViewStateSearchText, int fieldId) {
    // Only a whole-field notification marks the search text dirty; any other id returns false and
    // records nothing.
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
    // The flags are read and zeroed together under the lock, so a change that arrives during this
    // pass sets fresh bits and is handled by the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewStateSearchTextGet = null;
    ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryViewState viewState = mViewState;
    java.lang.String viewModelName = null;
    ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewStateSearchText = null;

    if ((dirtyFlags & 0xbL) != 0) {



        if (viewState != null) {
          // read viewState.searchText
          viewStateSearchText = viewState.getSearchText();
        }
        // Re-registering on each pass moves the observation to the current viewState's field; when
        // the field is null the slot is cleared and the search text stays null.
        updateRegistration(0, viewStateSearchText);


        if (viewStateSearchText != null) {
          // read viewState.searchText.get()
          viewStateSearchTextGet = viewStateSearchText.get();
        }
    }
    // Example: after only setViewModel the flags are 0x4; 0x4 & 0xb is 0, so the search-text block
    // is skipped, while 0x4 & 0xc is 4, so the name is read and set.
    if ((dirtyFlags & 0xcL) != 0) {



        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.name.setText(viewModelName);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Runs after setText, so when both masks match, the view already holds the new name when
        // the search text is applied.
        ru.gardetra.sbis.commonstorekeeper.ExtensionKt.setSearchText(this.name, viewStateSearchTextGet, null);
    }
  }
}
