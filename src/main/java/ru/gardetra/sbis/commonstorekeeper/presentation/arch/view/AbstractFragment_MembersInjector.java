/*
 * Fills the viewModel field of an AbstractFragment from a Provider. The constructor or create
 * keeps the provider. On each call, injectMembers asks the provider for a value and passes it to
 * injectViewModel, which assigns the public field directly.
 */
package ru.gardetra.sbis.commonstorekeeper.presentation.arch.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch;

@QualifierMetadata
@DaggerGenerated
public final class AbstractFragment_MembersInjector<VM extends ViewModelArch> implements MembersInjector<AbstractFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  public AbstractFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VM extends ViewModelArch> MembersInjector<AbstractFragment<VM>> create(
      Provider<VM> viewModelProvider) {
    return new AbstractFragment_MembersInjector<VM>(viewModelProvider);
  }

  @InjectedFieldSignature("ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment.viewModel")
  public static <VM extends ViewModelArch> void injectViewModel(AbstractFragment<VM> instance,
      VM viewModel) {
    // This writes the field directly, so viewModel must stay accessible to this class and
    // non-final.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(AbstractFragment<VM> instance) {
    // The value is taken from the provider at injection time. AbstractFragment calls injectDi from
    // onAttach, so viewModel is null until that runs.
    injectViewModel(instance, viewModelProvider.get());
  }
}
