/*
 * Builds ChangePasswordRouter for Dagger from providers of the command runner, the fragment and
 * the Context. get() resolves all three and calls newInstance, so each get constructs a new
 * router. The Context provider calls requireContext, so the fragment must be attached when a
 * router is requested.
 */
package ru.gardetra.sbis.login.change_password.presentation;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.login.change_password.presentation.view.ChangePasswordFragment;
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordRouter_Factory implements Factory<ChangePasswordRouter> {
  // Providers are stored unresolved, and the runner, fragment and Context are fetched only inside
  // get.
  private final Provider<FragmentCommandRunner<ChangePasswordFragment>> commandRunnerProvider;

  private final Provider<ChangePasswordFragment> fragmentProvider;

  private final Provider<Context> contextProvider;

  public ChangePasswordRouter_Factory(Provider<FragmentCommandRunner<ChangePasswordFragment>> commandRunnerProvider, Provider<ChangePasswordFragment> fragmentProvider, Provider<Context> contextProvider) {
    this.commandRunnerProvider = commandRunnerProvider;
    this.fragmentProvider = fragmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangePasswordRouter get() {
    // Arguments follow the constructor's order: runner, fragment, context.
    return newInstance(commandRunnerProvider.get(), fragmentProvider.get(), contextProvider.get());
  }

  public static ChangePasswordRouter_Factory create(Provider<FragmentCommandRunner<ChangePasswordFragment>> commandRunnerProvider, Provider<ChangePasswordFragment> fragmentProvider, Provider<Context> contextProvider) {
    return new ChangePasswordRouter_Factory(commandRunnerProvider, fragmentProvider, contextProvider);
  }

  // Static construction path that callers holding ready values can use without going through
  // providers.
  public static ChangePasswordRouter newInstance(FragmentCommandRunner<ChangePasswordFragment> commandRunner, ChangePasswordFragment fragment, Context context) {
    return new ChangePasswordRouter(commandRunner, fragment, context);
  }
}
