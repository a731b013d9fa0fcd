/*
 * Supplies ValidationRepository instances to Dagger. get() takes a PasswordLevelMapper from its
 * provider and calls ChangePasswordModule.provideValidationRepository. Every get builds a new
 * repository around whatever mapper the provider returns.
 */
package ru.gardetra.sbis.login.change_password.di;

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
public final class ChangePasswordModule_ProvideValidationRepositoryFactory implements Factory<ValidationRepository> {
  private final ChangePasswordModule module;

  private final Provider<PasswordLevelMapper> mapperProvider;

  public ChangePasswordModule_ProvideValidationRepositoryFactory(ChangePasswordModule module, Provider<PasswordLevelMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ValidationRepository get() {
    // The mapper is requested at each get, so it follows the scoping of the mapper's own binding.
    return provideValidationRepository(module, mapperProvider.get());
  }

  public static ChangePasswordModule_ProvideValidationRepositoryFactory create(ChangePasswordModule module, Provider<PasswordLevelMapper> mapperProvider) {
    return new ChangePasswordModule_ProvideValidationRepositoryFactory(module, mapperProvider);
  }

  public static ValidationRepository provideValidationRepository(ChangePasswordModule instance, PasswordLevelMapper mapper) {
    // Guards the graph against a null repository by throwing as soon as the module method returns.
    return Preconditions.checkNotNullFromProvides(instance.provideValidationRepository(mapper));
  }
}
