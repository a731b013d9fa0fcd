/*
 * Produces picker presenters on demand. It is built through create from the module and two
 * providers. Each get pulls the current list and view model from those providers and hands them to
 * the static method, which calls the module. Nothing is cached, so every get returns a fresh
 * presenter.
 */
package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

import javax.inject.Provider;

import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.contract.internal.MultiPickerViewContract;
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel.MultiPickerViewModel;
import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem;

/**
 * Factory for the multipicker presenter: every get() calls the module method with the current list
 * and view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiPickerViewModule_ProvideMultiPickerPresenter$barcodereader_releaseFactory implements Factory<MultiPickerViewContract.Presenter> {
  private final MultiPickerViewModule module;

  /**
   * Asked afresh on each get, so a presenter receives whatever list this provider returns at that
   * moment.
   */
  private final Provider<ArrayList<MultiPickerDataItem>> multiPickerListProvider;

  private final Provider<MultiPickerViewModel> viewModelProvider;

  /**
   * Only stores the module and providers; no provider is called until get.
   */
  public MultiPickerViewModule_ProvideMultiPickerPresenter$barcodereader_releaseFactory(
      MultiPickerViewModule module, Provider<ArrayList<MultiPickerDataItem>> multiPickerListProvider,
      Provider<MultiPickerViewModel> viewModelProvider) {
    this.module = module;
    this.multiPickerListProvider = multiPickerListProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MultiPickerViewContract.Presenter get() {
    return provideMultiPickerPresenter$barcodereader_release(module, multiPickerListProvider.get(), viewModelProvider.get());
  }

  public static MultiPickerViewModule_ProvideMultiPickerPresenter$barcodereader_releaseFactory create(
      MultiPickerViewModule module, Provider<ArrayList<MultiPickerDataItem>> multiPickerListProvider,
      Provider<MultiPickerViewModel> viewModelProvider) {
    return new MultiPickerViewModule_ProvideMultiPickerPresenter$barcodereader_releaseFactory(module, multiPickerListProvider, viewModelProvider);
  }

  /**
   * Static, so a caller holding a module instance can build a presenter without a factory.
   */
  public static MultiPickerViewContract.Presenter provideMultiPickerPresenter$barcodereader_release(
      MultiPickerViewModule instance, ArrayList<MultiPickerDataItem> multiPickerList,
      MultiPickerViewModel viewModel) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiPickerPresenter$barcodereader_release(multiPickerList, viewModel));
  }
}
