/*
 * Injects a view model into an AbstractDialogFragment. The instance holds a Provider of VM, and
 * injectMembers asks that provider for a value on every call and writes it into the fragment's
 * viewModel field through the static injectViewModel helper.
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
public final class AbstractDialogFragment_MembersInjector<VM extends ViewModelArch> implements MembersInjector<AbstractDialogFragment<VM>> {
  /**
   * Queried once per injectMembers call, so a provider that builds a new object each time gives
   * each injected fragment its own view model.
   */
  private final Provider<VM> viewModelProvider;

  public AbstractDialogFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VM extends ViewModelArch> MembersInjector<AbstractDialogFragment<VM>> create(
      Provider<VM> viewModelProvider) {
    return new AbstractDialogFragment_MembersInjector<VM>(viewModelProvider);
  }

  @InjectedFieldSignature("ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractDialogFragment.viewModel")
  public static <VM extends ViewModelArch> void injectViewModel(AbstractDialogFragment<VM> instance,
      VM viewModel) {
    // A plain field write, so viewModel must be visible to this class from the same package and is
    // replaced on every injection.
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(AbstractDialogFragment<VM> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
