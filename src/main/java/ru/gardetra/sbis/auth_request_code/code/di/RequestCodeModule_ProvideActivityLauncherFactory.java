/*
 * Supplies the ActivityResultLauncher<Intent> binding by asking RequestCodeModule to create it
 * from the current fragment, and rejects a null result.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment;

/**
 * The scope annotation is metadata only. This factory calls the module on every get();
 * single-instance behaviour comes from the DoubleCheck wrapper that the component puts around it.
 */
@ScopeMetadata("ru.gardetra.sbis.login.common.utils.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestCodeModule_ProvideActivityLauncherFactory implements Factory<ActivityResultLauncher<Intent>> {
  private final RequestCodeModule module;

  private final Provider<RequestCodeFragment> fragmentProvider;

  public RequestCodeModule_ProvideActivityLauncherFactory(RequestCodeModule module,
      Provider<RequestCodeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ActivityResultLauncher<Intent> get() {
    // Reads the fragment from its provider at call time, then delegates to the static method
    // below.
    return provideActivityLauncher(module, fragmentProvider.get());
  }

  public static RequestCodeModule_ProvideActivityLauncherFactory create(RequestCodeModule module,
      Provider<RequestCodeFragment> fragmentProvider) {
    return new RequestCodeModule_ProvideActivityLauncherFactory(module, fragmentProvider);
  }

  public static ActivityResultLauncher<Intent> provideActivityLauncher(RequestCodeModule instance,
      RequestCodeFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityLauncher(fragment));
  }
}
