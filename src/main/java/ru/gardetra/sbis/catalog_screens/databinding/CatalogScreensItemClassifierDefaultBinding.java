/*
 * Declares the typed handle for the default classifier item layout, exposing one SbisTextView,
 * title, and two bindable inputs: a ClassifiersViewState and a Classifier. Inflate overloads
 * create the layout, and bind overloads wrap a view already inflated from it. The overloads
 * without a component forward the default component to the deprecated ones, which name
 * catalog_screens_item_classifier_default. The setters are abstract, so a concrete class decides
 * how the inputs reach title; the getters return the stored fields.
 */
package ru.gardetra.sbis.catalog_screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.gardetra.sbis.catalog_screens.R;
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier;
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.ClassifiersViewState;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

public abstract class CatalogScreensItemClassifierDefaultBinding extends ViewDataBinding {
  @NonNull
  public final SbisTextView title;

  /**
   * The last state set through setViewState, and null until then.
   */
  @Bindable
  protected ClassifiersViewState mViewState;

  /**
   * The Classifier shown by this row, set through setViewModel.
   */
  @Bindable
  protected Classifier mViewModel;

  /**
   * _localFieldCount is passed straight to the base class, and title arrives already located.
   */
  public CatalogScreensItemClassifierDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SbisTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewState(@Nullable ClassifiersViewState viewState);

  @Nullable
  public ClassifiersViewState getViewState() {
    return mViewState;
  }

  public abstract void setViewModel(@Nullable Classifier viewModel);

  @Nullable
  public Classifier getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CatalogScreensItemClassifierDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CatalogScreensItemClassifierDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static CatalogScreensItemClassifierDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensItemClassifierDefaultBinding>inflateInternal(inflater, R.layout.catalog_screens_item_classifier_default, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CatalogScreensItemClassifierDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatalogScreensItemClassifierDefaultBinding>inflateInternal(inflater, R.layout.catalog_screens_item_classifier_default, root, attachToRoot, component);
  }

  public static CatalogScreensItemClassifierDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes bind returns the binding for catalog_screens_item_classifier_default.
   */
  @Deprecated
  public static CatalogScreensItemClassifierDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CatalogScreensItemClassifierDefaultBinding)bind(component, view, R.layout.catalog_screens_item_classifier_default);
  }
}
