/*
 * Dagger factory for PasswordLevelMapper, which takes no dependencies. Each get call goes through
 * newInstance and builds a new mapper; any caching is left to the component that holds the
 * factory.
 */
package ru.gardetra.sbis.login.common.data.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PasswordLevelMapper_Factory implements Factory<PasswordLevelMapper> {
  public PasswordLevelMapper_Factory() {
  }

  @Override
  public PasswordLevelMapper get() {
    return newInstance();
  }

  public static PasswordLevelMapper_Factory create() {
    return new PasswordLevelMapper_Factory();
  }

  // Static entry that both get and generated components use to call the constructor.
  public static PasswordLevelMapper newInstance() {
    return new PasswordLevelMapper();
  }
}
