/*
 * Supplies a Context to Dagger by calling ChangePasswordModule.provideContext with the fragment
 * taken from its provider. Each get repeats the module call, so the fragment must be attached at
 * that moment.
 */
package ru.gardetra.sbis.login.change_password.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.login.change_password.presentation.view.ChangePasswordFragment;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordModule_ProvideContextFactory implements Factory<Context> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordFragment> fragmentProvider;

  public ChangePasswordModule_ProvideContextFactory(ChangePasswordModule module, Provider<ChangePasswordFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    // The fragment is fetched at each get, so the Context always comes from the fragment's current
    // host.
    return provideContext(module, fragmentProvider.get());
  }

  public static ChangePasswordModule_ProvideContextFactory create(ChangePasswordModule module, Provider<ChangePasswordFragment> fragmentProvider) {
    return new ChangePasswordModule_ProvideContextFactory(module, fragmentProvider);
  }

  public static Context provideContext(ChangePasswordModule instance, ChangePasswordFragment fragment) {
    // Throws instead of returning null if the module method yields no Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(fragment));
  }
}
