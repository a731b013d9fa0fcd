package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import ru.gardetra.sbis.catalog_card.BR;

/**
 * Base of the card's layout bindings that bind one view model: any change of the view model or of an
 * observable it registered rebinds the whole layout in {@link #bind}, and the bindings of included
 * layouts are rebound with it.
 *
 * @param <VM> the view model of the layout
 */
public abstract class CatalogCardBinding<VM> extends ViewDataBinding {

  @Bindable
  protected VM mViewModel;

  private boolean mDirty = true;

  private final List<ViewDataBinding> mContained = new ArrayList<>();

  protected CatalogCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** Show [viewModel] in the layout; observables read here are registered with updateRegistration. */
  protected abstract void bind(@Nullable VM viewModel);

  /** The class of the view model; null - the layout binds no variable. */
  @Nullable
  protected abstract Class<VM> viewModelClass();

  public void setViewModel(@Nullable VM viewModel) {
    mViewModel = viewModel;
    invalidateAll();
    notifyPropertyChanged(BR.viewModel);
  }

  @Nullable
  public VM getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel != variableId || viewModelClass() == null) {
      return false;
    }
    setViewModel(viewModelClass().cast(variable));
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    for (ViewDataBinding contained : mContained) {
      contained.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirty) {
        return true;
      }
    }
    for (ViewDataBinding contained : mContained) {
      if (contained.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    for (ViewDataBinding contained : mContained) {
      contained.setLifecycleOwner(lifecycleOwner);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    bind(mViewModel);
    for (ViewDataBinding contained : mContained) {
      executeBindingsOn(contained);
    }
  }

  /** Take the mapped views of the layout with root [root]: their binding tags go, [contained] bind with it. */
  protected final void takeViews(@NonNull View root, Object[] bindings, ViewDataBinding... contained) {
    takeViews(bindings, contained);
    setRootTag(root);
    invalidateAll();
  }

  /** The same for a layout of several roots [roots]. */
  protected final void takeViews(@NonNull View[] roots, Object[] bindings, ViewDataBinding... contained) {
    takeViews(bindings, contained);
    setRootTag(roots);
    invalidateAll();
  }

  private void takeViews(Object[] bindings, ViewDataBinding[] contained) {
    for (Object view : bindings) {
      if (view instanceof View) {
        ((View) view).setTag(null);
      }
    }
    for (ViewDataBinding binding : contained) {
      setContainedBinding(binding);
      mContained.add(binding);
    }
  }
}
