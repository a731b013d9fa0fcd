/*
 * Dagger factory for the keyboard hiding helper from RequestCodeModule. It needs only the module
 * instance. Each get calls provideKeyboardHiding through the static helper, which rejects a null
 * result, so each call yields a new OnFocusKeyboardHiding.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.gardetra.sbis.login.common.utils.delegates.OnFocusKeyboardHiding;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeModule_ProvideKeyboardHidingFactory implements Factory<OnFocusKeyboardHiding> {
  private final RequestCodeModule module;

  public RequestCodeModule_ProvideKeyboardHidingFactory(RequestCodeModule module) {
    this.module = module;
  }

  @Override
  public OnFocusKeyboardHiding get() {
    return provideKeyboardHiding(module);
  }

  public static RequestCodeModule_ProvideKeyboardHidingFactory create(RequestCodeModule module) {
    return new RequestCodeModule_ProvideKeyboardHidingFactory(module);
  }

  public static OnFocusKeyboardHiding provideKeyboardHiding(RequestCodeModule instance) {
    // The module method takes no arguments, so this factory holds no providers.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyboardHiding());
  }
}
