/*
 * Wires up the multi-picker view's dependencies. A caller gets a Builder from builder(), passes
 * the android component, the view model and the picker list, and calls build(). build() checks
 * that all three were set and creates a MultiPickerViewComponentImpl with a new
 * MultiPickerViewModule. The Impl wraps the list and the view model in instance providers and
 * feeds them to the module's presenter factory. It caches the result, so getPresenter hands back
 * one presenter per component.
 */
package ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.contract.internal.MultiPickerViewContract;
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.view.MultiPickerFragment;
import ru.gardetra.sbis.barcodereader.manualinput.receipt.multipicker.presentation.viewmodel.MultiPickerViewModel;
import ru.gardetra.sbis.design_dialogs.multipicker.MultiPickerDataItem;

@DaggerGenerated
public final class DaggerMultiPickerViewComponent {
  /**
   * Not instantiable; builder() is the only entry point.
   */
  private DaggerMultiPickerViewComponent() {
  }

  public static MultiPickerViewComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements MultiPickerViewComponent.Builder {
    private AndroidComponent androidComponent;

    private MultiPickerViewModel viewModel;

    private ArrayList<MultiPickerDataItem> multiPickerList;

    private Builder() {
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      // Each setter rejects null at once through checkNotNull, which throws NullPointerException.
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder viewModel(MultiPickerViewModel viewModel) {
      this.viewModel = Preconditions.checkNotNull(viewModel);
      return this;
    }

    @Override
    public Builder multiPickerList(
        ArrayList<MultiPickerDataItem> multiPickerList) {
      this.multiPickerList = Preconditions.checkNotNull(multiPickerList);
      return this;
    }

    @Override
    public MultiPickerViewComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a setter was
      // never called, so build() fails before anything is created.
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(viewModel, MultiPickerViewModel.class);
      Preconditions.checkBuilderRequirement(multiPickerList, ArrayList.class);
      return new MultiPickerViewComponentImpl(new MultiPickerViewModule(), androidComponent, viewModel, multiPickerList);
    }
  }

  public static final class MultiPickerViewComponentImpl implements MultiPickerViewComponent {
    private final MultiPickerViewComponentImpl multiPickerViewComponentImpl = this;

    private Provider<ArrayList<MultiPickerDataItem>> multiPickerListProvider;

    private Provider<MultiPickerViewModel> viewModelProvider;

    private Provider<MultiPickerViewContract.Presenter> provideMultiPickerPresenter$barcodereader_releaseProvider;

    private MultiPickerViewComponentImpl(MultiPickerViewModule multiPickerViewModuleParam,
        AndroidComponent androidComponentParam, MultiPickerViewModel viewModelParam,
        ArrayList<MultiPickerDataItem> multiPickerListParam) {

      initialize(multiPickerViewModuleParam, androidComponentParam, viewModelParam, multiPickerListParam);

    }

    private void initialize(final MultiPickerViewModule multiPickerViewModuleParam,
        final AndroidComponent androidComponentParam, MultiPickerViewModel viewModelParam,
        final ArrayList<MultiPickerDataItem> multiPickerListParam) {
      // InstanceFactory returns the same supplied object on every get(), so the presenter factory
      // receives exactly the list and view model given to the builder.
      this.multiPickerListProvider = InstanceFactory.create(multiPickerListParam);
      this.viewModelProvider = InstanceFactory.create(viewModelParam);
      // DoubleCheck runs the wrapped factory once, on the first get(), and returns that instance
      // afterwards, even across threads.
      this.provideMultiPickerPresenter$barcodereader_releaseProvider = DoubleCheck.provider(MultiPickerViewModule_ProvideMultiPickerPresenter$barcodereader_releaseFactory.create(multiPickerViewModuleParam, multiPickerListProvider, viewModelProvider));
    }

    @Override
    public void inject(MultiPickerFragment fragment) {
    }

    @Override
    public MultiPickerViewContract.Presenter getPresenter() {
      // The first call builds the presenter from the module with the list and view model; later
      // calls return the same object.
      return provideMultiPickerPresenter$barcodereader_releaseProvider.get();
    }
  }
}
