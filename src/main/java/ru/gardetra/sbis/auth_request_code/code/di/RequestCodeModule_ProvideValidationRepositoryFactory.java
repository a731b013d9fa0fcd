/*
 * Supplies the ValidationRepository that the module builds from a PasswordLevelMapper. get()
 * requests a mapper from its provider on each call and passes it, with the stored module, to the
 * static provideValidationRepository. That method throws if the module returns null, so a null
 * repository is never injected.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper;
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeModule_ProvideValidationRepositoryFactory implements Factory<ValidationRepository> {
  private final RequestCodeModule module;

  private final Provider<PasswordLevelMapper> mapperProvider;

  public RequestCodeModule_ProvideValidationRepositoryFactory(RequestCodeModule module, Provider<PasswordLevelMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ValidationRepository get() {
    // Nothing is cached here. Every call asks the provider for a mapper and runs the module method
    // once more.
    return provideValidationRepository(module, mapperProvider.get());
  }

  public static RequestCodeModule_ProvideValidationRepositoryFactory create(RequestCodeModule module, Provider<PasswordLevelMapper> mapperProvider) {
    return new RequestCodeModule_ProvideValidationRepositoryFactory(module, mapperProvider);
  }

  public static ValidationRepository provideValidationRepository(RequestCodeModule instance, PasswordLevelMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidationRepository(mapper));
  }
}
