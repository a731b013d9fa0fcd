/*
 * Supplies a SecondsTimer to the dependency graph by asking the stored RequestCodeModule for one.
 * get() forwards to the static provideSecondsTimer, which the component can also call directly
 * without a factory instance. If the module method returns null, checkNotNullFromProvides throws
 * instead of injecting it. Nothing is cached, so each get() calls the module method again.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.gardetra.sbis.login.common.utils.SecondsTimer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeModule_ProvideSecondsTimerFactory implements Factory<SecondsTimer> {
  private final RequestCodeModule module;

  public RequestCodeModule_ProvideSecondsTimerFactory(RequestCodeModule module) {
    this.module = module;
  }

  @Override
  public SecondsTimer get() {
    return provideSecondsTimer(module);
  }

  public static RequestCodeModule_ProvideSecondsTimerFactory create(RequestCodeModule module) {
    return new RequestCodeModule_ProvideSecondsTimerFactory(module);
  }

  public static SecondsTimer provideSecondsTimer(RequestCodeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecondsTimer());
  }
}
